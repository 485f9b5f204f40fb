/*
 * Builds window-aware holders for ZV2ImageTextSnippetDataType7 items. Each
 * ZV2ImageTextSnippetType7 gets the interaction and has its width set from a dimension resource
 * and the base class's column count, then is wrapped in a V2ImageTextType7ViewHolder.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetType7
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetRenderer
import tellatec.WindowAwareViewHolder
import imagetextv2type7.SnippetInteraction

class V2ImageTextType7Renderer(
        val interaction: SnippetInteraction,
        columns: Int = 1
) : ColumnSnippetRenderer<ZV2ImageTextSnippetDataType7>(ZV2ImageTextSnippetDataType7::class.java, columns) {
    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<ZV2ImageTextSnippetDataType7> {
        val itemView = ZV2ImageTextSnippetType7(parent.context, interaction = interaction)
        itemView.setWidthFromFraction(R.dimen.items_per_screen_image_text_v2_type_7, columns)
        return V2ImageTextType7ViewHolder(itemView)
    }
}
