/*
 * Reads a single calendar-sync flag from JSON.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BookingCalendarSyncData : ActionData{
    @SerializedName("is_sync_enable")
    @Expose
    private var isSyncEnable: Boolean? = null
    /**
     * Returns null when "is_sync_enable" was absent, so callers must treat null apart from false.
     */
    fun isSyncEnable(): Boolean? {
        return isSyncEnable
    }

}
