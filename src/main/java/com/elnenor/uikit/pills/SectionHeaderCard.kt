/*
 * Auto-suggest card for a section header with a title and a subtitle. Both are non-null in Kotlin,
 * but Gson can still leave them null when a key is missing.
 */
package com.elnenor.uikit.pills

import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SectionHeaderCard(
    @SerializedName(
        "title"
    )
    @Expose
    private val header: TextData,

    @SerializedName(
        "subtitle"
    )
    @Expose
    private val headerSectionTitle: TextData
) : TypeData.AutoSuggestCard
