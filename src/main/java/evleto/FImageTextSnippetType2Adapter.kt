/*
 * Adapter delegate for FImageTextSnippetDataType2 items, keyed by that class, with a column count
 * that defaults to one. Each holder wraps a new FImageTextSnippetType2 view, built from the
 * parent's context and the shared interaction.
 */
package evleto

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.torlaNia.type2.FImageTextSnippetDataType2
import com.elnenor.uikit.torlaNia.type2.FImageTextSnippetType2
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class FImageTextSnippetType2Adapter(
    private val interaction: FImageTextSnippetType2.Interaction,
    columns: Int = 1
) : ColumnSnippetDelegate<FImageTextSnippetDataType2>(FImageTextSnippetDataType2::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FImageTextSnippetDataType2> {
        val view = FImageTextSnippetType2(parent.context, interaction = interaction)
        // The same view object fills both constructor arguments of DataViewHolder.
        return DataViewHolder<FImageTextSnippetDataType2>(view, view)
    }
}
