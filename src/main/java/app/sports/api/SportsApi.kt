/*
 * Retrofit interface with three suspend POST calls that each send a map body and return
 * SportsData. Two paths are relative to the client's base URL with ids filled in, while
 * getFacilityDetails uses an absolute URL, which Retrofit calls as given.
 */
package app.sports.api

import com.elnenor.fitsosports.bookings.repository.SportsData
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SportsApi {
    /**
     * A null courseId is left out of the query string; other values are sent as their string form.
     */
    @POST("v1/facility_sport/facility/{facility_id}")
    suspend fun getFacilityCourseDetails(
        @Path("facility_id") id: String,
        @Query("course_id") courseId: Any?,
        @Body params: HashMap<String, Any>
    ): SportsData

    @POST("https://www.sports-booking.example/api/v1/facility_sport/facilityDetails.json")
    suspend fun getFacilityDetails(
        @Body params: HashMap<String, Any>
    ): SportsData

    @POST("v1/facility_sport/sport/{sports_id}")
    suspend fun getSportDetails(
        @Path("sports_id") id: String,
        @Body params: HashMap<String, Any>
    ): SportsData
}
