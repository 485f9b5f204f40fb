package com.elnenor.notifications.services.track

import notifications.ApiResponse
import oo.c_2
import oo.e_2
import oo.o_2
import oo.u_2
import retrofit2.Call

class TrackRegistry {

    internal interface TrackService {
        @e_2
        @o_2("push_received.json")
        fun sendTrack(@c_2("track_id") trackId: String, @c_2("action") action: String, @c_2("notification_displayed") displayed: Int, @u_2 extras: Map<String, String>): Call<ApiResponse>
    }

    companion object {
        /**
         * Maps track id to whether the notification was displayed. The messaging service's
         * onDestroy drains and clears it.
         */
        val pendingTracks = HashMap<String, Boolean>()
    }
}
