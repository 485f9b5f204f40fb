/*
 * Creates ZImageTextSnippetType1 views and, on every bind, resizes each view and its image before
 * the base binding runs. The width depends on whether the item's spanLayoutConfig asks for a grid.
 * The height follows from the image aspect ratio. The computed size is stored on the image data
 * and also written into the view's layout params, so both describe the same box.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.SimpleImageDimension
import com.elnenor.uikit.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.elnenor.uikit.organisms.snippets.imagetext.type1.ZImageTextSnippetType1
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.getResourceFloat
import com.elnenor.uikit.utils.getScreenWidth
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import snippet.click.ImageTextType1ClickListener

class ImageTextType1Renderer(
    private val interaction: ImageTextType1ClickListener,
    columns: Int = 1
) : ColumnSnippetDelegate<ImageTextSnippetDataType1>(
    ImageTextSnippetDataType1::class.java,
    columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType1> {
        val type1 = ZImageTextSnippetType1(parent.context, interaction = interaction)
        type1.setWidthFromFraction(R.dimen.items_per_screen_image_text_type_1, columns = columns)
        return DataViewHolder(type1, type1)
    }

    override fun bindItem(item: ImageTextSnippetDataType1, d: DataViewHolder<ImageTextSnippetDataType1>?) {
        bindSnippet(item, d)
    }

    private fun bindSnippet(item: ImageTextSnippetDataType1, d: DataViewHolder<ImageTextSnippetDataType1>?) {
        // This local columns hides the inherited one. Without a grid layout it comes from the
        // items_per_screen_image_text_type_1 resource; with a grid it comes from
        // layoutSectionCount, falling back to that resource.
        val columns = if(item.spanLayoutConfig == null || item.spanLayoutConfig?.layoutType != "grid") d?.itemView?.context?.getResourceFloat(R.dimen.items_per_screen_image_text_type_1) else item.spanLayoutConfig?.layoutSectionCount ?: d?.itemView?.context?.getResourceFloat(R.dimen.items_per_screen_image_text_type_1)
        // A null holder leaves margin at 0, but the next line still requires a holder.
        val margin = d?.itemView?.context?.getDimenPixels(R.dimen.sushi_spacing_page_side) ?: 0

        // The !! throws if the holder is null, so bindItem needs a non-null holder.
        val screenWidth = d?.itemView!!.context.getScreenWidth()
        // For a grid with screenWidth 1080, margin 24 and 3 columns, the width is (1080 - 4*24)/3
        // = 328. Otherwise, with columns 2.5, the width is (1080 - 2*24)/2.5 = 412.8, truncated to
        // 412.
        val width = if (item.spanLayoutConfig?.layoutType == "grid") {
            // grid: margins between and around every column
            val count = columns?.toInt() ?: 1
            (screenWidth - (count + 1) * margin) / count
        } else ((screenWidth - ((if(columns != null) columns.toInt() else 1) * margin)) / (if(columns != null) columns.toFloat() else 1f)).toInt()
        val widthInFloat = width.toFloat()
        // A missing aspect ratio counts as 1, giving a square: 328 wide gives 328 high. A ratio of
        // 1.5 gives 218.
        val height = (widthInFloat / ((item.imageData?.aspectRatio) ?: 1.0f)).toInt()

        // The size is set before super.bindItem so the snippet loads the image at this size.
        item.imageData?.imageDimensionInterface = SimpleImageDimension(width, height)
        d.itemView.layoutParams.height = height
        d.itemView.layoutParams.width = width
        // Assigning the same params back through the setter makes the view request a new layout,
        // so the new width and height are applied.
        d.itemView.layoutParams = d.itemView.layoutParams

        super.bindItem(item, d)
    }
}
