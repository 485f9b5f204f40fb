/*
 * Fills the end button of a header view from EndButtonHeaderData and gives it equal base padding
 * on all four sides.
 */
package com.elnenor.fitsosports.baseClasses.view

import android.view.View
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.HeaderBinder
import com.elnenor.fitsosports.paymentConfirmation.data.EndButtonHeaderData
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.utils.setPaddingFromResources
import app.snippet.data.HeaderSnippetData

class EndButtonHeaderBinder : HeaderBinder {
    override fun bind(header: View, data: HeaderSnippetData?) {
        // Header views without this button are left as they are.
        val button = header.findViewById<ZButton>(R.id.header_end_button)
        button?.let {
            // Data of any other header type gives null button data, which is still passed to
            // bindData and still gets the padding.
            val buttonData = (data as? EndButtonHeaderData)?.button
            button.bindData(buttonData, R.dimen.dimen_0)
            button.setPaddingFromResources(
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base
            )
        }
    }
}
