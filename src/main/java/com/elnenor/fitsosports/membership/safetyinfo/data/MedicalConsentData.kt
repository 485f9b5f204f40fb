/*
 * Payload of the consent form page: headings, a declaration statement and the list of consent
 * options. Gson maps JSON keys through SerializedName, so property names here differ from the
 * keys, such as page_title into title.
 */
package com.elnenor.fitsosports.membership.safetyinfo.data

import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class MedicalConsentData : Serializable {
    @Expose
    @SerializedName("page_title")
    val title: TextData? = null

    @Expose
    @SerializedName("page_subtitle")
    val subtitle: TextData? = null

    /**
     * Gson accepts either spelling of this key.
     */
    @Expose
    @SerializedName("declaration_statement", alternate = ["declartation_statement"])
    val declaration: TextData? = null

    @Expose
    @SerializedName("medical_consent_options")
    val medicalConsentOptions: ArrayList<MedicalConsentCheckData>? = null
}
