/*
 * Supplies FTextSnippetType10 views for FTextSnippetDataType10 items and hands each view the
 * optional click listener. The column count defaults to one and is passed straight to
 * ColumnSnippetDelegate.
 */
package textSnippet

import android.view.ViewGroup
import com.elnenor.uikit.torlaNia.textType.type10.FTextSnippetDataType10
import com.elnenor.uikit.torlaNia.textType.type10.FTextSnippetType10
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class TextSnippetType10Delegate(
    val clickListener: TextSnippetClickListener? = null,
    columns: Int = 1
) : ColumnSnippetDelegate<FTextSnippetDataType10>(FTextSnippetDataType10::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FTextSnippetDataType10> {
        val fTextSnippetType10 = FTextSnippetType10(parent.context, interaction = clickListener)
        return DataViewHolder(fTextSnippetType10, fTextSnippetType10)
    }
}
