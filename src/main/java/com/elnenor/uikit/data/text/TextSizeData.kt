/*
 * Holds a font weight and size as raw, nullable strings.
 */
package com.elnenor.uikit.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextSizeData(@Expose @SerializedName("weight") val weight: String?,
                        @Expose @SerializedName("size") val size: String?) : Serializable
