/*
 * Applies a chosen scale type when an image load succeeds, then shows the bitmap. Start and
 * failure callbacks do nothing, so a failed load leaves the view as it was.
 */
package com.elnenor.uikit.utils

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.elnenor.commons.imageLoader.FImageLoader

class ScaleTypeImageLoadListener(val type: ImageView.ScaleType?, val image: ImageView) : FImageLoader.ImageLoadCallback {
    override fun onResourceReady(imageView: View?, bitmap: Bitmap?) {
        // A null type falls back to FIT_XY.
        if (type != null) {
            image.scaleType = type
        } else {
            image.scaleType = ImageView.ScaleType.FIT_XY
        }
        image.setImageBitmap(bitmap)
        return
    }

    override fun onLoadFailed(imageView: View?) {}

    override fun onLoadStarted(imageView: View?) {}
}
