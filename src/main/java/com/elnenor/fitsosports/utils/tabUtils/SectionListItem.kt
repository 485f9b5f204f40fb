/*
 * Gson model for one tab section: optional header snippet, number of rows to show, and snippet
 * items; Serializable, so the snippet data must serialize too.
 */
package com.elnenor.fitsosports.utils.tabUtils

import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SectionListItem(
        @Expose @SerializedName("section_header") val sectionHeaderData: SnippetResponseData?,
        @Expose @SerializedName("number_of_rows_to_show") val collapseCount: Int?,
        @Expose @SerializedName("items") val items: List<SnippetResponseData>?
) : Serializable
