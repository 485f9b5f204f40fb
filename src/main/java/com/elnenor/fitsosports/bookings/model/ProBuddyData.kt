/*
 * Gson-mapped pro buddy section that SelectUserData reads from pro_buddy_details: a list of buddy
 * items plus header, title, details and button data, each nullable so a missing key deserialises
 * to null.
 */
package com.elnenor.fitsosports.bookings.model

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.snippets.BuddyItemSnippetData
import com.elnenor.uikit.snippets.ProBuddyDetailData
import com.elnenor.uikit.snippets.ProBuddyHeaderData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class ProBuddyData(
    @SerializedName("pro_buddy_list") @Expose val buddyList: ArrayList<BuddyItemSnippetData>?,
    @SerializedName("header") @Expose val header: ProBuddyHeaderData?,
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("details") @Expose val details: ProBuddyDetailData?,
    @SerializedName("button") @Expose val button: ButtonData?
) :
    Serializable
