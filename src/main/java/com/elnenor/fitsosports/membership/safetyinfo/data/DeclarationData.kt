/*
 * Holds the payload of a declaration safety page, which Gson fills from JSON; every field is
 * nullable and stays null when its key is absent.
 */
package com.elnenor.fitsosports.membership.safetyinfo.data

import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DeclarationData : Serializable {
    @Expose
    @SerializedName("title")
    val title: TextData? = null

    @Expose
    @SerializedName("page_title")
    val pageTitle: TextData? = null

    @Expose
    @SerializedName("id")
    val id: String? = null

    @Expose
    @SerializedName("floating_action")
    val floatingAction: FloatingAction? = null
}
