/*
 * Inflates a layout with the parent's context and attaches it to root only when attachToRoot is
 * true.
 */
package app.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object ViewInflater {
    @JvmStatic
    fun inflate(parent: ViewGroup, paramName: String, layoutRes: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutRes, root, attachToRoot)
}
