/*
 * Builds the RecyclerView item for ImageTextSnippetDataType12 rows: each new holder wraps a
 * full-width, content-high ZImageTextSnippetType12 that has been given the renderer's listener.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.elnenor.uikit.organisms.snippets.imagetext.type12.ZImageTextSnippetType12
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextType12Renderer(val interaction: ZImageTextSnippetType12.InteractionListener?) :
    ColumnSnippetDelegate<ImageTextSnippetDataType12>(ImageTextSnippetDataType12::class.java){

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType12> {
        val itemView = ZImageTextSnippetType12(parent.context)
        itemView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The listener may be null, and it is handed as is to each view this renderer creates.
        itemView.setInteraction(interaction)
        // The same view is passed as both arguments.
        return DataViewHolder(itemView, itemView)
    }
}
