/*
 * Claims pushes that CleverTap recognises and shows them itself. The raw payload map is copied
 * into a Bundle, and the SDK decides whether it came from CleverTap. A message is drawn only when
 * the nm field is non-empty, using the template renderer when pt_id is set. Returning true marks
 * the payload as handled; false lets the next handler see it.
 */
package com.elnenor.fitsosports.app

import android.os.Bundle
import android.text.TextUtils
import app.notification.NotificationFilter
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.pushtemplates.TemplateRenderer
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.notifications.notification.data.NotificationPayload

class CleverTapPushHandler(val settings: AppNotificationSettings) : NotificationFilter {

    override fun matches(notificationPayload: NotificationPayload): Boolean {

        val data = notificationPayload.rawData
        val bundle = Bundle()

        if (!data.isNullOrEmpty()) {
            val keys = data.keys
            for (key in keys) {
                val value = data[key]
                bundle.putString(key, value)
            }
        }

        // Only pushes recognised by CleverTap are consumed here
        if (CleverTapAPI.getNotificationInfo(bundle).fromCleverTap) {
            // With an empty nm nothing is shown, yet true is still returned.
            if (!TextUtils.isEmpty(bundle.getString("nm"))) {
                val context = settings.context
                try {
                    val pthumbnail = bundle.getString("pt_id")
                    // This reduces to: pt_id is present, non-empty and not "0".
                    if (("0" != pthumbnail && pthumbnail != null) && (pthumbnail != null && pthumbnail.isNotEmpty())) {
                        TemplateRenderer.createNotification(context, bundle)
                    } else {
                        CleverTapAPI.createNotification(context, bundle)
                    }
                } catch (th: Exception) {
                    CrashLogger.reportException(th)
                }
            }
            return true
        }

        return false
    }
}
