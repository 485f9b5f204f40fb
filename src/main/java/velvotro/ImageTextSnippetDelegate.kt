/*
 * Supplies list view holders for FImageTextSnippetDataType5 items under the given view type, 1 by
 * default, each backed by a new FImageTextSnippetType5 view that gets the required interaction.
 */
package velvotro

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.torlaNia.type5.FImageTextSnippetDataType5
import com.elnenor.uikit.torlaNia.type5.FImageTextSnippetType5
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextSnippetDelegate(
    private val interaction: FImageTextSnippetType5.Interaction,
    viewType: Int = 1
) : ColumnSnippetDelegate<FImageTextSnippetDataType5>(FImageTextSnippetDataType5::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FImageTextSnippetDataType5> {
        val view = FImageTextSnippetType5(
            context = parent.context,
            interaction = interaction
        )
        // The new view serves as both DataViewHolder arguments.
        return DataViewHolder<FImageTextSnippetDataType5>(view, view)
    }

}
