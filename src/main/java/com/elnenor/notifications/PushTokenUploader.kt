/*
 * Sends the push token, plus the user ID when one above 0 is stored, to the backend and remembers
 * what was accepted. The call is synchronous, so it blocks its thread, and a network failure
 * surfaces as IOException.
 */
package com.elnenor.notifications

import api.ApiClient
import com.elnenor.commons.helpers.PreferenceStore
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import java.io.IOException

object PushTokenUploader {
    var pendingUpload: Call<PushInfoData>? = null

    @Throws(IOException::class)
    fun uploadPushToken(gcmToken: String): Boolean {
        val localGcmToken = PreferenceStore.getString("fcm_token_local", "")
        val userId = PreferenceStore.getInt("userId", 0)

        // The cache key is token plus user ID, e.g. abc with user 42 gives abc42, so a user change
        // forces an upload.
        if (localGcmToken == gcmToken + userId) return true

        val params = HashMap<String, Any>()
        params["fcm_token"] = gcmToken
        if (userId > 0) {
            params["user_id"] = userId
        }

        val pushInfoApi = ApiClient.create(PushInfoApi::class.java)
        pendingUpload = pushInfoApi.uploadPushInfo(params)
        val response = pendingUpload?.execute()
        val pushInfoData = response?.body()
        // Needs HTTP success and a body status of success; otherwise nothing is stored and false
        // is returned.
        if (response != null && response.isSuccessful && pushInfoData?.pushInfoStatus?.status == "success") {
            PreferenceStore.putString("fcm_token_local", gcmToken + userId)
            PreferenceStore.putString("fcm_token", gcmToken)
            return true
        }
        return false
    }

    interface PushInfoApi {
        @POST("v1/user/uploadPushInfo")
        fun uploadPushInfo(@Body params: HashMap<String, Any>): Call<PushInfoData>
    }
}
