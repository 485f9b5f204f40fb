/*
 * Binds footer data onto a ZFooterSnippetType2 view. Before setting the data, it reports the
 * stored index to an optional CountListener.
 */
package com.elnenor.fitsosports.baseClasses.view

import android.view.View
import com.elnenor.fitsosports.buyMembership.viewModel.CountListener
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2
import footer.FooterData

class FooterSnippetType2Renderer(
    var viewModel: CountListener? = null
) : FooterBinder {

    var index = 0

    override fun bind(footer: View, data: FooterData?) {
        // Views of any other type are ignored, so neither the listener nor the view is touched.
        if (footer is ZFooterSnippetType2) {
            viewModel?.onCountChanged(index)
            // Any other FooterData subtype is passed to the view as null rather than skipped.
            val type2data = if (data is FooterSnippetType2Data) data else null
            footer.setData(type2data)
        }
    }
}
