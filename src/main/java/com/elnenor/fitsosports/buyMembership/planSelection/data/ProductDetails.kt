/*
 * Carries the duration, price and product id of a plan, as read from JSON.
 */
package com.elnenor.fitsosports.buyMembership.planSelection.data

import com.elnenor.uikit.data.text.TextData
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Duration and price must be passed to the constructor even when they are null, whereas productId
 * may be left out and then stays null.
 */
data class ProductDetails(
    @SerializedName("duration") @Expose val duration: TextData?,
    @SerializedName("price") @Expose val price: TextData?,
    @SerializedName("product_id") @Expose val productId: String? = null
) : Serializable
