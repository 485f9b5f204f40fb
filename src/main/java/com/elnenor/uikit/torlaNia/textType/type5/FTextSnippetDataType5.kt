package com.elnenor.uikit.torlaNia.textType.type5

import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.torlaNia.textType.type4.BottomSeparatorData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import km.a_2
import km.c_2

/**
 * Every field is nullable, so a payload that lacks any of these keys still builds an instance.
 */
data class FTextSnippetDataType5(
    @c_2("title") @a_2 val title: TextData?,
    @c_2("subtitle") @a_2 val subtitle: TextData?,
    @c_2("bottom_separator_data") @a_2 val bottomSeparatorDataData: BottomSeparatorData?,
    @c_2("tag") @a_2 val tag: TagData?

) : UniversalRvData, SnippetMarker
