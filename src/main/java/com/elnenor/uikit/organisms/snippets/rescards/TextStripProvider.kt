/*
 * Supplies optional TextStripData for card data to render.
 */
package com.elnenor.uikit.organisms.snippets.rescards

import com.elnenor.uikit.data.listing.TextStripData

interface TextStripProvider {

    val textStripData: TextStripData?

}
