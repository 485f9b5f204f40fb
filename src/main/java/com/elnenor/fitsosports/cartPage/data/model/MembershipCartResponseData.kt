/*
 * Gson envelope for the membership cart response. It holds status and message strings, the page
 * body under response, and an empty_view snippet, all nullable. It extends BaseTrackingData.
 */
package com.elnenor.fitsosports.cartPage.data.model

import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MembershipCartResponseData(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("response") val response: MembershipCartPageData?=null,
    @Expose @SerializedName("empty_view") val emptyView: SnippetResponseData? = null,
): BaseTrackingData(){
    
}
