/*
 * Renders ImageTextSnippetDataType40 rows as ZImageTextSnippetType40 views, names root_view as the
 * footer view, and exposes the bound data as a PageEvent decoration when the data type implements
 * it.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.elnenor.uikit.organisms.snippets.imagetext.type40.ZImageTextSnippetType40
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import tracking.PageEvent

class ImageTextType40Renderer(
        val interaction: ZImageTextSnippetType40.Interaction,
        columns: Int = 1
) :
        ColumnSnippetDelegate<ImageTextSnippetDataType40>(ImageTextSnippetDataType40::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType40> {
        val itemView = ZImageTextSnippetType40(parent.context, interaction = interaction)
        return DataViewHolder(itemView, itemView)
    }

    override fun getFooterView(view: View): View? {
        // Null if no root_view child exists.
        return view?.findViewById(R.id.root_view)
    }

    override fun getPayloadDecoration(data: ImageTextSnippetDataType40?): PageEvent? {
        // Safe cast: gives null for null data or for data that is not a PageEvent, so no
        // decoration is supplied in those cases.
        return data as? PageEvent
    }
}
