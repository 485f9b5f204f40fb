/*
 * Lets the span-configured grid layout manager look up adapter items by position, reading the
 * adapter through a shared reference on every call so that a later replacement of the adapter is
 * seen.
 */
package com.elnenor.uikit.utils

import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import kotlin.jvm.internal.Ref

class UniversalAdapterItemLookup(
    private val adapter: Ref.ObjectRef<UniversalAdapter>
) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(index: Int): Any? {
        return adapter.element.getItemOrNull(index)
    }
}
