/*
 * Gson-mapped image border, made of an optional width and an optional list of colours.
 */
package com.elnenor.uikit.data.image

import com.elnenor.uikit.data.ColorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Border(@SerializedName("width") @Expose val width: Float?, @SerializedName("colors") @Expose val colors : List<ColorData>?) : Serializable
