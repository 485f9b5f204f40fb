/*
 * Holds the same six left and right texts as non-null ZTextData, and is a snippet data type and a
 * recycler-view item through its supertypes.
 */
package com.elnenor.uikit.torlaNia.textType.type8

import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetHelperData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

/**
 * The order differs from BottomContainer: leftSubtitle2 comes before rightSubtitle2, so positional
 * calls must follow it.
 */
data class FBottomContainer(
    val rightTitle: ZTextData,
    val rightSubtitle: ZTextData,
    val leftTitle: ZTextData,
    val leftSubtitle: ZTextData,
    val leftSubtitle2: ZTextData,
    val rightSubtitle2: ZTextData
): BaseSnippetData(), UniversalRvData, SnippetHelperData {
    companion object
}
