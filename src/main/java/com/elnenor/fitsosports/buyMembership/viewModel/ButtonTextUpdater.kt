package com.elnenor.fitsosports.buyMembership.viewModel

import com.elnenor.uikit.data.button.ButtonData

class ButtonTextUpdater(
    private val buttonData: ButtonData,
    private val singularText: String?,
    private val pluralText: String?,
    private val countPlaceholder: String? = null
) : CountListener {
    // Uses the plural text above one and fills the count into the placeholder when one is set.
    override fun onCountChanged(newCount: Int) {
        // Counts of 1, 0 or below use the singular text.
        val selectedText = if (newCount > 1) pluralText else singularText
        // For example, plural "Add {n} members" with placeholder "{n}" and count 3 gives "Add 3
        // members". With no placeholder, the chosen text is used as it is.
        buttonData.text = countPlaceholder?.let { placeholder ->
            selectedText?.replace(placeholder, newCount.toString())
        } ?: selectedText
    }
}
