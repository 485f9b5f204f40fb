/*
 * Shows one session as an optional image, a title and a bottom button label, and reports taps
 * through interaction. setData hides the view for null data. Otherwise it sizes and rounds the
 * image from the session's dp dimensions, binds the texts and installs a click listener that
 * passes that data on. imageSize carries over between calls: it starts at the size_24 pixel size
 * and is replaced by each image's height or width, so a later image with neither dimension reuses
 * the previous size.
 */
package com.elnenor.fitsosports.newbooking.booking.slot.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookings.slots.SessionData
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.loadImage
import data.DataReceiver
import kotlinx.android.synthetic.main.layout_session_info.view.*

class ZFSessionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), DataReceiver<SessionData> {

    var currentData: SessionData? = null

    // Read at tap time, not when setData runs, so setting it after binding still takes effect.
    var interaction: SessionClickListener? = null
    private var imageSize = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_session_info, this, true)
        imageSize = resources.getDimensionPixelSize(R.dimen.size_24)
    }

    override fun setData(data: SessionData?) {
        // A null bind hides the view and leaves the previous image, texts and click listener as
        // they were.
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        if (data.image != null) {
            image.visibility = View.VISIBLE
            val cornerRadius = when (data.image.type) {
                // A circle's radius is half its pixel height; if dpToPx(40) returns 80, the radius
                // is 40f. With no height, sushi_spacing_extra is used.
                ImageType.CIRCLE -> data.image.height?.let { (dpToPx(it) / 2).toFloat() }
                    ?: resources.getDimension(R.dimen.sushi_spacing_extra)

                // Rounded images get sushi_spacing_mini, and any other type gets dimen_0.
                ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                else -> resources.getDimension(R.dimen.dimen_0)
            }
            // Height takes priority over width. For example, width 30 with no height stores
            // dpToPx(30), which then becomes the fallback for this call and later calls.
            imageSize = ((data.image.height ?: data.image.width)?.let { dpToPx(it) } ?: imageSize)
            image.layoutParams?.apply {
                // Each side uses its own dimension when one is present, otherwise imageSize, so an
                // image with only width 30 becomes a dpToPx(30) square.
                height = data.image.height?.let { dpToPx(it) } ?: imageSize
                width = data.image.width?.let { dpToPx(it) } ?: imageSize
            }
            image?.cornerRadius = cornerRadius
            image.loadImage(data.image)
        } else {
            image.visibility = View.GONE
        }
        title.bindTextViewDefaults(ZTextData.create(26, data.title))
        bottomButton.text = data.bottomButton?.text
        // Keeps the button text in its given casing.
        bottomButton.isAllCaps = false
        // Each call replaces the previous listener, and the lambda captures this call's data, so a
        // tap reports the most recently bound session.
        setOnClickListener {
            interaction?.onSessionSelected(data)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // Receives the SessionData that was bound when the view is tapped.
    interface SessionClickListener {
        fun onSessionSelected(session: SessionData)
    }
}
