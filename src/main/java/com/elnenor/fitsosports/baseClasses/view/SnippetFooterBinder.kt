/*
 * Binds FooterSnippetType2Data onto a ZFooterSnippetType2 footer. The footer is hidden when the
 * data is null or of another type.
 */
package com.elnenor.fitsosports.baseClasses.view

import android.view.View
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2
import footer.FooterData

class SnippetFooterBinder : FooterBinder {
    override fun bind(footer: View, data: FooterData?) {
        // Footer views of any other type are ignored.
        val zFooter = footer as? ZFooterSnippetType2 ?: return
        val footerData = data as? FooterSnippetType2Data
        footerData?.let { zFooter.setData(it) } ?: zFooter.setVisibility(View.GONE)
    }
}
