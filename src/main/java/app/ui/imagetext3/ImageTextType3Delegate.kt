/*
 * Lets a column-based snippet list render FImageTextSnippetDataType3 items. Each new view holder
 * wraps a fresh FImageTextSnippetType3 view that reports to the shared interaction. The items are
 * laid out over the given number of columns, one by default.
 */
package app.ui.imagetext3

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.torlaNia.type3.FImageTextSnippetDataType3
import com.elnenor.uikit.torlaNia.type3.FImageTextSnippetType3
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextType3Delegate(val interaction: FImageTextSnippetType3.Interaction, columns: Int = 1) :
    ColumnSnippetDelegate<FImageTextSnippetDataType3>(
        FImageTextSnippetDataType3::class.java, columns
    ) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FImageTextSnippetDataType3> {
        val view = FImageTextSnippetType3(parent.context, interaction = interaction)
        return DataViewHolder<FImageTextSnippetDataType3>(view, view)
    }
}
