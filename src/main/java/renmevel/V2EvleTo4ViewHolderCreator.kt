/*
 * Registers a ColumnSnippetDelegate for ZV2ImageTextSnippetDataType24 items by passing that class
 * to the base. Each view holder wraps a new ZV2ImageTextSnippetType24 view built in code.
 */
package renmevel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetDataType24
import com.elnenor.uikit.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetType24
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class V2EvleTo4ViewHolderCreator(
) : ColumnSnippetDelegate<ZV2ImageTextSnippetDataType24>(ZV2ImageTextSnippetDataType24::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ImageTextSnippetDataType24> {
        val view = ZV2ImageTextSnippetType24(parent.context).apply {
            // Built in code rather than inflated into the parent, so its width and height are set
            // here: full parent width, height wrapping content.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return DataViewHolder<ZV2ImageTextSnippetDataType24>(view)
    }
}
