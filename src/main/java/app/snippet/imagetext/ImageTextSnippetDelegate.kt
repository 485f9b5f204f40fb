/*
 * Connects the type-34 image-text snippet view to a column-based list. The base delegate receives
 * the data class and a span count, which defaults to 1, and each holder wraps a newly built
 * snippet view.
 */
package app.snippet.imagetext

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.imagetext.typeX.V2ImageTextSnippetDataType34
import com.elnenor.uikit.organisms.snippets.imagetext.typeX.ZV2ImageTextSnippetType34
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextSnippetDelegate(
    val interaction: ZV2ImageTextSnippetType34.InteractionListener,
    spanCount: Int = 1
) : ColumnSnippetDelegate<V2ImageTextSnippetDataType34>(V2ImageTextSnippetDataType34::class.java, spanCount){
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType34> {
        // Every view gets this delegate's interaction listener, and the same view instance fills
        // both DataViewHolder arguments.
        return ZV2ImageTextSnippetType34(parent.context,interaction = interaction).run {
            DataViewHolder<V2ImageTextSnippetDataType34>(this,this)
        }
    }
}
