/*
 * Supplies optional vertical subtitle listings; the list and entries may be null.
 */
package com.elnenor.uikit.organisms.snippets.rescards

import com.elnenor.uikit.data.listing.VerticalSubtitleListingData

interface VerticalSubtitlesProvider {

    val verticalSubtitles: List<VerticalSubtitleListingData?>?
}
