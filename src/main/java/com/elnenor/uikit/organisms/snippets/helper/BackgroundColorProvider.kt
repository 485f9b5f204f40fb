package com.elnenor.uikit.organisms.snippets.helper

import com.elnenor.uikit.data.ColorData

/**
 * Data whose background colour a list can read and set, for example to paint the spacing between
 * items in the item's colour.
 */
interface BackgroundColorProvider {
    var bgColor: ColorData?
}
