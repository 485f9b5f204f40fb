/*
 * Produces FPurchaseSnippetType2 views for FPurchaseSnippetDataType2 items. The optional
 * PurchaseSnippetListener becomes each view's interaction, and spanCount, default 1, goes to
 * ColumnSnippetDelegate.
 */
package garrania.snippet.purchase

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.torlaNia.purchaseSnippet2.FPurchaseSnippetDataType2
import com.elnenor.uikit.torlaNia.purchaseSnippet2.FPurchaseSnippetType2
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class PurchaseSnippetAdapter(val clickListener: PurchaseSnippetListener? = null, spanCount: Int = 1) :
        ColumnSnippetDelegate<FPurchaseSnippetDataType2>(
                FPurchaseSnippetDataType2::class.java, spanCount
        ) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FPurchaseSnippetDataType2> {
        val context = parent.context
        // The listener is passed as the interaction argument even when null, and the resulting
        // view is both DataViewHolder arguments.
        return FPurchaseSnippetType2(context, interaction = clickListener).run {
            DataViewHolder<FPurchaseSnippetDataType2>(this, this)
        }
    }
}
