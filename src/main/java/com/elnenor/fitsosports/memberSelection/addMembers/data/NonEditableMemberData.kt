/*
 * Carries a member's name and phone from JSON. Either may be null, and Serializable lets it travel
 * as a Serializable value.
 */
package com.elnenor.fitsosports.memberSelection.addMembers.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NonEditableMemberData(
        @SerializedName("name")
        @Expose
        val name: String?,
        @SerializedName("phone")
        @Expose
        val phone: String?
) : Serializable
