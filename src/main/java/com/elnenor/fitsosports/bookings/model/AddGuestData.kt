/*
 * Gson-mapped add_guest_data object: a guest snippet, an error text, or neither, each null when
 * the JSON omits the key.
 */
package com.elnenor.fitsosports.bookings.model

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddGuestData(
    @SerializedName("guest_data") @Expose val guestData: SnippetResponseData? = null,
    @SerializedName("error_data") @Expose val errorData: TextData? = null
) : Serializable
