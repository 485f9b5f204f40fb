package com.elnenor.fitsosports.kidsSports.data

import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.SnippetResponseData
import km.a_2
import km.c_2

/**
 * Results, footer and empty view may each be null; nothing here checks that at least one is
 * present.
 */
data class KidsSportsDetailData(
    @a_2
    @c_2("results")
    val results: List<SnippetResponseData>?,

    @a_2
    @c_2("footer")
    val footer: SnippetResponseData?,

    @a_2
    @c_2("empty_view")
    val emptyView: SnippetResponseData?
) : BaseTrackingData()
