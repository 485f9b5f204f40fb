/*
 * One selectable option on the medical consent page, with its id, title and selection state.
 */
package com.elnenor.fitsosports.membership.safetyinfo.data

import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MedicalConsentCheckData : Serializable {
    @Expose
    @SerializedName("id")
    val id: String? = null

    /**
     * Stays null, not false, when the JSON omits the key.
     */
    @Expose
    @SerializedName("is_selected")
    val isSelected: Boolean? = null

    @Expose
    @SerializedName("title")
    val title: TextData? = null
}
