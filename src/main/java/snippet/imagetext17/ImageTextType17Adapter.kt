/*
 * Column snippet delegate that builds an FImageTextSnippetType17 view for each
 * FImageTextSnippetDataType17 item. It hands the optional listener to the view as its interaction.
 */
package snippet.imagetext17

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.torlaNia.type17.FImageTextSnippetDataType17
import com.elnenor.uikit.torlaNia.type17.FImageTextSnippetType17
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextType17Adapter(
    val listener: ImageTextType17Listener? = null,
    columns: Int = 1
) : ColumnSnippetDelegate<FImageTextSnippetDataType17>(
    FImageTextSnippetDataType17::class.java,
    columns
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FImageTextSnippetDataType17> {
        val view = FImageTextSnippetType17(parent.context, interaction = listener)
        // The same view object is passed as both DataViewHolder arguments.
        return DataViewHolder<FImageTextSnippetDataType17>(view, view)
    }
}
