/*
 * Pairs a section "type" string with an untyped data payload; the @JsonAdapter annotation makes
 * Gson read the whole object through AddMemberJsonDeserialiser instead of by reflection.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(AddMemberJsonDeserialiser::class)
data class SectionJsonImpl(
    @Expose @SerializedName(TYPE) val type: String? = null,
    val data: Any? = null
) : Serializable {

    companion object {
        const val TYPE = "type"
    }
}
