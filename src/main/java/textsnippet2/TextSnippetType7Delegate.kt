/*
 * Registers GarraniaTextSnippetDataType7 with ColumnSnippetDelegate under sid, 1 by default; each
 * view holder wraps a new FTextSnippetType7 built from the parent's context, and that snippet
 * fills both DataViewHolder constructor slots.
 */
package textsnippet2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.torlaNia.textType.type7.FTextSnippetType7
import com.elnenor.uikit.torlaNia.textType.type7.GarraniaTextSnippetDataType7
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class TextSnippetType7Delegate(
    sid: Int = 1
) : ColumnSnippetDelegate<GarraniaTextSnippetDataType7>(GarraniaTextSnippetDataType7::class.java, sid) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<GarraniaTextSnippetDataType7> {
        val snippet = FTextSnippetType7(parent.context)
        return DataViewHolder<GarraniaTextSnippetDataType7>(snippet, snippet)
    }
}
