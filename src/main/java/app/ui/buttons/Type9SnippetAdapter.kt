/*
 * Registers FTextSnippetDataType9 as the delegate's data class, with one column by default. Each
 * holder is built from a new FTextSnippetType9 view that gets the optional button listener and the
 * parent's context.
 */
package app.ui.buttons

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.torlaNia.textType.type9.FTextSnippetDataType9
import com.elnenor.uikit.torlaNia.textType.type9.FTextSnippetType9
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class Type9SnippetAdapter(
        private val clickListener: Type9ButtonListener? = null,
        columns: Int = 1
 ) : ColumnSnippetDelegate<FTextSnippetDataType9>(FTextSnippetDataType9::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FTextSnippetDataType9> {
        val view = FTextSnippetType9(clickListener, parent.context)
        return DataViewHolder<FTextSnippetDataType9>(view, view)
    }
}
