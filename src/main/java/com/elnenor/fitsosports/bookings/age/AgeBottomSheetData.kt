/*
 * Holds the content of the age-entry bottom sheet as Gson maps it from JSON keys; every part is
 * nullable, so a missing key leaves that part null instead of failing the parse.
 */
package com.elnenor.fitsosports.bookings.age

import com.elnenor.fitsosports.cartPage.HeaderData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.customeditinput.CustomEditInputTextData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AgeBottomSheetData(
    @Expose
    @SerializedName("header")
    val header: HeaderData?,
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("age_field")
    val ageField: CustomEditInputTextData?,
    @Expose
    @SerializedName("footer")
    val footer: SnippetResponseData?,
    ) : Serializable
