/*
 * Plugs ZGarraniaHeaderSnippetType1 views into ColumnSnippetDelegate, which receives the data
 * class and the column count. The view is created per holder, and clicks are routed to the
 * optional handler.
 */
package app.uikit.header

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.ClickActionHandler
import com.elnenor.uikit.organisms.snippets.fitsoheader1.ZGarraniaHeaderSnippetType1
import com.elnenor.uikit.organisms.snippets.fitsoheader1.ZGarraniaHeaderSnippetType1Data
import tellatec.DataViewHolder
import tellatec.ColumnSnippetDelegate

/**
 * Takes ZGarraniaHeaderSnippetType1Data items. With no value given, columns is 1 and the click
 * handler is null.
 */
class ZGarraniaHeaderAdapter(private val clickListener: ClickActionHandler? = null, columns: Int = 1) : ColumnSnippetDelegate<ZGarraniaHeaderSnippetType1Data>(
        ZGarraniaHeaderSnippetType1Data::class.java, columns) {

    /**
     * Called for each new holder. It builds the view from the parent's context, so no snippet is
     * reused between holders.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZGarraniaHeaderSnippetType1Data> {
        // Every snippet built by this adapter shares the same click handler, which may be null.
        val snippet = ZGarraniaHeaderSnippetType1(parent.context, interactionClickHandler = clickListener)
        // The same snippet instance is passed as both constructor arguments.
        return DataViewHolder<ZGarraniaHeaderSnippetType1Data>(snippet,snippet)
    }
}
