/*
 * Fetches academy slot data through the service after dropping null query values, and logs and
 * returns null when the response has no body.
 */
package com.elnenor.fitsosports.academy.slotSelection.repo

import com.elnenor.fitsosports.academy.slotSelection.data.LanroVoData
import java.util.HashMap
import logging.CrashLogger as ErrorLogger

class LanroVoRepo(private val service: LanroVoService) {

    suspend fun getSlots(params: HashMap<String, Any?>): LanroVoData? {
        // Retrofit refuses null values in a query map.
        val request = HashMap<String, Any>().apply { params.forEach { (k, v) -> if (v != null) put(k, v) } }
        // Retrofit's body() is null for non-2xx responses as well as for empty ones, so both cases
        // take this logging path.
        return service.getSlots(request).body() ?: run {
        ErrorLogger.getInstance().log("Error while getting academy slots data")
        return null
    }
}
}
