/*
 * Carries the optional icons, image, title and subtitle for a location row, plus a flag for adding
 * a letter image. Every field defaults to null or false.
 */
package com.elnenor.uikit.organisms.snippets.helper

import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData

data class LocationSnippetData(
    val firstActionIconFont: IconData? = null,
    val secondActionIconFont: IconData? = null,
    val image: ImageData? = null,
    val leftActionIconFont: IconData? = null,
    val locationTitle: TextData? = null,
    val locationSubtitle: TextData? = null,
    val shouldAddLetterImage: Boolean = false,
)
