/*
 * Lets card data expose optional action buttons; entries may be null.
 */
package com.elnenor.uikit.organisms.snippets.rescards

import com.elnenor.uikit.data.button.ButtonData

interface ActionButtonsProvider {

    val actionButtons: List<ButtonData?>?

}
