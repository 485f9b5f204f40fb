/*
 * Handles footer clicks by passing the clicked button to the provider first and then dismissing
 * the dialog it belongs to.
 */
package com.elnenor.uikit.utils

import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.data.button.ButtonData

class FooterInteraction(private val provider: BaseSnippetInteractionProvider, private val dialog: FooterDialog) : footer.FooterInteraction {
    override fun onFooterButtonClicked(buttonData: ButtonData) {
        provider.onFooterButtonClicked(buttonData)
        dialog.dismiss()
    }
}
