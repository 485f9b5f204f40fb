/*
 * Holds the optional placeholder text for a search field, read from the JSON key placeholder.
 */
package com.elnenor.uikit.pills

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchItem(
    @SerializedName("placeholder")
    @Expose
    private val placeholder: String?,
)
