package com.elnenor.uikit.organisms.snippets.calculation

import com.elnenor.uikit.data.text.TextData
import java.io.Serializable
import json.Expose
import json.SerializedName

/**
 * Title and subtitle pair; either is null when its key is absent.
 */
data class CalculationDataContainer(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?,
) : Serializable
