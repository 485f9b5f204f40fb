/*
 * Renders V2ImageTextSnippetDataType2 items as ZV2ImageTextSnippetType2 views whose width depends
 * on the column count. Before each full bind it gives the item's image an image dimension derived
 * from the same per-screen dimension, columns and 1.5f, then lets the superclass bind. Partial
 * updates go through bindPayloads, which, after the superclass, swaps the bookmark icon of the
 * rightAction button to match a RightToggleButtonProvider payload.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type2.ZV2ImageTextSnippetType2
import com.elnenor.uikit.organisms.snippets.rescards.RightToggleButtonProvider
import com.elnenor.uikit.utils.createImageDimension
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import imagetextv2type2.SnippetInteraction
import snippet.click.v2.BookmarkIconUtils

class V2ImageTextType2ViewRenderer(
    val interaction: SnippetInteraction,
    columns: Int = 1,
) : ColumnSnippetDelegate<V2ImageTextSnippetDataType2>(V2ImageTextSnippetDataType2::class.java, columns) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType2> {
        val view = ZV2ImageTextSnippetType2(parent.context, interaction = interaction)
        view.setWidthFromFraction(R.dimen.items_per_screen_image_text_v2_type_2, columns)
        return DataViewHolder(view, view)
    }

    override fun bindItem(item: V2ImageTextSnippetDataType2, holder: DataViewHolder<V2ImageTextSnippetDataType2>?) {
        // With a null holder or context this assigns null, clearing any dimension the image
        // already had; a null imageData skips the assignment entirely.
        item.imageData?.imageDimensionInterface = holder?.itemView?.context?.let{
            it.createImageDimension(columns, R.dimen.items_per_screen_image_text_v2_type_2, 1.5f)
        }
        // Runs after the assignment so the superclass already sees the new dimension on the item.
        super.bindItem(item, holder)
    }

    override fun bindPayloads(data: V2ImageTextSnippetDataType2, holder: DataViewHolder<V2ImageTextSnippetDataType2>?, payloads: List<Any>) {
        super.bindPayloads(data, holder, payloads)
        payloads.forEach {
            // Payloads of any other type get no handling beyond the superclass call above.
            if (it is RightToggleButtonProvider) {
                val toggleView = holder?.itemView as? ZV2ImageTextSnippetType2
                toggleView?.let { view ->
                    val isSelected = it.rightToggleButton?.isSelected ?: false
                    val toggleType = it.rightToggleButton?.toggleType ?: ""
                    val rightToggleButton = view.findViewById<ZButton?>(R.id.rightAction)
                    // Only bookmark toggles are handled: selected gives icon_font_bookmark_fill,
                    // otherwise icon_font_bookmark_line; e.g. isSelected true with toggleType
                    // bookmark shows the filled icon.
                    if (rightToggleButton != null && toggleType == "bookmark") {
                        if (isSelected) {
                            BookmarkIconUtils.setIconFont(
                                rightToggleButton,
                                R.string.icon_font_bookmark_fill,
                                rightToggleButton,
                                rightToggleButton
                            )
                        } else {
                            BookmarkIconUtils.setIconFont(
                                rightToggleButton,
                                R.string.icon_font_bookmark_line,
                                rightToggleButton,
                                rightToggleButton
                            )
                        }
                    }
                }
            }
        }
    }
}
