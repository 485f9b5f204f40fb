package shared

import android.graphics.Bitmap
import app.action.ActionHandler

/**
 * Process-wide mutable holders; values stay until overwritten or set back to null.
 */
object SharedResources {
    var cachedModel: ActionHandler? = null
    var cachedBitmap: Bitmap? = null
    var cachedValue: Float? = null
}
