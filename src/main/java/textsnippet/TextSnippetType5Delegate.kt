/*
 * Registers FTextSnippetDataType5 items with a column-aware snippet delegate, one column by
 * default. For each view holder it creates a new FTextSnippetType5 view and passes it as both
 * DataViewHolder arguments.
 */
package textsnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.torlaNia.textType.type5.FTextSnippetDataType5
import com.elnenor.uikit.torlaNia.textType.type5.FTextSnippetType5
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class TextSnippetType5Delegate(columns: Int = 1) :
    ColumnSnippetDelegate<FTextSnippetDataType5>(FTextSnippetDataType5::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FTextSnippetDataType5> {
        FTextSnippetType5(parent.context).let { ftextSnippetType5 ->
            return DataViewHolder<FTextSnippetDataType5>(ftextSnippetType5, ftextSnippetType5)
        }
    }
}
