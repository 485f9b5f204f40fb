/*
 * Holds a tooltip action parsed by Gson: title, subtitle, background colour, delay, auto-dismiss
 * value and a view id, all nullable so that missing keys stay null.
 */
package com.elnenor.uikit.data.tooltip

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Title is the only var, so it can be replaced after parsing while the other fields stay fixed.
 */
data class TooltipActionData(
    @Expose
    @SerializedName("title")
    var title: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("delay")
    val delayInSec: Int? = null,
    @Expose
    @SerializedName("auto_dismiss_after")
    val autoDismissAfter: Int? = null,
    @Expose
    @SerializedName("view_id")
    val viewId: String? = null
) : ActionData
