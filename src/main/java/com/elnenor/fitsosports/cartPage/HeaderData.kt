/*
 * Describes a header with a title, subtitle, background color and left image. Each is nullable and
 * mapped by Gson from the snake_case keys shown, so absent keys stay null.
 */
package com.elnenor.fitsosports.cartPage

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HeaderData(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?,
    @Expose @SerializedName("bg_color") val bgColor: ColorData?,
    @Expose @SerializedName("left_image") val leftImage: ImageData?
) : Serializable
