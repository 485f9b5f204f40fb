/*
 * Holds optional corner radius, gradient colors and GradientDrawable orientation as one
 * Serializable value; every field defaults to null.
 */
package com.elnenor.uikit.data.interfaces

import android.graphics.drawable.GradientDrawable
import com.elnenor.uikit.data.GradientColorData
import java.io.Serializable

data class CornerRadiusBackgroundGradientData(
    val cornerRadius: Int? = null,
    val colorData: GradientColorData? = null,
    val orientation: GradientDrawable.Orientation? = null
) : Serializable
