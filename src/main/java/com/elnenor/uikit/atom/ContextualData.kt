/*
 * Gson model for a contextual menu. It holds a corner radius, a background color, a dismiss action
 * and a list of option items, and it carries tracking fields and the ActionData type.
 */
package com.elnenor.uikit.atom

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "options" fills sections. Only dismissAction is a var, so it is the only field that
 * code can reassign after parsing.
 */
data class ContextualData(@Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
                          @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
                          @Expose @SerializedName("dismiss_action") var dismissAction : ActionItemData? = null,
                          @Expose @SerializedName("options") val sections: List<ContextualItemData>? = null)

    : BaseTrackingData(), ActionData
