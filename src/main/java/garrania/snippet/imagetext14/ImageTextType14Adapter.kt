/*
 * Column snippet delegate for ZFImageTextSnippetDataType14 items: it passes that data class to its
 * superclass and builds each row from a new ZFImageTextSnippetType14 view.
 */
package garrania.snippet.imagetext14

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.type14.ZFImageTextSnippetDataType14
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.type14.ZFImageTextSnippetType14
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextType14Adapter : ColumnSnippetDelegate<ZFImageTextSnippetDataType14>(ZFImageTextSnippetDataType14::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZFImageTextSnippetDataType14> {
        val context = parent.context
        // The new view is passed as both DataViewHolder arguments, and no listener or span count
        // is given.
        return ZFImageTextSnippetType14(context).run { DataViewHolder<ZFImageTextSnippetDataType14>(this, this) }
    }
}
