/*
 * Holds the colours and indicator type for a paging indicator, read from JSON.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type19

import com.elnenor.uikit.data.ColorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so any JSON key may be left out.
 */
class PagingConfig (
    @SerializedName("selected_color") @Expose val selectedColor: ColorData? = null,
    @SerializedName("un_selected_color") @Expose val unSelectedColor: ColorData? = null,
    @SerializedName("indicator_type") @Expose val indicatorType: String? = null
) : Serializable
