package com.elnenor.fitsosports.utils.tabUtils

import com.elnenor.uikit.snippets.SnippetResponseData
import java.io.Serializable
import km.a_2
import km.c_2

/**
 * Serializable, so every field type, including SnippetResponseData, must be serializable too.
 */
data class SectionListItem(
        @a_2 @c_2("section_header") val sectionHeaderData: SnippetResponseData?,
        @a_2 @c_2("number_of_rows_to_show") val collapseCount: Int?,
        @a_2 @c_2("items") val items: List<SnippetResponseData>?
) : Serializable
