/*
 * Pairs a type tag with its decoded payload. The JsonAdapter annotation makes Gson build every
 * instance through DefaultJsonDeserializer instead of by field reflection.
 */
package com.elnenor.uikit.utils.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(DefaultJsonDeserializer::class)
class DefaultJsonGenericDataImpl(@Expose @SerializedName(TYPE) val type: String? = null, val data: Any? = null) : Serializable {
    companion object {
        const val TYPE = "type"
    }
}
