/*
 * Holds the content of one type-2 text snippet as Gson reads it: a title, a subtitle, a right
 * button and a click action. It also carries a background color and a span layout config through
 * the collection interfaces it implements.
 */
package com.elnenor.uikit.torlaNia.textType.type2

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only the four content fields carry Gson names; bgColor and spanLayoutConfig are mutable
 * overrides of properties from the implemented interfaces.
 */
class FTextSnippetDataType2(
    @Expose @SerializedName("title")
    val titleData: TextData?,
    @Expose @SerializedName("subtitle")
    val subtitleData: TextData?,
    @Expose @SerializedName("right_button")
    val buttonData: ButtonData?,
    @Expose @SerializedName("click_action")
    val clickAction: ActionItemData?,
    override var bgColor: ColorData?,
    override var spanLayoutConfig: SpanLayoutConfig?
) : BaseTrackingData(), UniversalRvData, GenericCollectionItem
