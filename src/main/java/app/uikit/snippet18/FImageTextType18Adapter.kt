/*
 * Plugs FImageTextSnippetType18 views into ColumnSnippetDelegate for FImageTextSnippetDataType18
 * items, using one column unless told otherwise.
 */
package app.uikit.snippet18

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.torlaNia.type18.FImageTextSnippetDataType18
import com.elnenor.uikit.torlaNia.type18.FImageTextSnippetType18
import tellatec.DataViewHolder
import tellatec.ColumnSnippetDelegate

class FImageTextType18Adapter(private val clickListener: SnippetClickListener? = null, columns: Int = 1) : ColumnSnippetDelegate<FImageTextSnippetDataType18>(
    FImageTextSnippetDataType18::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FImageTextSnippetDataType18> {
        // Each holder gets a new snippet, and every snippet shares the optional
        // SnippetClickListener.
        val snippet = FImageTextSnippetType18(parent.context, interaction = clickListener)
        // The same snippet instance is passed as both constructor arguments.
        return DataViewHolder<FImageTextSnippetDataType18>(snippet,snippet)
    }
}
