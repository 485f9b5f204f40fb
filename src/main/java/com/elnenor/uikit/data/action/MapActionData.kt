/*
 * Map action that carries a latitude and a longitude. Both are nullable, so either coordinate may
 * be missing.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MapActionData(
    @SerializedName("latitude") @Expose val latitude: Double?,
    @SerializedName("longitude") @Expose val longitude: Double?
    ) : ActionData
