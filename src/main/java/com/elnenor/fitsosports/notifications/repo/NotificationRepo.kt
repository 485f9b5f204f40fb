/*
 * Fetches and updates notifications on the IO dispatcher through NotificationService, turning each
 * HTTP outcome into a Resource. Both methods follow the same path. A successful response with a
 * body becomes success, and a failed response or a missing body becomes error with the HTTP
 * message. Any thrown exception is logged to CrashLogger and becomes error with its message.
 */
package com.elnenor.fitsosports.notifications.repo

import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.app.repository.ErrorMessageBuilder
import com.elnenor.fitsosports.notifications.data.NotificationData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.CrashLogger
import java.util.HashMap

class NotificationRepo(private val notificationService: NotificationService) {

    /**
     * start and count pass through unchanged as paging parameters; the user is read from stored
     * preferences, not taken from the caller.
     */
    suspend fun getNotification(start: Int, count: Int): Resource<NotificationData> {
        return withContext(Dispatchers.IO) {
            try {
                // If no userId is stored, the default 0 given here is used, so the request then
                // goes out as user_id=0.
                val userId = PreferenceStore.getInt("userId", 0).toString()
                val response = notificationService.fetchNotifications(start, count, userId)
                if (response.isSuccessful) {
                    // A 2xx response with a null body is not treated as success and falls through
                    // to the error below.
                    response.body()?.let { notificationData ->
                        return@withContext Resource.success(notificationData)
                    }
                }
                return@withContext Resource.error(response.message(), null)
            } catch (e: Exception) {
                CrashLogger.getInstance().log(ErrorMessageBuilder.appendMessage(e, StringBuilder("Exception when getting data ")) ?: "")
                return@withContext Resource.error(e.message, null)
            }
        }
    }

    suspend fun markNotificationRead(
        notificationId: String?,
        isRead: Boolean?,
        markAllRead: Boolean?
    ): Resource<NotificationData> {
        return withContext(Dispatchers.IO) {
            try {
                val requestData = HashMap<String, Any>()
                // Only non-null arguments become body keys. A non-numeric id makes toInt throw
                // NumberFormatException, which the catch turns into an error.
                notificationId?.let { requestData["notification_id"] = it.toInt() }
                isRead?.let { requestData["is_read"] = it }
                markAllRead?.let { requestData["mark_all"] = it }
                val response = notificationService.markNotificationReadStatus(requestData)
                if (response.isSuccessful) {
                    response.body()?.let { notificationData ->
                        return@withContext Resource.success(notificationData)
                    }
                }
                return@withContext Resource.error(response.message(), null)
            } catch (e: Exception) {
                CrashLogger.getInstance().log(ErrorMessageBuilder.appendMessage(e, StringBuilder("Exception when getting data ")) ?: "")
                return@withContext Resource.error(e.message, null)
            }
        }
    }
}
