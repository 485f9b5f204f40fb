/*
 * Supplies optional horizontal subtitles; the list and entries may be null.
 */
package com.elnenor.uikit.organisms.snippets.rescards

import com.elnenor.uikit.data.text.TextData

interface HorizontalSubtitlesProvider {

    val horizontalSubtitles: List<TextData?>?

}
