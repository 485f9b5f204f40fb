/*
 * Holds one Gson-mapped block with an optional title, subtitle, right icon and background color,
 * usable as a list item and as Java-serializable.
 */
package com.elnenor.uikit.torlaNia.purchaseSnippet

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only bgColor is a var, so it alone can be reassigned after parsing. All four values may be null.
 */
data class ContainerData(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle") @Expose val subtitle: TextData?,
    @SerializedName("right_icon") @Expose val rightIcon: IconData?,
    @SerializedName("bg_color") @Expose var bgColor: ColorData?
) : Serializable, UniversalRvData {
    /**
     * The string lists all four properties in declaration order.
     */
    override fun toString(): String {
        return "ContainerData(title=$title, subtitle=$subtitle, rightIcon=$rightIcon, bgColor=$bgColor)"
    }
}
