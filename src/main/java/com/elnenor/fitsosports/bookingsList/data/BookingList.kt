/*
 * Gson-mapped section of a bookings list: a background colour, a header snippet and the result
 * snippets, each null when the JSON omits it.
 */
package com.elnenor.fitsosports.bookingsList.data

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookingList(
    @SerializedName("bg_color") @Expose val bgColor: ColorData?,
    @SerializedName("header") @Expose val headerData: SnippetResponseData?,
    @SerializedName("results") @Expose val results: List<SnippetResponseData>?
) : Serializable
