/*
 * Connects the type-3 text snippet view to a column-based list, passing the data class and a span
 * count (default 1) to the base delegate.
 */
package app.snippet.text

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.torlaNia.textType.type3.FTextSnippetDataType3
import com.elnenor.uikit.torlaNia.textType.type3.FTextSnippetType3
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class TextSnippetType3Delegate(
    val interaction: FTextSnippetType3.Interaction,
    spanCount: Int = 1
) : ColumnSnippetDelegate<FTextSnippetDataType3>(FTextSnippetDataType3::class.java, spanCount) {

    override fun createViewHolder(
        parent: ViewGroup,
    ): DataViewHolder<FTextSnippetDataType3> {
        // Each call builds a new view with the shared interaction, and that same instance fills
        // both DataViewHolder arguments.
        return  FTextSnippetType3(parent.context, interaction = interaction).run {
            DataViewHolder<FTextSnippetDataType3>(this, this)
        }
    }
}
