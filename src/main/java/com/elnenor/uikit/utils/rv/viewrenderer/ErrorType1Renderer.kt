/*
 * Renders an error card as a recycler row. Creating a holder inflates the error layout and sizes
 * its image once. Binding fills the image and message from the item's ErrorCardData. The base
 * renderer picks this renderer for items whose class is ErrorType1RVData.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import tellatec.BaseHorizontalRenderer
import tellatec.BaseViewHolder
import com.elnenor.uikit.data.ErrorCardData

class ErrorType1Renderer : BaseHorizontalRenderer<ErrorType1Renderer.ErrorType1RVData, BaseViewHolder>(
    ErrorType1RVData::class.java
) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_error_type_1, parent, false)
        val viewHolder = BaseViewHolder(view)
        // The width is set per holder, not per bind, so every reuse keeps it. Multiplying before
        // dividing keeps integer math from truncating: a 2000-pixel-tall screen gives 600.
        val errorImage = viewHolder.itemView.findViewById<ZRoundedImageView>(R.id.errorImage)
        // Error image width is 30% of the screen height
        errorImage.layoutParams.width = viewHolder.itemView.context.resources.displayMetrics.heightPixels * 30 / 100

        return viewHolder
    }

    override fun bindItem(item: ErrorType1Renderer.ErrorType1RVData, holder: BaseViewHolder?) {
        super.bindItem(item, holder)

        // A null image resource hides the image with GONE, so it takes no space. Otherwise the
        // image is made visible again, because a recycled holder may have been hidden by an
        // earlier item.
        val resId = item.errorData.imageResource?.toInt()
        resId?.let {
            holder?.itemView?.findViewById<ZRoundedImageView>(R.id.errorImage)?.apply {
                setVisibility(View.VISIBLE)
                setImageResource(it)
            }
        } ?: run {
            holder?.itemView?.findViewById<ZRoundedImageView>(R.id.errorImage)?.apply {
                visibility = View.GONE
            }
        }
        // The message uses the theme's secondary text color and text type 24. The safe-call chain
        // yields null when there is no holder.
        holder?.itemView?.findViewById<ZTextView>(R.id.errorMessage).bindTextViewDefaults(ZTextData.fromTextData(
            colorAttr = android.R.attr.textColorSecondary,
            type = 24,
            textData = item.errorData.message
        ))
    }

    /**
     * Wraps ErrorCardData so it can be listed as a UniversalRvData item.
     */
    data class ErrorType1RVData(
        val errorData: ErrorCardData
    ): UniversalRvData
}
