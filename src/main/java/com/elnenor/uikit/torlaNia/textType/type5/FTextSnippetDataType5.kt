/*
 * Gson-mapped model for a text snippet with a title, a subtitle, a tag and a bottom separator.
 * Every field is nullable, so a key missing from the JSON leaves that field null.
 */
package com.elnenor.uikit.torlaNia.textType.type5

import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.torlaNia.textType.type4.BottomSeparatorData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A null bottomSeparatorDataData makes FTextSnippetType5 hide its separator instead of colouring
 * it.
 */
data class FTextSnippetDataType5(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle") @Expose val subtitle: TextData?,
    @SerializedName("bottom_separator_data") @Expose val bottomSeparatorDataData: BottomSeparatorData?,
    @SerializedName("tag") @Expose val tag: TagData?

) : UniversalRvData, SnippetMarker
