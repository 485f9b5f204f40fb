/*
 * Gson model for the cart's right button: its texts, a click action and a disabled flag, all
 * nullable. It extends BaseTrackingData.
 */
package com.elnenor.fitsosports.basePaymentHelper

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CartButtonRightButtonData(
    @SerializedName("title") @Expose val leftTitle: TextData? = null,
    @SerializedName("subtitle") @Expose val leftSubtitle: TextData? = null,
    @SerializedName("subtitle2") @Expose val rightTitle: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("is_disabled") @Expose val isDisabled: Boolean? = null
) : BaseTrackingData()
