package com.elnenor.uikit.data.action

import annotations.Expose
import annotations.SerializedName

class BookingCalendarSyncData : ActionData{
    @SerializedName("is_sync_enable")
    @Expose
    private var isSyncEnable: Boolean? = null
    /**
     * Returns null when the payload omitted is_sync_enable, not false.
     */
    fun isSyncEnable(): Boolean? {
        return isSyncEnable
    }

}
