/*
 * Callbacks a handler uses to fill item views and bind item data.
 */
package com.elnenor.uikit.molecules

import android.view.View

interface AnimCommunicator<T> {
    fun populateItem(view: View?, item: T, parent: View)

    fun bindData(item: T, swipeOverlay: View)
}
