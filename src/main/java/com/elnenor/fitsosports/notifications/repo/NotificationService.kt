/*
 * Declares the two notification endpoints for Retrofit to implement. Both return the raw Response,
 * so NotificationRepo can inspect the status and body itself.
 */
package com.elnenor.fitsosports.notifications.repo

import com.elnenor.fitsosports.notifications.data.NotificationData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.Response
import java.util.HashMap

interface NotificationService {

    /**
     * The map is sent as the request body, with its keys exactly as NotificationRepo puts them.
     */
    @POST("v1/notification/markNotificationReadStatus")
    suspend fun markNotificationReadStatus(@Body map: HashMap<String, Any>): Response<NotificationData>

    @GET("v1/notification/getNotificationsForUser")
    suspend fun fetchNotifications(
        @Query("start") start: Int,
        @Query("count") count: Int,
        @Query("user_id") userId: String,
    ): Response<NotificationData>
}
