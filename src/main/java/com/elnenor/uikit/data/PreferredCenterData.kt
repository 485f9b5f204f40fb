/*
 * Holds a title, two subtitle texts and a left image, each nullable so a missing JSON key parses
 * to null, and is Serializable so the whole value can be written with Java serialization.
 */
package com.elnenor.uikit.data

import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PreferredCenterData(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle") @Expose val subtitle: TextData?,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData?,
    @SerializedName("left_image") @Expose val leftImage: ImageData?
) : Serializable
