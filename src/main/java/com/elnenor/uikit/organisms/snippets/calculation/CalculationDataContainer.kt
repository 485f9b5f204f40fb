/*
 * Holds an optional title and subtitle, read by Gson from the "title" and "subtitle" keys, for one
 * half of a calculation cell.
 */
package com.elnenor.uikit.organisms.snippets.calculation

import com.elnenor.uikit.data.text.TextData
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CalculationDataContainer(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?,
) : Serializable
