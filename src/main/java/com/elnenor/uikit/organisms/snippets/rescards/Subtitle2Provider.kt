/*
 * Supplies an optional second subtitle text for card data.
 */
package com.elnenor.uikit.organisms.snippets.rescards

import com.elnenor.uikit.data.text.TextData

interface Subtitle2Provider {

    val subtitle2: TextData?

}
