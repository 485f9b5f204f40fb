/*
 * Footer settings for a safety page, with separate enabled and disabled button containers.
 * SafetyInfoPageData.getFooterData reads isEnabled as visibility and treats null as false.
 */
package com.elnenor.fitsosports.membership.safetyinfo.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import footer.FooterData

class SafetyInfoFooterData : FooterData, Serializable {
    @Expose
    @SerializedName("enabled")
    val enabled: FooterContainer? = null

    @Expose
    @SerializedName("disabled")
    val disabled: FooterContainer? = null

    @Expose
    @SerializedName("is_enabled")
    val isEnabled: Boolean? = null
}
