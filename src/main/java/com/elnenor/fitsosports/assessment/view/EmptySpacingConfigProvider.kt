/*
 * Spacing decorator that returns null from every method for every position, so it supplies no
 * separator, padding, divider or item spacing value of its own; the fragment wraps it in a
 * HomeSpacingConfigurationExtensionProvider.
 */
package com.elnenor.fitsosports.assessment.view

import com.elnenor.uikit.organisms.snippets.helper.RvItemDecorator
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter

class EmptySpacingConfigProvider(adapter: UniversalAdapter) : RvItemDecorator {
    override fun isLineSeparator(position: Int): Boolean? {
        return null
    }

    override fun getTopPadding(position: Int): Int? {
        return null
    }

    override fun getBottomPadding(position: Int): Int? {
        return null
    }

    override fun hasDividerAbove(position: Int): Boolean? {
        return null
    }

    override fun hasDividerBelow(position: Int): Boolean? {
        return null
    }

    override fun getItemSpacing(position: Int): Int? {
        return null
    }

}
