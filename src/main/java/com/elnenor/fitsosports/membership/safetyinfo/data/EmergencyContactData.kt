/*
 * Carries the emergency contact page payload, a page title plus name and mobile inputs, read by
 * Gson and Serializable so the deserializer can store it as pageData.
 */
package com.elnenor.fitsosports.membership.safetyinfo.data

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.customeditinput.CustomEditInputTextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EmergencyContactData(
    @Expose
    @SerializedName("page_title")
    val pageTitle: TextData?,
    @Expose
    @SerializedName("name")
    val name: CustomEditInputTextData?,
    @Expose
    @SerializedName("mobile")
    val mobile: CustomEditInputTextData?
): Serializable
