package app.media.crop

import android.graphics.Bitmap

class RotatedBitmap(var bitmap: Bitmap?, rotation: Int) {
    var rotation: Int = 0
        private set

    init {
        // Kotlin's % keeps the sign, so -90 stays -90 and 450 becomes 90.
        this.rotation = rotation % 360
    }

    val rotatedWidth: Int
        get() {
            bitmap ?: return 0

            // Odd quarter turns, including -90 and 270, return the bitmap height; even turns return
            // width.
            if (rotation / 90 % 2 != 0) {
                return bitmap!!.height
            } else {
                return bitmap!!.width
            }
        }

    val rotatedHeight: Int
        get() {
            bitmap ?: return 0

            // Odd quarter turns return the bitmap width; even turns return height.
            if (rotation / 90 % 2 != 0) {
                return bitmap!!.width
            } else {
                return bitmap!!.height
            }
        }
}
