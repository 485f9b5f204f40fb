/*
 * Creates recycler view holders for type-10 image-text snippet data, laid out across the given
 * number of columns, one by default.
 */
package snippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.torlaNia.type10.FImageTextSnippetDataType10
import com.elnenor.uikit.torlaNia.type10.FImageTextSnippetType10
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextSnippetProvider(private val listener: ClickListener? = null, columns: Int = 1) :
    ColumnSnippetDelegate<FImageTextSnippetDataType10>(FImageTextSnippetDataType10::class.java, columns) {

    /**
     * The same snippet instance is passed twice to DataViewHolder, and it receives the optional
     * listener as its interaction.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FImageTextSnippetDataType10> {
        val type = FImageTextSnippetType10(parent.context, interaction = listener)
        return DataViewHolder<FImageTextSnippetDataType10>(type, type)
    }
}
