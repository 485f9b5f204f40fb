/*
 * Single-method callback that receives the clicked view.
 */
package com.elnenor.uikit

import android.view.View

interface OnViewClickListener {
    fun onClick(view: View)
}
