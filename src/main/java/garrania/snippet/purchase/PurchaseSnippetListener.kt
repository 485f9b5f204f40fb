/*
 * Purchase snippet callbacks: one for the snippet click, one that also carries an ActionItemData;
 * every argument is nullable.
 */
package garrania.snippet.purchase

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.torlaNia.purchaseSnippet2.FPurchaseSnippetDataType2

interface PurchaseSnippetListener {
    fun onFPurchaseSnippetType2Click(data: FPurchaseSnippetDataType2?)
    fun onFPurchaseItemsClicked(actionItemData: ActionItemData?, data: FPurchaseSnippetDataType2?)
}
