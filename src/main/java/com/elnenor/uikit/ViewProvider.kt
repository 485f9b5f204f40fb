/*
 * Gives implementers one property that exposes the Android View they are backed by.
 */
package com.elnenor.uikit

import android.view.View

interface ViewProvider {
    val view: View
}
