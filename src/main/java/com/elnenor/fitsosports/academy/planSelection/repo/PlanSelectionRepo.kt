/*
 * Calls the plan-selection service and returns its parsed body, or logs an error and returns null.
 */
package com.elnenor.fitsosports.academy.planSelection.repo

import com.elnenor.fitsosports.academy.planSelection.data.PlanSelectionData
import logging.CrashLogger as ErrorLogger

class PlanSelectionRepo(private val service: PlanSelectionService) {
    suspend fun getPlans(param: HashMap<String, Any?>): PlanSelectionData? {
        val response = service.getPlans(param)
        // Retrofit gives a null body for non-2xx responses, so HTTP errors reach this branch;
        // network exceptions still propagate.
        return if (response.body() != null) {
            response.body()
        } else {
            ErrorLogger.getInstance().log("Error while getting plan selection data")
            null
        }
    }
}
