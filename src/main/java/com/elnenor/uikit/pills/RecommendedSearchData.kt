/*
 * Auto-suggest card for recommended searches: a list of untyped items, plus a title, icon text and
 * display settings read from JSON.
 */
package com.elnenor.uikit.pills

import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The Kotlin defaults are snippet type 0 and two max lines, yet an explicit JSON null still leaves
 * either field null.
 */
data class RecommendedSearchData(
    @SerializedName("items")
    @Expose
    private val data: List<Any?>? = null,

    @SerializedName("title")
    @Expose
    private val titleData: TextData? = null,

    @SerializedName("icon_text")
    @Expose
    private val iconText: String? = null,

    @SerializedName("snippet_type")
    @Expose
    private val type: Int? = 0,

    @SerializedName("max_lines")
    @Expose
    private val maxLines: Int? = 2,
) : TypeData.AutoSuggestCard
