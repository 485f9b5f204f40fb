/*
 * Gives the home list's item decoration a background color for each adapter position, taken from
 * the item's own bgColor.
 */
package com.elnenor.fitsosports.home.view

import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.SpacingBackgroundProvider
import com.elnenor.uikit.organisms.snippets.helper.BackgroundItemDecoration.BackgroundColorProvider2
import com.elnenor.uikit.utils.resolveColor

class HomeBackgroundColorProvider(
    private val fragment: HomeFragment
) : BackgroundColorProvider2 {
    override fun getBackgroundColor(position: Int): Int? {
        val item = fragment.adapter.getItemOrNull(position)
        // A color is returned only when the item provides bgColor and does not set
        // shouldAddBGColorOfSpacing to false; otherwise, or when the fragment has no context, the
        // result is null.
        return (item as? BackgroundColorProvider)?.bgColor?.takeIf {
            (item as? SpacingBackgroundProvider)?.shouldAddBGColorOfSpacing != false
        }?.let {
            fragment.context?.resolveColor(it)
        }
    }
}
