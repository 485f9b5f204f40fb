/*
 * Holds the single, possibly null, member that an add-member action carries, mapped from the
 * "member" JSON key.
 */
package com.elnenor.fitsosports.memberSelection.selectMembers.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AddMemberActionData(@Expose @SerializedName("member") val member: Members?) : Serializable
