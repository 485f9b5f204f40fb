package com.elnenor.fitsosports.safetyInfo.informationFor

import com.elnenor.uikit.data.action.HeaderData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.InformationForSnippetData
import com.elnenor.uikit.snippets.SnippetResponseData

import km.a_2
import km.c_2

/**
 * Every field is nullable, so callers must handle a response that lacks the header, footer or
 * users list.
 */
data class InformationForData(

    @c_2("header")
    @a_2
    val header: HeaderData?,
    @c_2("footer")
    @a_2
    val footer: SnippetResponseData?,
    @c_2("users_list")
    @a_2
    val usersList: List<InformationForSnippetData>?

) : BaseTrackingData()
