/*
 * Adapter delegate for type 4 image-text items. ColumnSnippetDelegate gets the item class and the
 * column count, one by default, and each new holder wraps a fresh snippet view tied to the shared
 * listener.
 */
package imagetextsnippet

import android.view.ViewGroup
import com.elnenor.uikit.torlaNia.type4.FImageTextSnippetDataType4
import com.elnenor.uikit.torlaNia.type4.FImageTextSnippetType4
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

/** Adapter delegate for FImageTextSnippetDataType4 items; every view shares the given listener. */
class FImageTextType4Delegate(val interaction: FImageTextSnippetType4.RightImageClickListener, columns: Int = 1) :
    ColumnSnippetDelegate<FImageTextSnippetDataType4>(FImageTextSnippetDataType4::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FImageTextSnippetDataType4> {
        val view = FImageTextSnippetType4(parent.context, interaction = interaction)
        // The same view fills both DataViewHolder arguments.
        return DataViewHolder<FImageTextSnippetDataType4>(view, view)
    }
}
