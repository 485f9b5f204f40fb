package com.elnenor.fitsosports.academy.slotSelection.data

import km.a_2
import km.b_2
import km.c_2
import java.io.Serializable

/**
 * data has no mapping of its own and is filled only by the deserialiser.
 */
@b_2(LanroVoJsonDeserialiser::class)
data class LanroVoJsonImpl(
    @a_2
    @c_2("type")
    val type: String? = null,

    val data: Any? = null

): Serializable {
    companion object {
        /**
         * Key name the deserialiser reads to pick the payload class.
         */
        const val TYPE = "type"
        const val SLOTS = "slots"

    }
}
