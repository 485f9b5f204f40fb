/*
 * Plugs the type-52 image-text snippet into a column-based list delegate: the base class gets the
 * data class and column count, and each new view holder wraps a freshly built snippet view.
 */
package app.imagetext.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type52.ZV2ImageTextSnippetDataType52
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type52.ZV2ImageTextSnippetType52
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextType52Delegate(
    private val interaction: ZV2ImageTextSnippetType52.Interaction,
    columns: Int = 1
) : ColumnSnippetDelegate<ZV2ImageTextSnippetDataType52>(
    ZV2ImageTextSnippetDataType52::class.java,
    columns
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ImageTextSnippetDataType52> {
        // Each holder gets its own snippet view built from the parent's context, but every holder
        // shares the one interaction given to this delegate.
        val snippet = ZV2ImageTextSnippetType52(parent.context, interaction = interaction)
        return DataViewHolder<ZV2ImageTextSnippetDataType52>(snippet, snippet)
    }
}
