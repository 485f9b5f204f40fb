/*
 * Gson model for the academy tabs response, holding a page header, an empty-state snippet and the
 * list of tabs.
 */
package com.elnenor.fitsosports.kidsSports.data

import com.elnenor.fitsosports.utils.tabUtils.KidsTabsData
import com.elnenor.uikit.data.action.HeaderData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every property is nullable, so a response that lacks any of these keys still parses and the
 * caller must handle the null.
 */
data class KidsSportsData(
    @Expose
    @SerializedName("header")
    val header: HeaderData?,

    @Expose
    @SerializedName("empty_view")
    val emptyView: SnippetResponseData?,

    @Expose
    @SerializedName("tabs")
    val tabList: ArrayList<KidsTabsData>?
) : BaseTrackingData()
