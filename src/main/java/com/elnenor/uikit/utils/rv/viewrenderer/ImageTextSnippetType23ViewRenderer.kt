/*
 * Column-aware delegate for ImageTextSnippetDataType23. Each holder gets a new
 * ZImageTextSnippetType23 bound to the renderer's one EvleTo3Interaction, with its width taken
 * from its own dimen resource and the column count.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.elnenor.uikit.organisms.snippets.imagetext.type23.ZImageTextSnippetType23
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import evleto3.EvleTo3Interaction

class ImageTextSnippetType23ViewRenderer(
    private val interaction: EvleTo3Interaction,
    columns: Int = 1
) : ColumnSnippetDelegate<ImageTextSnippetDataType23>(
    ImageTextSnippetDataType23::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType23> {
        val holder = ZImageTextSnippetType23(parent.context, interaction = interaction)
        // Sizing happens before the holder is returned, so the view already has its width when it
        // is first bound.
        holder.setWidthFromFraction(R.dimen.items_per_screen_image_text_type_23, columns)
        return DataViewHolder(holder, holder)
    }
}
