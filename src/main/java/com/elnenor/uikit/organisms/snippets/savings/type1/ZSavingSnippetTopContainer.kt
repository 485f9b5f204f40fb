/*
 * Holds the top part of a saving snippet: three optional texts, a mutable background color, and
 * whether the separator under it shows.
 */
package com.elnenor.uikit.organisms.snippets.savings.type1

import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.data.text.ZTextData

import java.io.Serializable

data class ZSavingSnippetTopContainer(
    val titleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    var bgColor: ZColorData? = null,
    val showBottomSeparator: Boolean = false
) : Serializable {
    companion object
}
