/*
 * Builds FImageTextSnippetType9 views for FImageTextDataType9 items, gives each view the optional
 * click listener as its interaction, and forwards spanCount, default 1, to ColumnSnippetDelegate.
 */
package garrania.snippet.imagetext9

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.torlaNia.type9.FImageTextDataType9
import com.elnenor.uikit.torlaNia.type9.FImageTextSnippetType9
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextType9Adapter(
        val clickListener: ImageTextType9Listener? = null,
        spanCount: Int = 1
) : ColumnSnippetDelegate<FImageTextDataType9>(FImageTextDataType9::class.java, spanCount) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FImageTextDataType9> {
        val context = parent.context
        // A null clickListener is passed through unchanged, and the view serves as both
        // DataViewHolder arguments.
        return FImageTextSnippetType9(context, interaction = clickListener).run {
            DataViewHolder<FImageTextDataType9>(this, this)
        }
    }
}
