/*
 * Feeds the span grid layout manager the item at a position, read on each call from the fragment's
 * adapter.
 */
package com.elnenor.fitsosports.baseClasses

import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class FragmentItemProvider(private val fragment: GenericFragment) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int) = fragment.adapter.getItemOrNull(position)
}
