/*
 * Holds the Retrofit interface for track reports and the process-wide map of tracks that are
 * waiting to be reported once the messaging service is destroyed.
 */
package com.elnenor.notifications.services.track

import notifications.ApiResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap

class TrackRegistry {

    internal interface TrackService {
        @FormUrlEncoded
        @POST("push_received.json")
        fun sendTrack(@Field("track_id") trackId: String, @Field("action") action: String, @Field("notification_displayed") displayed: Int, @QueryMap extras: Map<String, String>): Call<ApiResponse>
    }

    companion object {
        val pendingTracks = HashMap<String, Boolean>()
    }
}
