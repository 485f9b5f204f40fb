/*
 * Process-wide mutable holders that Java reads and writes as plain static fields through
 * @JvmField.
 */
package shared

import android.graphics.Bitmap
import app.action.ActionHandler

object SharedResources {
    @JvmField
    var cachedModel: ActionHandler? = null
    @JvmField
    var cachedBitmap: Bitmap? = null
    @JvmField
    var cachedValue: Float? = null
}
