package com.elnenor.fitsosports.bookings.slots

import km.Expose
import km.SerializedName
import java.io.Serializable

/**
 * Both configs are nullable, so either the header or the item config may be absent.
 */
data class SlotsConfigData(
    @SerializedName("header_config")
    @Expose
    val headerConfig: HeaderSelectConfigData?,
    @SerializedName("item_config")
    @Expose
    val itemConfig: ItemSelectConfigData?,
) : Serializable
