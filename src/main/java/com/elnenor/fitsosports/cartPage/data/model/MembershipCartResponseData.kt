package com.elnenor.fitsosports.cartPage.data.model

import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.SnippetResponseData
import km.a_2
import km.c_2

/**
 * response and emptyView can both be null, so callers need a fallback when neither is present.
 */
data class MembershipCartResponseData(
    @a_2 @c_2("status") val status: String? = null,
    @a_2 @c_2("message") val message: String? = null,
    @a_2 @c_2("response") val response: MembershipCartPageData?=null,
    @a_2 @c_2("empty_view") val emptyView: SnippetResponseData? = null,
): BaseTrackingData(){
    
}
