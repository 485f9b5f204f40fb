/*
 * Renders a ZSlotData as a slot row with a title, a subtitle with a separator, a row of end images
 * and an optional bottom container, and forwards taps to a SlotClickListener. The click listener
 * is set once in init and reads currentData at tap time, so setData stores the data before
 * anything else, even when it is null. Each bind clears and rebuilds the end images, so rebinding
 * a reused view does not pile up images. Image sizes come from getImageViewportSize.
 */
package com.elnenor.fitsosports.newbooking.booking.slot.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.slots.SlotClickListener
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.newbooking.booking.slot.data.ZSlotData
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setOutlineOffsetTop
import data.DataReceiver
import kotlinx.android.synthetic.main.item_order_scheduling_time_selector.view.*

class ZFSlotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    clickListener: SlotClickListener? = null
) : FrameLayout(context, attrs),
    DataReceiver<ZSlotData> {

    // Set by setData, including to null; the click listener does nothing while it is null.
    var currentData: ZSlotData? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.item_order_scheduling_time_selector, this, true)
        // clickListener comes from the constructor and may be null, in which case taps do nothing.
        setOnClickListener {
            currentData?.let { clickListener?.onSlotClicked(it) }
        }
    }

    override fun setData(data: ZSlotData?) {
        // Stored before the null check so that a null bind also clears what a tap would send.
        currentData = data
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        title.bindTextViewDefaults(data.titleData)
        subtitle.bindTextViewDefaults(data.subtitleData)
        // The separator shows only when the subtitle text has non-whitespace characters.
        separator.visibility = if (data.subtitleData.text.isBlank()) View.GONE else View.VISIBLE
        // Hidden and emptied first, then shown again only when at least one image is added, so a
        // null or empty list leaves it hidden.
        right_images.visibility = View.GONE
        right_images.removeAllViews()
        data.endImages?.forEachIndexed { index, imageData ->
            val imageView = ZRoundedImageView(context)
            // The viewport is square, with both sides from getImageViewportSize.
            imageView.layoutParams = FrameLayout.LayoutParams(
                getImageViewportSize(imageData),
                getImageViewportSize(imageData)
            ).apply {
                // Every image, including the first, gets a left margin of sushi_spacing_micro.
                setMargins(imageView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro), 0, 0, 0)
            }
            imageView.bindImageIfPresent(imageData)
            right_images.addView(imageView)
            right_images.visibility = View.VISIBLE
        }
        if (data.bottomContainer != null) {
            bottom_container_title.bindTextViewDefaults(data.bottomContainer.titleData)
            // Falls back to sushi_white when resolveColor returns null for bgColor.
            bottom_container.setBackgroundColor(context.resolveColor(data.bottomContainer.bgColor)
                ?: androidx.core.content.ContextCompat.getColor(context, R.color.sushi_white))
            bottom_container.setOutlineOffsetTop(
                    AppResources.getDimension(R.dimen.sushi_spacing_macro)
            )
            bottom_container.visibility = View.VISIBLE
        } else {
            // Hidden explicitly so that a reused view does not keep showing an earlier slot's
            // container.
            bottom_container.visibility = View.GONE
        }
    }

    // Treats Int.MIN_VALUE like a missing height, so null or MIN_VALUE both give the size_20 pixel
    // size. A height such as 48 is used as pixels with no dp conversion.
    fun getImageViewportSize(imageData: ZImageData): Int =
        (imageData.imageDimensionInterface?.viewportHeight?.takeIf { it != Int.MIN_VALUE }
        ?: resources.getDimensionPixelSize(R.dimen.size_20))

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
