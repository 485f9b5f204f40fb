/*
 * Bundles the filter data for one result list: the modal filter setup, the rail filter items shown
 * as pills, and a colour config applied to those pills.
 */
package com.elnenor.uikit.pills

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The list key and colour config default to null, so they may be left out in both JSON and Kotlin
 * calls.
 */
data class FilterInfo(

    @SerializedName("modal_filters")
    @Expose
    val filterDialogObject: FilterDialogObject?,

    @SerializedName("rail_filters")
    @Expose
    val railFilters: List<FilterObject.FilterItem>?,

    @SerializedName("filter_list_key")
    @Expose
    private val filterListKey: String? = null,

    @SerializedName("rail_filters_config")
    @Expose
    val railFilterColorConfig: FilterObject.RailFilterColorConfig? = null,
)
