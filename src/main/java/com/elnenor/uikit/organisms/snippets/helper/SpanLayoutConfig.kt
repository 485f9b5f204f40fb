/*
 * Holds an optional section count and layout type as an immutable Serializable value that can only
 * be built through create.
 */
package com.elnenor.uikit.organisms.snippets.helper

import java.io.Serializable

class SpanLayoutConfig private constructor(
    val layoutSectionCount: Int?,
    val layoutType: String?
) : Serializable {

    companion object {
        fun create(layoutSectionCount: Int?, layoutType: String?) = SpanLayoutConfig(layoutSectionCount, layoutType)
    }
}
