/*
 * Pairs the header and item selection configs for the slots screen.
 */
package com.elnenor.fitsosports.bookings.slots

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Either config is null when its key is absent.
 */
data class SlotsConfigData(
    @SerializedName("header_config")
    @Expose
    val headerConfig: HeaderSelectConfigData?,
    @SerializedName("item_config")
    @Expose
    val itemConfig: ItemSelectConfigData?,
) : Serializable
