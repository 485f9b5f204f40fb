/*
 * Gson-mapped filter entry with a nullable id and a hasMore flag that stays false when the JSON
 * omits it.
 */
package com.elnenor.fitsosports.bookingsList.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Filters(
    @SerializedName("id") @Expose val id: String?,
    @SerializedName("has_more") @Expose val hasMore: Boolean = false
) : Serializable
