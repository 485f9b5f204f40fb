/*
 * Builds a LinearLayout that holds a rounded image followed by a text view. Both children are made
 * with the container's own attributes and style. setData first binds the image, then resizes it
 * from the viewport size, and last sets the title text.
 */
package com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.imagetitle

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.utils.bindRoundedImageDefaults

import data.DataReceiver

import imagetext.ImageAndTextItem

class ZImageTitle : LinearLayout, DataReceiver<ImageAndTextItem> {
    val image: ZRoundedImageView
    val title: ZTextView

    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)
    /**
     * The two shorter constructors delegate here, so image and title are always set. The order of
     * addView puts the image before the title.
     */
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        image = ZRoundedImageView(ctx, attrs, defStyleAttr)
        title = ZTextView(ctx, attrs, defStyleAttr)

        addView(image)
        addView(title)
    }

    override fun setData(data: ImageAndTextItem?) {
        with(image) {
            // This runs before the resize below, so the width and height written after it are the
            // ones that stay.
            bindRoundedImageDefaults(image, data?.imageData, context)
            // Use the viewport size when it is positive, otherwise keep the current layout size
            val newWidth = data?.imageData?.imageDimensionInterface?.viewportWidth?.takeIf { it > 0 } ?: layoutParams.width
            val newHeight = data?.imageData?.imageDimensionInterface?.viewportHeight?.takeIf { it > 0 } ?: layoutParams.height
            // For example, a viewport of 120 by 0 sets the width to 120 and keeps the height. Null
            // data keeps both. layoutParams is never null here because addView gave the image
            // default parameters.
            layoutParams.width = newWidth
            layoutParams.height = newHeight
        }

        // Null data passes null text data through to the title.
        title.setZTextViewItemData(data?.textData)
    }
}
