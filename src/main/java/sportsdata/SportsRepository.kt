/*
 * Loads sports data through SportsServiceHolder, choosing one of two endpoints from stored
 * preference values.
 */
package sportsdata

import app.sports.api.SportsServiceHolder
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.bookings.repository.SportsData

class SportsRepository(val sportsApiHelper: SportsServiceHolder) {
    suspend fun fetchSports(map: HashMap<String,Any>): SportsData? {
       // course_id is taken out of the map so the course-details call gets it only as its own
       // argument; the facility-details call drops it.
       val categoryId = map["course_id"]
        map.remove("course_id")

        if(PreferenceStore.getString("product_type","")=="masterkey"
            && PreferenceStore.getBoolean("is_trial_active",false)
            && PreferenceStore.getBoolean("should_call_php_for_center_details",false)){
            map.put("is_trial_active",
                PreferenceStore.getBoolean("is_trial_active",false))
            // Last sport key with a taken trial, 0 when there is none
            var trialTakenForSport = 0
            // Every key goes through toInt, so the result is the key seen last, and a key that is
            // not a number makes toInt throw.
            PreferenceStore.cache.keys.forEach { trialTakenForSport = it.toInt() }
            map.put("trial_taken_for_sport", trialTakenForSport)
            return sportsApiHelper.service.getFacilityDetails(map)
        }else{
            // A missing or non-String id becomes an empty string.
            return sportsApiHelper.service.getFacilityCourseDetails((map["id"] as? String)?:"",categoryId,map)
        }
    }
    suspend fun fetchSportsDetails(map: HashMap<String,Any>): SportsData? = sportsApiHelper.service.getSportDetails((map["id"] as? String)?:"",map)


}
