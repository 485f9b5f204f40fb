package com.elnenor.fitsosports.membershipDetail.data

import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.SnippetResponseData
import km.a_2
import km.c_2

/**
 * Every section is nullable, so callers must handle a response where results, header, footer or
 * emptyView is absent.
 */
data class MembershipDetailData(@a_2 @c_2("results") val results: List<SnippetResponseData>?,
                                @a_2 @c_2("header") val header: MembershipDetailHeaderData?,
                                @a_2 @c_2("footer") val footer: SnippetResponseData?,
                                @a_2 @c_2("empty_view") val emptyView: SnippetResponseData?
): BaseTrackingData()
