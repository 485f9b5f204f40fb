/*
 * Creates RecyclerView items for ImageTextSnippetDataType13. Each holder wraps a
 * ZImageTextSnippetType13 that receives the listener and starts at its parent's full width, then
 * is resized from a dimension resource and the column count.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.elnenor.uikit.organisms.snippets.imagetext.type13.ZImageTextSnippetType13
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextType13Renderer(
    val interaction: ZImageTextSnippetType13.InteractionListener?,
    columns: Int = 1,
) : ColumnSnippetDelegate<ImageTextSnippetDataType13>(ImageTextSnippetDataType13::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType13> {
        val itemView = ZImageTextSnippetType13(parent.context)
        itemView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        itemView.setInteraction(interaction)
        // Reads the base class's columns value; the constructor parameter itself is not visible
        // inside methods.
        itemView.setWidthFromFraction(R.dimen.items_per_screen_plan_widget_snippet_type_13, columns)
        return DataViewHolder(itemView, itemView)
    }

}
