/*
 * Holds a type 6 text snippet as Gson parses it from JSON: a left and right icon, a title, a
 * subtitle, a click action and a background color, each null when its key is absent.
 */
package com.elnenor.uikit.organisms.snippets.textsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.CardVisibility
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.utils.rv.data.UniversalRvData

open class TextSnippetType6Data : UniversalRvData, CardVisibility, BackgroundColorProvider {
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null
    @SerializedName("click_action")
    @Expose
    val actionItemData: ActionItemData? = null
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null
    /**
     * Unlike the fields above, this field carries no JSON key annotation or Expose mark.
     */
    override var visibleCards: Float? = null
}
