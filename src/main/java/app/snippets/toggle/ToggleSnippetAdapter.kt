/*
 * Column-aware delegate that builds view holders for toggle snippet data. It creates one
 * FToggleSnippetType1 view per holder, wired to the optional action listener.
 */
package app.snippets.toggle

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.torlaNia.toggleType.FToggleSnippetDataType1
import com.elnenor.uikit.torlaNia.toggleType.FToggleSnippetType1
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ToggleSnippetAdapter(private val actionListener: ToggleActionListener? = null, columns: Int = 1) : ColumnSnippetDelegate<FToggleSnippetDataType1>(FToggleSnippetDataType1::class.java, columns) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FToggleSnippetDataType1> {
        val context = parent.context
        val type1 = FToggleSnippetType1(context, interaction = actionListener)
        // The one snippet view fills both holder constructor arguments.
        return DataViewHolder<FToggleSnippetDataType1>(type1, type1)
    }
}
