/*
 * Builds ZImageTextSnippetType29 views for ImageTextSnippetDataType29 items in a column-based
 * list. On every bind, it attaches an image dimension to the item before the base binding runs.
 * The click listener is required and not nullable, and every snippet shares it. Both the snippet
 * width set at creation and the image size set at bind depend on the inherited columns value.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.elnenor.uikit.organisms.snippets.imagetext.type29.ZImageTextSnippetType29
import com.elnenor.uikit.utils.createImageDimension
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class EvleTo9ViewRenderer(
    interaction: ZImageTextSnippetType29.Type29ItemClickListener,
    spacing: Int = 1,
) : ColumnSnippetDelegate<ImageTextSnippetDataType29>(ImageTextSnippetDataType29::class.java, spacing) {

    /**
     * This listener is not nullable, so it is always passed on to each ZImageTextSnippetType29
     * that is created.
     */
    private val interaction: ZImageTextSnippetType29.Type29ItemClickListener

    init {
        this.interaction = interaction
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType29> {
        val context = parent.context
        val snippet = ZImageTextSnippetType29(context, clickListener = interaction)

        setWidthFromFraction(
            view = snippet,
            widthFraction = R.dimen.items_per_screen_image_text_type_29,
            columns = columns
        )

        return DataViewHolder<ImageTextSnippetDataType29>(snippet, snippet)
    }

    /**
     * The dimension is written onto imageData before super.bindItem, so the base binding already
     * sees the item with it attached. If imageData is null, nothing is assigned. If holder or its
     * context is null, the safe-call chain yields null and clears any dimension the item already
     * had.
     */
    override fun bindItem(item: ImageTextSnippetDataType29, holder: DataViewHolder<ImageTextSnippetDataType29>?) {
        item.imageData?.imageDimensionInterface = holder?.itemView?.context?.let { context ->
            createImageDimension(
                context = context,
                numOfColumns = columns,
                horizontalPaddingRes = R.dimen.items_per_screen_image_text_type_29,
                heightByWidth = 1.52f
            )
        }
        super.bindItem(item, holder)
    }
}
