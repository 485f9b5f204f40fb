/*
 * Groups the member entries with a default section item. Either part is null when its JSON key is
 * absent.
 */
package com.elnenor.fitsosports.memberSelection.selectMembers.data

import com.elnenor.uikit.snippets.BuyingForItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MembersData(
    @Expose @SerializedName("members") val members: List<Members>?,
    @Expose @SerializedName("default_section") val defaultSection: BuyingForItemData?
) :Serializable
