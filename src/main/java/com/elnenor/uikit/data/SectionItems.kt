/*
 * Pairs a section's closed and expanded EditInfoSection read from JSON; either is null when its
 * key is missing.
 */
package com.elnenor.uikit.data

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SectionItems(
    @SerializedName("closed_state") @Expose val closedState: EditInfoSection?,
    @SerializedName("expanded_state") @Expose val expandedState: EditInfoSection?
) : Serializable
