/*
 * Sets a button's text from a count: counts above one use the plural template and all others use
 * the default one, and when a placeholder is given each occurrence of it is replaced by the count.
 */
package com.elnenor.fitsosports.buyMembership.viewModel

import com.elnenor.uikit.data.button.ButtonData

class PluralConfigHelperImpl(
    val button: ButtonData,
    val defaultText: String?,
    val pluralText: String?,
    val countPlaceholder: String? = null
) : PluralConfigHelper {

    override fun setPluralData(count: Int) {
        val pluralizeText =
            { inputString: String ->
                if (countPlaceholder != null) {
                    inputString.replace(countPlaceholder, count.toString())
                } else {
                    inputString
                }
            }

        // Zero and negative counts take defaultText, and a missing template passes null to
        // setText; e.g. count 3, pluralText "# passes" and placeholder "#" give "3 passes".
        val textToSet =
            if (count > 1) {
                pluralText?.let { pluralizeText.invoke(it) }
            } else {
                defaultText?.let { pluralizeText.invoke(it) }
            }

        button.setText(textToSet)
    }
}
