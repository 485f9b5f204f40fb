/*
 * Delegate that creates an FImageTextSnippetType7 view per holder for FImageTextSnippetDataType7
 * items, passing the span count on to ColumnSnippetDelegate. Each view receives the click listener
 * as its interaction and is passed twice to DataViewHolder.
 */
package app.snippet.imagetext7

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.elnenor.uikit.torlaNia.type7.FImageTextSnippetDataType7
import com.elnenor.uikit.torlaNia.type7.FImageTextSnippetType7
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class FImageTextType7Adapter(clickListener: FImageTextType7ClickListener? = null, spanCount: Int = 1) :
    ColumnSnippetDelegate<FImageTextSnippetDataType7>(FImageTextSnippetDataType7::class.java, spanCount) {

    /**
     * Stored so every created view gets the same listener.
     */
    val clickListener = clickListener
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FImageTextSnippetDataType7> {
        val snippetView = FImageTextSnippetType7(parent.context, interaction = clickListener)
        return DataViewHolder<FImageTextSnippetDataType7>(snippetView, snippetView)
    }
}
