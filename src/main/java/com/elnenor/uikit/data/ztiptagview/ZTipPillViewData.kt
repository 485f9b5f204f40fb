package com.elnenor.uikit.data.ztiptagview

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import km.a_2
import km.c_2
import java.io.Serializable

/**
 * amount defaults to 0.0 rather than null. viewindex is mutable and has no annotations, unlike the
 * other fields.
 */
data class ZTipPillViewData(
    @a_2 @c_2("is_enlarged")
    val isEnlarged: Boolean? = null,
    @a_2 @c_2("bottom_container")
    val bottomContainer: ZTipTagViewBottomContainerData? = null,
    @a_2 @c_2("click_action")
    val clickAction: ActionItemData? = null,
    @a_2 @c_2("text")
    val text: String? = null,
    @a_2 @c_2("amount")
    val amount: Double? = 0.0,
    @a_2 @c_2("image")
    val imageData: ImageData? = null,
    var viewindex : Int = 0
) : Serializable
