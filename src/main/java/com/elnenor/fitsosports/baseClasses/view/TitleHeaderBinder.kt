/*
 * Sets a header's title text and background colour from HeaderData. Other or null data still binds
 * the title, with null text, and the background falls back to white.
 */
package com.elnenor.fitsosports.baseClasses.view

import android.view.View
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.HeaderBinder
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.action.HeaderData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.resolveColor
import app.snippet.data.HeaderSnippetData

class TitleHeaderBinder : HeaderBinder {
    override fun bind(header: View, data: HeaderSnippetData?) {
        val text = header.findViewById<ZTextView>(R.id.tv_title)
        // A failed cast gives null, which makes both the title and the colour lookup below receive
        // null.
        val headerData = data as? HeaderData
        text?.let {
            val textData = ZTextData.fromTextData(26, headerData?.title)
            it.bindTextViewDefaults(textData)
        }
        val bgColor = header.context.resolveColor(headerData?.bgColorData)
        // White is used when resolveColor returns null, for example when there is no colour data.
        header.setBackgroundColor(bgColor ?: AppResources.getColor(R.color.sushi_white))
    }
}
