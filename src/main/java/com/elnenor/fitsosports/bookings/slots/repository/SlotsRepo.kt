/*
 * Wraps the SlotsService calls for slot data and booking status, normalising the caller's query
 * map before each request. Both fetch methods move any "id" value to "fs_id", convert each booking
 * user's user_id from Double to Int, and return null when the call throws. The map passed in is
 * changed in place, so the caller sees these edits afterwards.
 */
package com.elnenor.fitsosports.bookings.slots.repository

import com.elnenor.fitsosports.bookings.slots.BookingStatusResponse
import com.elnenor.fitsosports.bookings.slots.SlotsResponse
import com.google.gson.internal.LinkedTreeMap

class SlotsRepo(val service: SlotsService){

    suspend fun fetchSlotsData(queries: HashMap<String, Any?>): SlotsResponse? {
        // The id is sent under "fs_id"
        (queries["id"] ?: queries["fs_id"])?.let { queries["fs_id"] = it }
        // "fs_id" is set before "id" is removed, so only "fs_id" is sent. If both keys are
        // present, the "id" value wins and overwrites "fs_id".
        queries.remove("id")
        val response = try {
            convertUserIdsToInt(queries)
            service.fetchSlots(queries)
        }catch (ex:Exception){
            ex.stackTrace
            null
        }
        return response
    }

    suspend fun fetchSlotsStatus(queries: HashMap<String, Any?>): BookingStatusResponse? {
        // The id is sent under "fs_id"
        (queries["id"] ?: queries["fs_id"])?.let { queries["fs_id"] = it }
        queries.remove("id")
        val response = try {
            convertUserIdsToInt(queries)
            service.fetchBookingStatus(queries)
        }catch (ex:Exception){
            ex.stackTrace
            null
        }
        return response
    }

    // Parsed numbers arrive as Double; booking users' ids are sent back as Int
    fun convertUserIdsToInt(queries: HashMap<String, Any?>): HashMap<String, Any?> {
        // If the value is missing or not a list, the map is left as it is. Each user map is edited
        // in place, so a user_id of 42.0 becomes 42.
        val bookingUsers = queries["booking_users"] as? List<*>
        bookingUsers?.forEach { user ->
            (user as? LinkedTreeMap<String, Any>)?.let { map ->
                (map["user_id"] as? Double)?.let { map["user_id"] = it.toInt() }
            } ?: (user as? HashMap<String, Any?>)?.let { map ->
                (map["user_id"] as? Double)?.let { map["user_id"] = it.toInt() }
            }
        }
        bookingUsers?.let { queries["booking_users"] = it }
        return queries
    }

    companion object
}
