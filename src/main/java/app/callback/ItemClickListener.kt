/*
 * Callback that reports a click on a list item with its view and position.
 */
package app.callback

import android.view.View

interface ItemClickListener {
    fun onItemClick(view: View, position: Int)
}
