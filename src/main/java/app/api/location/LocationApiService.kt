/*
 * Declares Retrofit suspend calls for fetching a config payload, the details of a place, and place
 * suggestions for a search query. The details and suggestions calls each come in two forms: one
 * uses an absolute partner URL, and a V1 form uses a relative "/v1" path resolved against the
 * Retrofit base URL. The forms differ in their query keys, so callers must choose the matching
 * method. Retrofit leaves out any query parameter passed as null, so every argument is optional on
 * the wire.
 */
package app.api.location

import com.elnenor.commons.helpers.PhpConfigData
import com.elnenor.location.fetcher.data.LocationResponseData.Companion.LocationContainer
import com.elnenor.location.fetcher.data.LocationResponseData.Companion.LocationSuggestionsContainer
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface LocationApiService {
    @GET("https://www.sportsapp.example/api/v1/home/getConfig.json")
    suspend fun getConfig(): Response<PhpConfigData?>?

    @GET("https://api.partner.example/v2/sportsapp/location/get_details")
    suspend fun getLocationDetails(
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?,
        @Query("place_id") placeId: String?,
        @Query("place_name") placeName: String?,
        @Query("place_type") placeType: String?,
        @Query("entity_name") entityName: String?,
        @Query("display_subtitle") displaySubtitle: String?
    ): Response<LocationContainer?>

    /**
     * Sends longitude as "long" rather than "lon" and adds display_title, unlike
     * getLocationDetails.
     */
    @GET("/v1/location/get_details")
    suspend fun getLocationDetailsV1(
        @Query("lat") lat: Double?,
        @Query("long") long: Double?,
        @Query("place_id") placeId: String?,
        @Query("place_name") placeName: String?,
        @Query("place_type") placeType: String?,
        @Query("entity_name") entityName: String?,
        @Query("display_subtitle") displaySubtitle: String?,
        @Query("display_title") displayTitle: String?
    ): Response<LocationContainer?>

    @GET("https://api.partner.example/v2/sportsapp/location/get_suggestions")
    suspend fun getLocationSuggestions(
        @Query("q") query: String?,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?
    ): Response<LocationSuggestionsContainer?>

    /**
     * Sends the search text under the "text" key, where getLocationSuggestions uses "q".
     */
    @GET("/v1/location/get_suggestions")
    suspend fun getLocationSuggestionsV1(
        @Query("text") query: String?,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?
    ): Response<LocationSuggestionsContainer?>
}
