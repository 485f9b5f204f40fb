/*
 * Renders ImageTextSnippetDataType32 items with ZImageTextSnippetType32 views and applies partial
 * updates to their bookmark toggle. Full views are built in createViewHolder with a fractional
 * width and the listener. Later payloads carrying a RightToggleButtonProvider refresh only the
 * bookmark icon through the snippet's helper, without rebinding the whole item.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.elnenor.uikit.organisms.snippets.imagetext.type32.ZImageTextSnippetType32
import com.elnenor.uikit.organisms.snippets.rescards.RightToggleButtonProvider
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import app.snippets.imagetext.ImageTextButtonListener

class ImageTextType32Renderer(
    private val interaction: ImageTextButtonListener?,
    itemsPerScreen: Int = 1
) : ColumnSnippetDelegate<ImageTextSnippetDataType32>(
    ImageTextSnippetDataType32::class.java, itemsPerScreen
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType32> {
        val snippet = ZImageTextSnippetType32(parent.context).apply {
            setWidthFromFraction(R.dimen.items_per_screen_image_text_type_32, columns)
            // The listener is set after construction rather than through the constructor; a null
            // listener is passed on unchanged.
            setInteraction(interaction)
        }
        return DataViewHolder(snippet, snippet)
    }

    override fun bindPayloads(item: ImageTextSnippetDataType32, holder: DataViewHolder<ImageTextSnippetDataType32>?, payloads: List<Any>) {
        // Base payload handling runs first, and the loop below only adds the bookmark refresh on
        // top of it; payloads of any other type are not touched here.
        super.bindPayloads(item, holder, payloads)
        payloads.forEach { payload ->
            if (payload is RightToggleButtonProvider) {
                // The as? cast yields null for a null holder or a view of another type, and the
                // update is then skipped.
                val snippet = holder?.itemView as? ZImageTextSnippetType32
                snippet?.run {
                    // A missing toggle button counts as unselected, e.g. rightToggleButton == null
                    // gives isSelected = false.
                    val isSelected = (payload as RightToggleButtonProvider).rightToggleButton?.isSelected ?: false
                    val toggleType = payload.rightToggleButton?.toggleType ?: ""
                    helper.updateBookmarkIcon(isSelected, toggleType)
                }
            }
        }
    }
}
