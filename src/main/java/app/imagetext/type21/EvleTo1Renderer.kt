/*
 * Renders FImageTextSnippetDataType21 items in a column-based list. For each holder it builds a
 * new FImageTextSnippetType21 from the parent's context and passes the optional click listener in
 * as its interaction. That same snippet is given as both arguments of the DataViewHolder.
 */
package app.imagetext.type21

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.torlaNia.type21.FImageTextSnippetDataType21
import com.elnenor.uikit.torlaNia.type21.FImageTextSnippetType21
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class EvleTo1Renderer(
    private val clickListener: Type21ClickListener? = null,
    columns: Int = 1
) : ColumnSnippetDelegate<FImageTextSnippetDataType21>(
    FImageTextSnippetDataType21::class.java,
    columns
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FImageTextSnippetDataType21> =
        FImageTextSnippetType21(
            context = parent.context,
            interaction = clickListener
        ).let { type21Snippet ->
            DataViewHolder<FImageTextSnippetDataType21>(type21Snippet, type21Snippet)
        }
}
