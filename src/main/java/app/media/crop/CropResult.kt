package app.media.crop

import android.graphics.Bitmap
import android.graphics.Rect

// sampleSize and orientation are accepted but not kept
class CropResult(
    var bitmap: Bitmap?,
    var cropRect: Rect?,
    sampleSize: Int,
    orientation: Int
)
