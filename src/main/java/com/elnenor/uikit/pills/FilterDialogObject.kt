/*
 * Holds the modal filter setup read from JSON by Gson: a title, the filter button state, the list
 * of filter containers, and optional leading and trailing buttons.
 */
package com.elnenor.uikit.pills

import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so JSON missing any key still parses; only the three button states are
 * public properties.
 */
data class FilterDialogObject(

    @SerializedName("title")
    @Expose
    private val title: TextData?,

    @SerializedName("filter_button_state")
    @Expose
    val filterButtonState: FilterObject.FilterButtonState?,

    @SerializedName("modals")
    @Expose
    private val filterContainerList: List<FilterObject.FilterContainer>?,

    @SerializedName("leading_filter_button")
    @Expose
    val leadingFilterButtonState: FilterObject.FilterButtonState?,

    @SerializedName("trailing_filter_button")
    @Expose
    val trailingFilterButtonState: FilterObject.FilterButtonState?
)
