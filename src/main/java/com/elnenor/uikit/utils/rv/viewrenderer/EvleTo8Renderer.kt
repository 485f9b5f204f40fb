/*
 * Supplies a column delegate for ImageTextSnippetDataType28 items. It creates one
 * ZImageTextSnippetType28 for each view holder with the click listener, and uses it as both the
 * holder's view and its data receiver.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import com.elnenor.uikit.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.elnenor.uikit.organisms.snippets.imagetext.type28.ZImageTextSnippetType28
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class EvleTo8Renderer(
    val interaction: ZImageTextSnippetType28.ItemClickListener,
    columns: Int = 1
) : ColumnSnippetDelegate<ImageTextSnippetDataType28>(ImageTextSnippetDataType28::class.java, columns) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType28> =
        with(ZImageTextSnippetType28(parent.context, itemClickListener = interaction)) {
            DataViewHolder(this, this)
        }
}
