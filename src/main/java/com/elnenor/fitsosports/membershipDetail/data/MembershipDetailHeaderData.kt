package com.elnenor.fitsosports.membershipDetail.data

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.fitsoheader1.GarraniaHeaderSnippetType1Data
import km.a_2
import km.c_2

/**
 * Adds only pageTitle to the inherited header fields; it defaults to null.
 */
class MembershipDetailHeaderData: GarraniaHeaderSnippetType1Data() {

    @a_2
    @c_2("page_title")
    val pageTitle: TextData? = null

}
