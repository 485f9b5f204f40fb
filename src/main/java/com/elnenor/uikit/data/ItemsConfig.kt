/*
 * Holds, from JSON, the icon for incomplete items, the icon for complete items, and a dashed-line
 * color; all three may be null.
 */
package com.elnenor.uikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ItemsConfig(
    @SerializedName("incomplete_icon") @Expose val incompleteIcon: IconData?,
    @SerializedName("complete_icon") @Expose val completeIcon: IconData?,
    @SerializedName("dashed_line_color") @Expose val dashedLineColor: ColorData?
) : Serializable
