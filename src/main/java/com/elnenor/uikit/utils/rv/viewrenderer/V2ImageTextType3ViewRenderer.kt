/*
 * Renders V2ImageTextSnippetDataType3 items as ZV2ImageTextSnippetType3 views whose width is set
 * from the items_per_screen_image_text_v2_type_3 dimension and the column count. Full binds are
 * left to the superclass. Partial updates first go to the superclass, then each
 * RightToggleButtonProvider payload sets the icon font of the view's rightAction button to the
 * filled or outline bookmark icon.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type3.ZV2ImageTextSnippetType3
import com.elnenor.uikit.organisms.snippets.rescards.RightToggleButtonProvider
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import imagetextv2type3.V2ImageTextType3Interaction
import snippet.click.v2.BookmarkIconUtils

class V2ImageTextType3ViewRenderer(
    val interaction: V2ImageTextType3Interaction,
    columns: Int = 1,
) : ColumnSnippetDelegate<V2ImageTextSnippetDataType3>(V2ImageTextSnippetDataType3::class.java, columns) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType3> {
        val view = ZV2ImageTextSnippetType3(parent.context, interaction = interaction)
        view.setWidthFromFraction(R.dimen.items_per_screen_image_text_v2_type_3, columns)
        return DataViewHolder(view, view)
    }

    override fun bindPayloads(data: V2ImageTextSnippetDataType3, holder: DataViewHolder<V2ImageTextSnippetDataType3>?, payloads: List<Any>) {
        super.bindPayloads(data, holder, payloads)
        payloads.forEach {
            if (it is RightToggleButtonProvider) {
                // If the holder is null or holds another view class, the payload is skipped.
                val toggleView = holder?.itemView as? ZV2ImageTextSnippetType3
                toggleView?.let { view ->
                    val isSelected = it.rightToggleButton?.isSelected ?: false
                    val toggleType = it.rightToggleButton?.toggleType ?: ""
                    val rightToggleButton = view.findViewById<ZButton?>(R.id.rightAction)
                    // The button may be absent from the layout, hence the nullable lookup; toggle
                    // types other than bookmark are ignored.
                    if (rightToggleButton != null && toggleType == "bookmark") {
                        // For example, a payload marked selected with type bookmark gets
                        // icon_font_bookmark_fill, while an unselected one gets
                        // icon_font_bookmark_line.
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
