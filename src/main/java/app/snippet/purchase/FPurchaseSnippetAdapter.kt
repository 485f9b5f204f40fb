/*
 * Delegate that creates an FPurchaseSnippetType1 view per holder for FPurchaseSnippetDataType1
 * items, passing the span count on to ColumnSnippetDelegate. Each view gets clickListener,
 * possibly null, as its interaction, and the same view fills both DataViewHolder arguments.
 */
package app.snippet.purchase

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.elnenor.uikit.torlaNia.purchaseSnippet.FPurchaseSnippetDataType1
import com.elnenor.uikit.torlaNia.purchaseSnippet.FPurchaseSnippetType1
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class FPurchaseSnippetAdapter(val clickListener: FPurchaseSnippetClickListener? = null, spanCount: Int = 1) :
    ColumnSnippetDelegate<FPurchaseSnippetDataType1>(FPurchaseSnippetDataType1::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FPurchaseSnippetDataType1> {
        val snippetView = FPurchaseSnippetType1(parent.context, interaction = clickListener)
        return DataViewHolder<FPurchaseSnippetDataType1>(snippetView, snippetView)
    }
}
