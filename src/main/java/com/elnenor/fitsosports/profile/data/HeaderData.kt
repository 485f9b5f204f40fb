/*
 * Header payload that adds one membership and a list of memberships to the title, subtitles and
 * profile image inherited from ProfileBaseHeaderData.
 */
package com.elnenor.fitsosports.profile.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The generated equals, hashCode and copy cover only these two properties, not the inherited
 * header fields.
 */
data class HeaderData(
    @SerializedName("membership_data")
    @Expose
    val membershipData: ProfileMembershipData?,
    @SerializedName("membership_list")
    @Expose
    val membershipList: List<ProfileMembershipData>?) : ProfileBaseHeaderData()
