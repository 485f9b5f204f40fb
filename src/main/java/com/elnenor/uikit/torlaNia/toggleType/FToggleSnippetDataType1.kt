/*
 * Holds the title, subtitle and right toggle button of a toggle snippet, each mapped from the JSON
 * key named in its annotation.
 */
package com.elnenor.uikit.torlaNia.toggleType

import com.elnenor.uikit.data.button.ToggleButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so an empty instance is valid and a missing key
 * leaves its field null.
 */
data class FToggleSnippetDataType1(
        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,

        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData? = null,

        @SerializedName("right_toggle_button")
        @Expose
        val toggleButton: ToggleButtonData? = null
) : BaseTrackingData(), UniversalRvData
