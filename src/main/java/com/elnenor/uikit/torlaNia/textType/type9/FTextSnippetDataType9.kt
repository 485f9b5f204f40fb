/*
 * Holds the data for a text snippet with a title, a right button and a bottom button, read from
 * JSON by Gson under the serialized names. FTextSnippetType9 reads these fields in setData to bind
 * the title and buttons and to draw the snippet's corner radius, background and border.
 */
package com.elnenor.uikit.torlaNia.textType.type9

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.ElevationProvider

/**
 * cornerRadiusData is treated as dp and converted to pixels by the view, with a dimension resource
 * used when it is null; bgColor is the only var among these fields.
 */
data class FTextSnippetDataType9(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData?,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData?,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadiusData: Int?
) : InteractiveBaseSnippetData(), UniversalRvData, SnippetMarker, BackgroundColorProvider, ElevationProvider {

    /**
     * Always null, so this snippet reports no elevation of its own.
     */
    override val elevation : Float?
    get() = null
}
