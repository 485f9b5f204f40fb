/*
 * Gson model holding only the "postback_params" value as one nullable, unparsed string, and
 * Serializable like its sibling models.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SaveMemberAgeData(
    @Expose @SerializedName("postback_params") val postbackParams: String?
) : Serializable
