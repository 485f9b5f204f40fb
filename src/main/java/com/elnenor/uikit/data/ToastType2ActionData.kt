/*
 * Describes a toast whose fields map to the JSON keys named in SerializedName. Title, subtitle and
 * bgColor have no defaults, so they must be passed when building in code, though each may be null.
 * The class extends BaseTrackingData, implements ActionData, and its bgColor property satisfies
 * BackgroundColorProvider.
 */
package com.elnenor.uikit.data

import com.elnenor.uikit.data.action.ActionData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ToastType2ActionData(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("icon") val iconData: IconData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("ttl") val ttl: String? = null,
    @Expose @SerializedName("position") val position: String? = null,
    @Expose @SerializedName("icon2") val iconData2: IconData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("underlined_text") val underlinedText: TextData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?,
    @Expose @SerializedName("context") var context: Int = 0
) : BaseTrackingData(), ActionData, BackgroundColorProvider
