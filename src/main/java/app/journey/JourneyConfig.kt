/*
 * Gson model for how a journey row draws its icon and connecting lines. Every field is nullable
 * and defaults to null, so missing keys stay null.
 */
package app.journey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class JourneyConfig(
    @Expose
    @SerializedName("icon_position")
    val iconPosition: String? = null,

    @Expose
    @SerializedName("show_top_line")
    val showTopLine: Boolean? = null,

    @Expose
    @SerializedName("show_bottom_line")
    val showBottomLine: Boolean? = null
)
