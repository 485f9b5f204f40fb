/*
 * Exposes a non-null View from the implementer.
 */
package ui.callbacks

import android.view.View

interface ViewProvider {
    val view : View
}
