/*
 * Displays one FSlotData inside item_slot_view: a title, a subtitle, a separator, a row of rounded
 * end images and an optional bottom container. setData is the only entry point, and it hides the
 * whole view when given null. Every child lookup goes through findCachedView, which remembers each
 * view that findViewById finds in viewCache. A click anywhere on the view reports the FSlotData
 * that setData last stored, which may be null.
 */
package com.elnenor.uikit.organisms.snippets.garraniaSlots

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setOutlineOffsetTop
import data.DataReceiver
import snippet.slots.SlotClickListener

/**
 * slotClickListener is not kept as a property; only the click lambda in init captures it.
 */
class ZFSlotsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, slotClickListener: SlotClickListener? = null) :
    FrameLayout(context, attrs),
    DataReceiver<FSlotData> {

    var currentData: FSlotData? = null
    /**
     * Maps a view id to its view. Only ids that were found are stored, so an id that is missing is
     * searched again on every call.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    init {
        LayoutInflater.from(context).inflate(R.layout.item_slot_view, this, true)

        // Reads currentData when the click happens, so the listener gets the latest bound data.
        setOnClickListener { slotClickListener?.onSlotClicked(currentData) }
    }

    companion object {
        /**
         * Used as a zero margin for the top, end and bottom of each end image.
         */
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Uses the default size_20 dimension when viewportHeight is null or equal to Int.MIN_VALUE.
     */
    fun ZImageData.getImageHeight(): Int = this.imageDimensionInterface?.viewportHeight.takeIf { it != Int.MIN_VALUE }
        ?: resources.getDimensionPixelSize(R.dimen.size_20)

    override fun setData(data: FSlotData?) {
        // Stored before the null check, so a click after setData(null) reports null.
        currentData = data

        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        (findCachedView(R.id.title) as ZTextView).bindTextViewDefaults(data.titleData)
        (findCachedView(R.id.subtitle) as ZTextView).bindTextViewDefaults(data.subtitleData)

        // A subtitle that is empty or only whitespace hides the separator.
        if (data.subtitleData.text.isBlank()) {
            findCachedView(R.id.separator)!!.visibility = View.GONE
        } else {
            findCachedView(R.id.separator)!!.visibility = View.VISIBLE
        }

        (findCachedView(R.id.right_images) as LinearLayout).visibility = View.GONE
        (findCachedView(R.id.right_images) as LinearLayout).removeAllViews()
        // The row is hidden and cleared first, so a rebind does not add to the old images. The row
        // shows only once an image is added, so a null or empty list leaves it gone.
        data.endImages?.forEach { imageData ->
            val imageView: ImageView = ZRoundedImageView(context)

            // Width and height both come from getImageHeight, so each image is square.
            val params = FrameLayout.LayoutParams(imageData.getImageHeight(), imageData.getImageHeight())
            // Only the start margin is non-zero, which spaces images by the micro spacing.
            params.setMargins(
                imageView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
                DEFAULT_INDEX,
                DEFAULT_INDEX,
                DEFAULT_INDEX
            )
            imageView.layoutParams = params

            imageView.bindImageIfPresent(imageData)
            (findCachedView(R.id.right_images) as LinearLayout).addView(imageView)
            (findCachedView(R.id.right_images) as LinearLayout).visibility = View.VISIBLE
        }

        // The bottom container falls back to white when resolveColor returns null, and it is
        // hidden when bottomContainer is null.
        data.bottomContainer?.let {
            (findCachedView(R.id.bottom_container_title) as ZTextView).bindTextViewDefaults(it.titleData)
            (findCachedView(R.id.bottom_container) as LinearLayout).setBackgroundColor(
                context.resolveColor(it.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white))
            (findCachedView(R.id.bottom_container) as LinearLayout).setOutlineOffsetTop(
                AppResources.getDimension2(R.dimen.sushi_spacing_macro)
            )
            (findCachedView(R.id.bottom_container) as LinearLayout).visibility = View.VISIBLE
        } ?: run {
            (findCachedView(R.id.bottom_container) as LinearLayout).visibility = View.GONE
        }
    }

    // Looks up a child view by id, caching it once found.
    fun findCachedView(id: Int): View? {
        // Returns null when the id is neither cached nor in this view's hierarchy.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
