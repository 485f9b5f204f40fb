/*
 * Callback for a click on a type 1 purchase snippet.
 */
package app.snippet.purchase

import com.elnenor.uikit.torlaNia.purchaseSnippet.FPurchaseSnippetDataType1

interface FPurchaseSnippetClickListener {
    fun onFPurchaseSnippetType1Click(item: FPurchaseSnippetDataType1?)
}
