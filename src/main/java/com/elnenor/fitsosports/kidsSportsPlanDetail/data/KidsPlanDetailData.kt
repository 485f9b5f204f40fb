package com.elnenor.fitsosports.kidsSportsPlanDetail.data

import com.elnenor.fitsosports.utils.tabUtils.KidsTabsData
import com.elnenor.uikit.data.action.HeaderData
import com.elnenor.uikit.snippets.SnippetResponseData
import km.a_2
import km.c_2
import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization fails at runtime if any field holds an object that is not Serializable.
 */
data class KidsPlanDetailData(

    @a_2
    @c_2("header")
    val headerData: HeaderData?,

    @a_2
    @c_2("results")
    val result: List<SnippetResponseData>?,

    @a_2
    @c_2("empty_view")
    val emptyView: SnippetResponseData?,

    @a_2
    @c_2("tabs")
    val tabsData: ArrayList<KidsTabsData>?,

    @a_2
    @c_2("footer")
    val footer: SnippetResponseData?,

    @a_2
    @c_2("facility_carousel")
    val facilityCarouselData: List<SnippetResponseData>?,

    @a_2
    @c_2("selected_tab_type")
    val selectedTabType: String?

) : Serializable
