/*
 * Extends the header snippet data with a page title read from the JSON key page_title.
 */
package com.elnenor.fitsosports.membershipDetail.data

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.fitsoheader1.GarraniaHeaderSnippetType1Data
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MembershipDetailHeaderData: GarraniaHeaderSnippetType1Data() {

    @Expose
    @SerializedName("page_title")
    val pageTitle: TextData? = null

}
