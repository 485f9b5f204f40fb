/*
 * Matches SeparatorColorProvider exactly, so one property satisfies both interfaces.
 */
package com.elnenor.uikit.organisms.snippets.rescards

import com.elnenor.uikit.data.ColorData

interface SeparatorColorSource {
    val separatorColor: ColorData?
}
