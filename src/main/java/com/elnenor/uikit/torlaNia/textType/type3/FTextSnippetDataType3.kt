/*
 * Holds the content of one type-3 text snippet as Gson reads it: a top-left tag, a title, two
 * subtitles and a right button. It also carries a background color and a span layout config
 * through the collection interfaces.
 */
package com.elnenor.uikit.torlaNia.textType.type3

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unlike type 2, it is Serializable and has no click action, so the view can only report taps
 * through buttonData.
 */
class FTextSnippetDataType3(
    @Expose
    @SerializedName("top_left_tag")
    val titleTag: TagData?,

    @Expose
    @SerializedName("title")
    val titleData: TextData?,

    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData?,

    @Expose
    @SerializedName("subtitle2")
    val subtitleData2: TextData?,
    @Expose
    @SerializedName("right_button")
    val buttonData: ButtonData?,

    override var bgColor: ColorData?,
    override var spanLayoutConfig: SpanLayoutConfig?
) : Serializable, UniversalRvData, GenericCollectionItem
