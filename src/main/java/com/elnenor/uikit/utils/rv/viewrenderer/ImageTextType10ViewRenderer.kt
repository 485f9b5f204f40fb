/*
 * Creates ZImageTextSnippetType10 items whose width is set from a dimension resource and the
 * column count, and applies partial updates. For each payload that provides a right toggle button,
 * only the bookmark icon is refreshed instead of the whole snippet being rebound.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.snippet.action.RestaurantClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.elnenor.uikit.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.elnenor.uikit.organisms.snippets.rescards.RightToggleButtonProvider
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextType10ViewRenderer(
    private val interaction: RestaurantClickListener?,
    columns: Int = 1
) : ColumnSnippetDelegate<ImageTextSnippetDataType10>(ImageTextSnippetDataType10::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType10> {
        val view = ZImageTextSnippetType10(parent.context)
        // Width comes from the type 10 items-per-screen dimension and the columns given to the
        // constructor, which defaults to 1.
        view.setWidthFromFraction(R.dimen.items_per_screen_image_text_type_10, columns)
        view.setInteraction(this.interaction)
        return DataViewHolder(view, view)
    }

    /**
     * The base payload handling runs first, then every payload is checked, and payloads that are
     * not RightToggleButtonProvider are ignored here.
     */
    override fun bindPayloads(data: ImageTextSnippetDataType10, holder: DataViewHolder<ImageTextSnippetDataType10>?, payloads: List<Any>) {
        super.bindPayloads(data, holder, payloads)

        payloads.forEach {
            if (it is RightToggleButtonProvider) {
                // If the holder is null or its view is not a type 10 snippet, the whole method
                // returns, so any later payloads in the list are skipped as well.
                val snippet: ZImageTextSnippetType10 = if (holder?.itemView is ZImageTextSnippetType10) {
                    holder.itemView as ZImageTextSnippetType10
                } else {
                    return
                }
                // A missing toggle button is treated as unselected with an empty toggle type.
                snippet.helper.updateBookmarkIcon(
                    it.rightToggleButton?.isSelected ?: false,
                    it.rightToggleButton?.toggleType ?: ""
                )
            }
        }
    }

}
