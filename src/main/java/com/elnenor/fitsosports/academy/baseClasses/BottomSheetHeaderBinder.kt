/*
 * Copies a HeaderSnippetTypeOne title and icon into the owning bottom sheet's header title and
 * cross button. Any other data type, and null, leaves the header unchanged, and the views are
 * looked up from the sheet rather than from the header argument.
 */
package com.elnenor.fitsosports.academy.baseClasses

import android.view.View
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.HeaderBinder
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.utils.bindIconText
import com.elnenor.uikit.utils.bindTextViewDefaults
import header.HeaderSnippetTypeOne
import app.snippet.data.HeaderSnippetData

class BottomSheetHeaderBinder(
    private val sheet: BaseRVBottomSheet<*>
): HeaderBinder {

    override fun bind(header: View, data: HeaderSnippetData?) {

        (data as? HeaderSnippetTypeOne)?.let { item ->

            sheet.requireView().findViewById<View>(R.id.header_layout).findViewById<ZTextView>(R.id.header_title).bindTextViewDefaults(item.title)

            sheet.requireView().findViewById<View>(R.id.header_layout).findViewById<ZIconFontTextView>(R.id.cross_button).bindIconText(item.icon)
        }
    }
}
