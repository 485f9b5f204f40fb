package com.elnenor.fitsosports.userMembership.data

import com.elnenor.uikit.data.action.HeaderData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.SnippetResponseData
import km.a_2
import km.c_2

/**
 * Every field is nullable, so a response missing any key still builds; callers must null-check
 * each.
 */
class YourMembershipData(
    @c_2("results") @a_2 val results: List<SnippetResponseData>?,
    @c_2("header") @a_2 val header: HeaderData?,
    @c_2("has_more") @a_2 val hasMore: Boolean?,
    @c_2("footer") @a_2 val footer: SnippetResponseData?,
    @c_2("empty_view") @a_2 val emptyView: SnippetResponseData?
) : BaseTrackingData()
