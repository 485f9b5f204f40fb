/*
 * Holds two title and subtitle pairs decoded from the JSON keys title1, subtitle1, title2 and
 * subtitle2.
 */
package com.elnenor.uikit.torlaNia.type2

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each property is nullable and independent, so either pair may arrive only partly filled.
 */
data class BottomContainer(
    @SerializedName("title1")
    @Expose
    val title1: TextData?,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData?,
    @SerializedName("title2")
    @Expose
    val title2: TextData?,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData?
) : UniversalRvData, Serializable{
    override fun toString(): String {
        // Prints the four properties in constructor order.
        return "BottomContainer(title1=$title1, subtitle1=$subtitle1, title2=$title2, subtitle2=$subtitle2)"
    }
}
