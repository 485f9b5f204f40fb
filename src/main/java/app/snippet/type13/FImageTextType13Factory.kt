/*
 * Builds view holders for type-13 image-text snippets in a column-based list delegate, which
 * receives the data class and a column count that defaults to 1.
 */
package app.snippet.type13

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.torlaNia.type13.FImageTextSnippetDataType13
import com.elnenor.uikit.torlaNia.type13.FImageTextSnippetType13
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class FImageTextType13Factory(
    val interaction: FImageTextSnippetType13.Interaction?,
    columns: Int = 1
) : ColumnSnippetDelegate<FImageTextSnippetDataType13>(
    FImageTextSnippetDataType13::class.java,
    columns
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FImageTextSnippetDataType13> {

        val context = parent.context

        val snippet = FImageTextSnippetType13(context, interaction = interaction)

        // Each holder wraps a new snippet built with the shared interaction, which may be null,
        // and the same snippet is passed as both arguments.
        return DataViewHolder<FImageTextSnippetDataType13>(snippet,snippet)
    }

}
