/*
 * Creates MultiLineTextSnippetType1 views for MultilineTextSnippetDataType1 items, handing the
 * optional interaction listener to each view and spanCount, default 1, to ColumnSnippetDelegate.
 */
package garrania.snippet.multiline

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.multilineTextSnippets.MultiLineTextSnippetType1
import com.elnenor.uikit.organisms.snippets.multilineTextSnippets.MultilineTextSnippetDataType1
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class MultiLineTextAdapter(val clickListener: MultiLineTextSnippetType1.MultiLineTextSnippetInteraction? = null, spanCount: Int = 1) :
        ColumnSnippetDelegate<MultilineTextSnippetDataType1>(
                MultilineTextSnippetDataType1::class.java, spanCount
        ) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MultilineTextSnippetDataType1> {
        val context = parent.context
        // apply sets the new view's width to MATCH_PARENT and its height to WRAP_CONTENT, so it
        // fills the parent's width. Unlike the other adapters here, this happens before run wraps
        // the same view as both DataViewHolder arguments.
        return MultiLineTextSnippetType1(context,interaction = clickListener).apply {
            layoutParams =
                    ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
        }.run { DataViewHolder<MultilineTextSnippetDataType1>(this, this) }

    }
}
