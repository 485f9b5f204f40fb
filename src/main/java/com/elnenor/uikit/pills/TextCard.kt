/*
 * Auto-suggest card with an optional title and subtitle, read from the JSON keys title and
 * subtitle.
 */
package com.elnenor.uikit.pills

import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TextCard(
    @SerializedName("title")
    @Expose
    private val title: TextData?,

    @SerializedName("subtitle")
    @Expose
    private val subTitle: TextData?,
) : TypeData.AutoSuggestCard
