/*
 * Checks and requests the calendar read and write permissions, and maps account names to calendar
 * ids.
 */
package com.elnenor.fitsosports.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.Hashtable

object CalendarPermissionHelper {

    /**
     * Callers must check for this same code when they handle the permission result.
     */
    const val REQUEST_CODE_CALENDAR = 332

    private val PERMISSIONS = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    /**
     * Returns true only when both permissions are granted.
     */
    @JvmStatic
    fun hasCalendarPermission(activity: Activity): Boolean =
        PERMISSIONS.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }

    @JvmStatic
    fun requestCalendarPermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE_CALENDAR)
    }

    @JvmStatic
    fun getCalendarIds(context: Context): Hashtable<String, String> {
        val ids = Hashtable<String, String>()
        val projection = arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.ACCOUNT_NAME)
        // The query throws SecurityException when permission is missing; it is caught, and the map
        // built so far is returned.
        try {
            // A null cursor leaves the map empty; use closes the cursor afterwards.
            context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, projection, null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    val account = cursor.getString(1) ?: continue
                    // An account with several calendars keeps the id of the first row returned.
                    if (!ids.containsKey(account)) ids[account] = id.toString()
                }
            }
        } catch (e: SecurityException) {
        }
        return ids
    }
}
