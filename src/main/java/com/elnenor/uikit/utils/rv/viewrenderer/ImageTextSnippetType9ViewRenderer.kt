/*
 * Builds ZImageTextSnippetType9 holders whose width comes from the column count and a float dimen
 * resource. At bind time it attaches an image dimension derived from the same resource, the same
 * column count and the view's aspect ratio, so the image is sized to match the card.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import listeners.ImageTextType9ClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.elnenor.uikit.organisms.snippets.imagetext.type9.ZImageTextSnippetType9
import com.elnenor.uikit.utils.computeWidth
import com.elnenor.uikit.utils.createImageDimension
import com.elnenor.uikit.utils.getResourceFloat
import tellatec.CallbackDataViewHolder
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder

class ImageTextSnippetType9ViewRenderer(
    val interaction: ImageTextType9ClickListener,
    columns: Int = 1
) : ColumnSnippetDelegate<ImageTextSnippetDataType9>(
    ImageTextSnippetDataType9::class.java, columns
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType9> {
        val view = ZImageTextSnippetType9(parent.context, interaction = interaction)
        val width = view.context.computeWidth(columns, parent.context.getResourceFloat(R.dimen.items_per_screen_image_text_type_9))
        view.layoutParams = ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Returns a CallbackDataViewHolder rather than a plain DataViewHolder like the sibling
        // renderers, with the view passed as both arguments.
        return CallbackDataViewHolder(view, view)
    }

    /**
     * If the item has no imageData, the right side is never evaluated. If the holder is null, the
     * context chain yields null and that null is stored.
     */
    override fun bindItem(item: ImageTextSnippetDataType9, d: DataViewHolder<ImageTextSnippetDataType9>?) {
        // Size the image for the column width before binding
        item.imageData?.imageDimensionInterface = d?.itemView?.context?.createImageDimension(columns, R.dimen.items_per_screen_image_text_type_9, ZImageTextSnippetType9.aspectRatio)
        super.bindItem(item, d)
    }
}
