/*
 * Pairs a page type string with its parsed payload. The JsonAdapter annotation sends Gson through
 * SafetyPageJsonDeserializer, which sets pageData, since pageData has no serialized key of its
 * own.
 */
package com.elnenor.fitsosports.membership.safetyinfo.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(SafetyPageJsonDeserializer::class)
data class PageTypeData(
    @SerializedName(TYPE)
    @Expose
    val type: String?,

    val pageData: Any? = null

) : Serializable {

    companion object {
        const val TYPE = "type"

    }
}
