/*
 * Supplies a column delegate for ImageTextSnippetDataType26 items. Each view holder gets a new
 * ZImageTextSnippetType26 carrying the optional interaction, and that snippet is both the
 * DataViewHolder's view and its data receiver.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import com.elnenor.uikit.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.elnenor.uikit.organisms.snippets.imagetext.type26.ZImageTextSnippetType26
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class EvleTo6Renderer(
    private val interaction: ZImageTextSnippetType26.Interaction?,
    columns: Int = 1
) : ColumnSnippetDelegate<ImageTextSnippetDataType26>(ImageTextSnippetDataType26::class.java, columns) {

    override fun createViewHolder(
        parent: ViewGroup
    ): DataViewHolder<ImageTextSnippetDataType26> = with(
        ZImageTextSnippetType26(
            parent.context,
            interaction = interaction
        )
    ) {
        DataViewHolder(this, this)
    }
}
