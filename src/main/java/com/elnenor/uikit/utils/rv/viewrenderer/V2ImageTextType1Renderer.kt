/*
 * Renders V2ImageTextSnippetDataType1 items as ZV2ImageTextSnippetType1 views whose width and
 * image size both come from the same dimension resource and the delegate's column count. Before
 * each full bind, the item's image data receives a dimension provider built from the holder's
 * context. Partial binds with a RightToggleButtonProvider payload only swap the bookmark icon on
 * the rightAction button.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type1.ZV2ImageTextSnippetType1
import com.elnenor.uikit.organisms.snippets.rescards.RightToggleButtonProvider
import com.elnenor.uikit.utils.createImageDimension
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import snippet.click.v2.BookmarkIconUtils
import snippet.click.v2.ImageTextType1V2ClickListener

class V2ImageTextType1Renderer(
    private val interaction: ImageTextType1V2ClickListener,
    itemsPerScreen: Int = 1
) : ColumnSnippetDelegate<V2ImageTextSnippetDataType1>(
    V2ImageTextSnippetDataType1::class.java, itemsPerScreen
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType1> {
        val snippet = ZV2ImageTextSnippetType1(parent.context, interaction = interaction).apply {
            setWidthFromFraction(R.dimen.items_per_screen_image_text_v2_type_1, columns)
        }
        return DataViewHolder(snippet, snippet)
    }

    override fun bindItem(item: V2ImageTextSnippetDataType1, holder: DataViewHolder<V2ImageTextSnippetDataType1>?) {
        // Items without image data skip the provider step and go straight to the base binding.
        val imageData = item.imageData
        if (imageData != null) {
            val imageDimensionProvider = if (holder?.itemView?.context != null) {
                // Uses the same resource and column count as the width set in createViewHolder,
                // plus the fixed 1.5f argument, so image sizing follows the column layout.
                createImageDimension(
                    holder.itemView.context,
                    columns,
                    R.dimen.items_per_screen_image_text_v2_type_1,
                    1.5f
                )
            } else null
            // Assigned even when null, which clears a provider left on this data object by an
            // earlier bind.
            imageData.imageDimensionInterface = imageDimensionProvider
        }
        // Runs after the assignment, so the item already carries its provider when the base class
        // binds it.
        super.bindItem(item, holder)
    }

    override fun bindPayloads(item: V2ImageTextSnippetDataType1, holder: DataViewHolder<V2ImageTextSnippetDataType1>?, payloads: List<Any>) {
        super.bindPayloads(item, holder, payloads)
        payloads.forEach { payload ->
            if (payload is RightToggleButtonProvider) {
                // as? gives null for a null holder or a different view type, and the whole update
                // is then skipped.
                val snippet = holder?.itemView as? ZV2ImageTextSnippetType1
                snippet?.run {
                    val isSelected = (payload as RightToggleButtonProvider).rightToggleButton?.isSelected ?: false
                    // With no toggle button, isSelected is false and toggleType cannot match, so
                    // the icon stays as it is.
                    val toggleType = payload.rightToggleButton?.toggleType ?: ""
                    // A row without a rightAction view leaves the icon unchanged.
                    val zbutton = findViewById<ZButton>(R.id.rightAction)
                    zbutton?.let {
                        // Only bookmark toggles switch between the filled and outlined icon
                        if (toggleType == "bookmark") {
                            // Example: a bookmark payload with isSelected = true sets
                            // icon_font_bookmark_fill, and one with false sets
                            // icon_font_bookmark_line.
                            if (isSelected) {
                                BookmarkIconUtils.setIcon(it, R.string.icon_font_bookmark_fill, it, it)
                            } else {
                                BookmarkIconUtils.setIcon(it, R.string.icon_font_bookmark_line, it, it)
                            }
                        }
                    }
                }
            }
        }
    }
}
