/*
 * Renders V2ImageTextSnippetDataType31 items as ZV2ImageTextSnippetType31 views sized by the
 * items_per_screen_image_text_type_10 dimension and the column count. Partial updates can expand
 * or close the view's bottom section through string payloads, and the style is then applied again.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.V2ImageTextSnippetDataType31
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.ZV2ImageTextSnippetType31
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import app.snippet.interaction.V2ImageTextInteraction

class V2ImageTextType31ViewRenderer(
    val interaction: V2ImageTextInteraction?,
    columns: Int = 1,
) : ColumnSnippetDelegate<V2ImageTextSnippetDataType31>(V2ImageTextSnippetDataType31::class.java, columns) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType31> {
        val view = ZV2ImageTextSnippetType31(parent.context, interaction = interaction)
        view.setWidthFromFraction(R.dimen.items_per_screen_image_text_type_10, columns)
        return DataViewHolder(view, view)
    }

    override fun bindPayloads(item: V2ImageTextSnippetDataType31, holder: DataViewHolder<V2ImageTextSnippetDataType31>?, payloads: List<Any>) {
        super.bindPayloads(item, holder, payloads)
        payloads.forEach {
            // A null holder or another view class skips just this payload; the loop keeps going.
            val view = holder?.itemView as? ZV2ImageTextSnippetType31 ?: return@forEach
            // Only the strings close and expand act, hiding or showing the bottom view; any other
            // value is ignored.
            if (it is String) {
                if (it == "close") {
                    view.setBottomViewVisible(false)
                } else if (it == "expand") {
                    view.setBottomViewVisible(true)
                }
            }
        }
        // Runs once after all payloads, even when none matched or the list is empty.
        applyStyle(item, holder)
    }
}
