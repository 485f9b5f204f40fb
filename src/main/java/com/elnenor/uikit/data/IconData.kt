/*
 * Describes an icon read from JSON: a raw code, size, color, click action, tag, accessibility text
 * and an optional gradient. It also carries tracking data through BaseTrackingData and supplies a
 * content description through ContentDescriptionProvider.
 */
package com.elnenor.uikit.data

import app.uikit.accessibility.ContentDescriptionProvider
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.utils.normalizeCode
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IconData(@SerializedName("code") @Expose var _code: String? = null,
                    @SerializedName("size") @Expose var size: Int? = null,
                    @SerializedName("color") @Expose var color: ColorData? = null,
                    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
                    @SerializedName("tag") @Expose val tagData: TagData? = null,
                    @SerializedName("accessibility_text") @Expose override val contentDescription: String? = null,
                    @SerializedName("gradient") @Expose val gradient: GradientColorData? = null) : BaseTrackingData(), ContentDescriptionProvider {

    /**
     * Normalized from _code on every read, so updating _code changes this value, while the raw
     * string stays in _code for serialization.
     */
    val code: String?
        get() = _code.normalizeCode()

}
