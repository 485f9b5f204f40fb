/*
 * Pairs an item's type string with its parsed payload; the class-level adapter sends every Gson
 * read of it through LanroVoJsonDeserialiser, which looks up the TYPE key.
 */
package com.elnenor.fitsosports.academy.slotSelection.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(LanroVoJsonDeserialiser::class)
data class LanroVoJsonImpl(
    @Expose
    @SerializedName("type")
    val type: String? = null,

    val data: Any? = null

): Serializable {
    companion object {
        const val TYPE = "type"
        const val SLOTS = "slots"

    }
}
