package com.elnenor.uikit.data.video.timeDependant

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import km.a_2
import km.c_2

/**
 * Matched to the TITLE_DESCRIPTION_BUTTON type. Every field defaults to null, so a missing key
 * leaves it unset.
 */
class MediaSectionTitleDescriptionButtonModel(
    @a_2
    @c_2("title")
    val title: TextData? = null,

    @a_2
    @c_2("subtitle", alternate = ["description"])
    val description: TextData? = null,

    @a_2
    @c_2("button")
    val button: ButtonData? = null
) : VideoTimeDependantSectionItem() {
}
