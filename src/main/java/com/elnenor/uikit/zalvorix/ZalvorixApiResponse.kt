/*
 * Serializable top-level response whose "data" array becomes zalvoRixList, which stays null when
 * the key is absent.
 */
package com.elnenor.uikit.zalvorix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ZalvorixApiResponse : Serializable {
    @SerializedName("data")
    @Expose
    var zalvoRixList: ArrayList<ZalvoRixApiData>? = null
        private set
}
