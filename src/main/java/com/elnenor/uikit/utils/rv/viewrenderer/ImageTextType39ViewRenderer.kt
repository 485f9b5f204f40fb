/*
 * Creates ZImageTextSnippetType39 items and hands the column count both to the view, as viewWidth,
 * and to setWidthFromFraction with the type 39 items-per-screen dimension. Binding goes straight
 * to the base delegate, and the root container view is reported as the footer.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.elnenor.uikit.organisms.snippets.imagetext.type39.ZImageTextSnippetType39
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextType39ViewRenderer(
    private val interaction: ZImageTextSnippetType39.Type39Interaction,
    columns: Int = 1
) : ColumnSnippetDelegate<ImageTextSnippetDataType39>(ImageTextSnippetDataType39::class.java, columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType39> {
        // viewWidth receives the column count, not a measured pixel width.
        val view = ZImageTextSnippetType39(parent.context, interaction = interaction, viewWidth = columns)
        view.setWidthFromFraction(R.dimen.items_per_screen_image_text_type_39, columns)
        return DataViewHolder(view, view)
    }

    override fun bindItem(data: ImageTextSnippetDataType39, holder: DataViewHolder<ImageTextSnippetDataType39>?) {
        super.bindItem(data, holder)
    }

    override fun getFooterView(parent: View): View? {
        // Finds rootContainerView within the item, or returns null if it is absent.
        return parent?.findViewById(R.id.rootContainerView)
    }
}
