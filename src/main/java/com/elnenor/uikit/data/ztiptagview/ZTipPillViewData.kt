/*
 * Holds one tip pill read from JSON by Gson, which fills each annotated field from its snake_case
 * key. The bottom container is a nested object with its own title and colour.
 */
package com.elnenor.uikit.data.ztiptagview

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZTipPillViewData(
    @Expose @SerializedName("is_enlarged")
    val isEnlarged: Boolean? = null,
    @Expose @SerializedName("bottom_container")
    val bottomContainer: ZTipTagViewBottomContainerData? = null,
    @Expose @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose @SerializedName("text")
    val text: String? = null,
    @Expose @SerializedName("amount")
    val amount: Double? = 0.0,
    @Expose @SerializedName("image")
    val imageData: ImageData? = null,
    var viewindex : Int = 0
) : Serializable
