/*
 * Describes one session card parsed from JSON by Gson, with a title, image, bottom button and
 * optional click action. Each property's key comes from its SerializedName, and Expose keeps it
 * when Gson only takes exposed fields.
 */
package com.elnenor.fitsosports.bookings.slots

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Position is the only var, so it can be set after parsing. The click action overrides the base
 * snippet's member and defaults to null when the JSON leaves it out.
 */
data class SessionData(
    @SerializedName("position")
    @Expose
    var position: Int?,
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("image")
    @Expose
    val image: ImageData?,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
) : InteractiveBaseSnippetData(), UniversalRvData
