/*
 * Turns one item JSON object into LanroVoJsonImpl by reading its type, choosing a target class for
 * it and parsing the payload stored under the key of the same name with the shared cached Gson.
 */
package com.elnenor.fitsosports.academy.slotSelection.data

import com.elnenor.fitsosports.bookings.slots.RowData
import com.elnenor.uikit.organisms.snippets.imagetext.v2type24.DetailsData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import shared.SharedResources
import java.lang.reflect.Type

class LanroVoJsonDeserialiser : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any {
        // The payload sits under a key equal to the type. For example,
        // {"type":"slots","slots":{...}} becomes a RowData.
        val type = json?.asJsonObject?.get(LanroVoJsonImpl.TYPE)?.asString
        val dataObject = json?.asJsonObject
        // Unknown types map to null, so the item keeps its type but carries no parsed data.
        val r_type = type?.let { typeOfT ->
            when (typeOfT) {
                LanroVoData.TYPE_CENTER_DETAILS -> object : TypeToken<DetailsData>() {}.type
                LanroVoData.TYPE_SLOTS -> object : TypeToken<RowData>() {}.type
                else -> null
            }
        }
        val data = type?.let { dataObject?.get(it) }
        // A missing cached model also leaves the data null instead of failing.
        val obj = r_type?.let { SharedResources.cachedModel?.gson()?.fromJson<Any>(data, it) }
        return LanroVoJsonImpl(type, obj)
    }
}
