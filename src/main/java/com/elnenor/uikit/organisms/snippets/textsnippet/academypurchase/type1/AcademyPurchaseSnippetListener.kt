/*
 * Receives taps on the snippet, on its right button and on its bottom button, each with the
 * snippet's data.
 */
package com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1

interface AcademyPurchaseSnippetListener {
    fun onAcademyPurchaseType1Clicked(data: AcademyPurchaseSnippetDataType1)
    fun onAcademyRightButtonClick(data: AcademyPurchaseSnippetDataType1)
    fun onAcademyBottomButtonClick(data: AcademyPurchaseSnippetDataType1)
}
