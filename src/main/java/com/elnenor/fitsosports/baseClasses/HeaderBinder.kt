/*
 * Single-method contract for filling a header view from header data that may be null.
 */
package com.elnenor.fitsosports.baseClasses

import android.view.View
import app.snippet.data.HeaderSnippetData

fun interface HeaderBinder {
    fun bind(header: View, data: HeaderSnippetData?)
}
