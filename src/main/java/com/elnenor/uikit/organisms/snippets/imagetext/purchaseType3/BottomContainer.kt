/*
 * Describes the bottom section of the type-3 purchase snippet as read from JSON. It holds a title,
 * a subtitle, a button, an optional gradient and an optional background color. It can sit in a
 * recycler list as UniversalRvData and exposes its title through TitleInterface.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.purchaseType3

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.GradientColorData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.interfaces.TitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BottomContainer(
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle") val subtitleData: TextData?,
    @Expose @SerializedName("button") val buttonData: ButtonData?,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    var subtitleMinLines: Int = Int.MIN_VALUE,
    var titleMinLines: Int = Int.MIN_VALUE
) : Serializable, TitleInterface, UniversalRvData
