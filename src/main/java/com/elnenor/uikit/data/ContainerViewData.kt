/*
 * Container styling read from JSON: colors, corners, margin and elevation flags, all nullable with
 * null defaults. Being open rather than a data class, it has no generated equals or copy.
 */
package com.elnenor.uikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ContainerViewData(
        @SerializedName("bg_color") @Expose
        val bgColor: ColorData? = null,
        @SerializedName("stroke_color") @Expose
        val strokeColor: ColorData? = null,
        @SerializedName("corners") @Expose
        val cornerRadiusModel: CornerRadiusData? = null,
        @Expose
        @SerializedName("show_margin")
        val shouldShowMargin : Boolean? = null,
        @Expose
        @SerializedName("elevation")
        val hasElevation : Boolean? = null): Serializable
