/*
 * Gson model for the information-for response, holding a header, a footer snippet and a user list,
 * plus the tracking fields from BaseTrackingData. All three fields are nullable, so absent keys
 * are allowed.
 */
package com.elnenor.fitsosports.safetyInfo.informationFor

import com.elnenor.uikit.data.action.HeaderData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.InformationForSnippetData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName


data class InformationForData(

    @SerializedName("header")
    @Expose
    val header: HeaderData?,
    @SerializedName("footer")
    @Expose
    val footer: SnippetResponseData?,
    @SerializedName("users_list")
    @Expose
    val usersList: List<InformationForSnippetData>?

) : BaseTrackingData()
