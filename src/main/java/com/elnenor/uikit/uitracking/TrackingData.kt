/*
 * Models tracking data as Gson reads it: a table name, a shared payload string and per-event
 * payload names. EventNames keeps the tap, impression and served payloads in fields and any other
 * event keys in a map. Its custom deserializer fills these parts, and getPayload reads them back
 * by event key.
 */
package com.elnenor.uikit.uitracking

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.io.Serializable
import java.lang.reflect.Type
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class TrackingData(
    @SerializedName("table_name")
    @Expose
    val tableName: String? = null,
    @SerializedName("payload")
    @Expose
    var commonPayload: String? = null,
    @SerializedName("event_names")
    @Expose
    val eventNames: EventNames? = null
) : Serializable {

    @JsonAdapter(EventNamesDeserializer::class)
    class EventNames(
        @SerializedName(TAP)
        @Expose
        var tapPayload: String? = null,
        @SerializedName(IMPRESSION)
        @Expose
        var impressionPayload: String? = null,
        @SerializedName(SERVED)
        @Expose
        var servePayload: String? = null,
        var extraEventNames: MutableMap<String, String>? = null
    ) : Serializable {

        companion object {
            const val START = "start"
            const val PAUSE = "pause"
            const val PLAY = "play"
            const val COMPLETED = "completed"
            const val TAP = "tap"
            const val IMPRESSION = "impression"
            const val SERVED = "served"
            const val PAGE_DISMISS = "page_dismiss"
            const val PAGE_SUCCESS = "page_success"
            const val APPLY_CLICKED = "apply_click"
        }

        /**
         * Keys other than the three field keys, such as START or PAGE_DISMISS, are looked up in
         * extraEventNames. They return null when that map was never created.
         */
        fun getPayload(type: String): String? {
            return when (type) {
                TAP -> tapPayload
                IMPRESSION -> impressionPayload
                SERVED -> servePayload
                else -> extraEventNames?.get(type)
            }
        }
    }

    /**
     * A null json element yields an empty EventNames. A JSON null value leaves the field null, or
     * adds no map entry for other keys.
     */
    class EventNamesDeserializer : JsonDeserializer<EventNames> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): EventNames? {
            val jsonObj = json?.asJsonObject
            val eventNames = EventNames()
            jsonObj?.entrySet()?.forEach {
                when (it.key) {
                    EventNames.SERVED -> eventNames.servePayload = it.value?.takeIf { v -> !v.isJsonNull }?.asString
                    EventNames.TAP -> eventNames.tapPayload = it.value?.takeIf { v -> !v.isJsonNull }?.asString
                    EventNames.IMPRESSION -> eventNames.impressionPayload = it.value?.takeIf { v -> !v.isJsonNull }?.asString
                    else -> {
                        // The map is created on the first key that isn't a field key, even if that
                        // key's value is null. For example, {"tap":"a","start":"b","pause":null}
                        // gives tapPayload "a" and extraEventNames {"start":"b"}.
                        if (eventNames.extraEventNames == null) eventNames.extraEventNames =
                            HashMap()
                        it.value?.takeIf { v -> !v.isJsonNull }?.asString?.let { v ->
                            eventNames.extraEventNames!!.set(it.key, v)
                        }
                    }
                }
            }
            return eventNames
        }
    }
}
