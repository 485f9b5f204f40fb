/*
 * Single-method contract for filling a footer view from footer data that may be null.
 */
package com.elnenor.fitsosports.baseClasses.view

import android.view.View
import footer.FooterData

fun interface FooterBinder {
    fun bind(footer: View, data: FooterData?)
}
