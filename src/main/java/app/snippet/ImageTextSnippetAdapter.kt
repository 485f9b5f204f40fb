/*
 * Delegate for GarraniaImageTextAppSnippetDataType1 items that hands its column count, default 1,
 * to the base class. For each holder it creates a GarraniaImageTextAppSnippetType1 and wires in
 * the optional interaction listener.
 */
package app.snippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.torlaNia.textType.type8.GarraniaImageTextAppSnippetDataType1
import com.elnenor.uikit.torlaNia.textType.type8.GarraniaImageTextAppSnippetType1
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextSnippetAdapter (private val snippetListener: GarraniaImageTextAppSnippetType1.Interaction? = null, colCount: Int = 1) :
    ColumnSnippetDelegate<GarraniaImageTextAppSnippetDataType1>(GarraniaImageTextAppSnippetDataType1::class.java, colCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<GarraniaImageTextAppSnippetDataType1> {
        val view = GarraniaImageTextAppSnippetType1(parent.context, interaction = snippetListener)
        // The same view instance is given as both constructor arguments of the holder.
        return DataViewHolder<GarraniaImageTextAppSnippetDataType1>(view, view)
    }

}
