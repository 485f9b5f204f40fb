/*
 * Supplies an optional separator color; SeparatorColorSource declares the identical property.
 */
package com.elnenor.uikit.organisms.snippets.rescards

import com.elnenor.uikit.data.ColorData

interface SeparatorColorProvider {

    val separatorColor : ColorData?

}
