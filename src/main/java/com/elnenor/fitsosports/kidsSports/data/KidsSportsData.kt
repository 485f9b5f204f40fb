package com.elnenor.fitsosports.kidsSports.data

import com.elnenor.fitsosports.utils.tabUtils.KidsTabsData
import com.elnenor.uikit.data.action.HeaderData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.SnippetResponseData
import km.a_2
import km.c_2
import java.util.ArrayList

/**
 * Every field is nullable, so a response without header, empty view or tabs still builds this
 * object; callers handle each absence.
 */
data class KidsSportsData(
    @a_2
    @c_2("header")
    val header: HeaderData?,

    @a_2
    @c_2("empty_view")
    val emptyView: SnippetResponseData?,

    @a_2
    @c_2("tabs")
    val tabList: ArrayList<KidsTabsData>?
) : BaseTrackingData()
