/*
 * Supplies an optional bottom subtitle text for card data.
 */
package com.elnenor.uikit.organisms.snippets.rescards

import com.elnenor.uikit.data.text.TextData

interface BottomSubtitleProvider {

    val bottomSubtitle: TextData?

}
