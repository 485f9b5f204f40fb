package com.elnenor.uikit.torlaNia.textType.type3

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Serializable only succeeds at runtime if every non-null field value is serializable too,
 * including the tag, text, button and layout objects.
 */
class FTextSnippetDataType3(
    @km.a_2
    @km.c_2("top_left_tag")
    val titleTag: TagData?,

    @km.a_2
    @km.c_2("title")
    val titleData: TextData?,

    @km.a_2
    @km.c_2("subtitle")
    val subtitleData: TextData?,

    @km.a_2
    @km.c_2("subtitle2")
    val subtitleData2: TextData?,
    @km.a_2
    @km.c_2("right_button")
    val buttonData: ButtonData?,

    override var bgColor: ColorData?,
    override var spanLayoutConfig: SpanLayoutConfig?
) : Serializable, UniversalRvData, GenericCollectionItem
