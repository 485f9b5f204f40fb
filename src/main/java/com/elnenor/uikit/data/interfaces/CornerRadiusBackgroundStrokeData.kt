/*
 * Holds optional corner radius, background color, stroke width and stroke color; all default to
 * null.
 */
package com.elnenor.uikit.data.interfaces

import java.io.Serializable

data class CornerRadiusBackgroundStrokeData(
    val cornerRadius: Float? = null,
    val backgroundColor: Int? = null,
    val strokeWidth: Int? = null,
    val strokeColor: Int? = null
) : Serializable
