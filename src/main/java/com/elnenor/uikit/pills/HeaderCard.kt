/*
 * Auto-suggest card that carries a single required title text, read from the JSON key title.
 */
package com.elnenor.uikit.pills

import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HeaderCard(
    @SerializedName(
            "title"
    )
    @Expose
    private val textData: TextData
) : TypeData.AutoSuggestCard
