/*
 * Creates ZImageTextSnippetType8 views and, on each bind, sets the image size before binding the
 * data. Afterwards it may play a one-off slide-in animation. The item's shouldAnimate flag is
 * shared state between binds: it is cleared the first time the animation runs, so rebinding the
 * same item does not replay it.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.elnenor.uikit.organisms.snippets.imagetext.type8.ZImageTextSnippetType8
import com.elnenor.uikit.utils.createImageDimension
import com.elnenor.uikit.utils.setWidthFromFraction
import tellatec.CallbackDataViewHolder
import tellatec.ColumnSnippetDelegate
import tellatec.DataViewHolder
import telnoTia.ImageTextType8ClickListener

class ImageTextType8Renderer(
    private val interaction: ImageTextType8ClickListener?,
    columns: Int = 1
) : ColumnSnippetDelegate<ImageTextSnippetDataType8>(
    ImageTextSnippetDataType8::class.java,
    columns) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType8> {
        val type8 = ZImageTextSnippetType8(parent.context, interaction = interaction)
        type8.setWidthFromFraction(R.dimen.items_per_screen_image_text_type_8, columns = columns)
        // This renderer returns a CallbackDataViewHolder rather than the plain DataViewHolder the
        // other renderers use.
        return CallbackDataViewHolder(type8,type8)
    }

    override fun bindItem(item: ImageTextSnippetDataType8, d: DataViewHolder<ImageTextSnippetDataType8>?) {
        bindSnippet(item, d)
    }

    private fun bindSnippet(
        item: ImageTextSnippetDataType8,
        d: DataViewHolder<ImageTextSnippetDataType8>?
    ) {
        // The image size is derived from the columns, the type-8 per-screen resource and a factor
        // of 1.15. Without a holder and context, the dimension is cleared to null.
        item.imageData?.imageDimensionInterface = if(d != null && d.itemView != null && d.itemView.context != null) d.itemView.context.createImageDimension(columns, R.dimen.items_per_screen_image_text_type_8, 1.15f) else null
        super.bindItem(item, d)

        // The animation only runs for the first three positions. With a null holder the value falls back to
        // Int.MAX_VALUE, so nothing animates.
        if(item.shouldAnimate && (d?.bindingAdapterPosition ?: Int.MAX_VALUE) < 3) {
            d?.itemView?.let { snippet ->
                snippet.translationX = snippet.context.resources.displayMetrics.widthPixels.toFloat()
                snippet.animate().translationX(0f).setInterpolator(DecelerateInterpolator(3f)).setDuration(1400).start()
            }
            // The flag is cleared only when the animation started. Items at position 3 or later
            // keep shouldAnimate true.
            item.shouldAnimate = false
        }
    }
}
