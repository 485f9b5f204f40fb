/*
 * Java-Serializable model for the kids plan detail response, combining the header, result
 * snippets, empty-state snippet, tabs, footer, facility carousel and the type of the selected tab.
 */
package com.elnenor.fitsosports.kidsSportsPlanDetail.data

import com.elnenor.fitsosports.utils.tabUtils.KidsTabsData
import com.elnenor.uikit.data.action.HeaderData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Unlike KidsSportsData, this class extends no tracking base. Every property is nullable, so any
 * key missing from the response is left null. selectedTabType stays a raw string from the server.
 */
data class KidsPlanDetailData(

    @Expose
    @SerializedName("header")
    val headerData: HeaderData?,

    @Expose
    @SerializedName("results")
    val result: List<SnippetResponseData>?,

    @Expose
    @SerializedName("empty_view")
    val emptyView: SnippetResponseData?,

    @Expose
    @SerializedName("tabs")
    val tabsData: ArrayList<KidsTabsData>?,

    @Expose
    @SerializedName("footer")
    val footer: SnippetResponseData?,

    @Expose
    @SerializedName("facility_carousel")
    val facilityCarouselData: List<SnippetResponseData>?,

    @Expose
    @SerializedName("selected_tab_type")
    val selectedTabType: String?

) : Serializable
