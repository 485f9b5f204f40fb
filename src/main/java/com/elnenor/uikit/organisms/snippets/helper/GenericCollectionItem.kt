/*
 * Collection item contract that joins the snippet marker, background color and span layout roles,
 * and takes its item span from getSectionItemSpan.
 */
package com.elnenor.uikit.organisms.snippets.helper

import com.elnenor.uikit.data.ColorData

interface GenericCollectionItem : SnippetMarker, BackgroundColorProvider, SpanLayoutProvider {
    override var bgColor: ColorData?

    override fun getItemSpan(spanCount: Int): Int = getSectionItemSpan(spanCount)

    override var spanLayoutConfig: SpanLayoutConfig?
}
