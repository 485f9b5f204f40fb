/*
 * A section made of a type key and its parsed payload. @JsonAdapter sends Gson parsing through
 * APJsonDeserialiser, which uses these constants both as type values and as the JSON member names
 * that hold each payload.
 */
package com.elnenor.fitsosports.academy.baseClasses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(APJsonDeserialiser::class)
data class APSectionJsonImpl(@Expose
                             @SerializedName(TYPE)
                             val type: String ? = null,
                             val data: Any? = null): Serializable {
    companion object {
        const val TYPE = "type"
        const val START_DATE = "start_date"
        const val PERSONAL_INFO = "personal_info"
        const val CENTER_TIME = "center_time"
        const val RECOMMENDED_PLAN = "recommended_plan"
    }
}
