/*
 * Gson-mapped, Serializable pair of message title text and its background colour, read from
 * "title" and "bg_color". Both stay null when absent.
 */
package com.elnenor.fitsosports.basePaymentHelper

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CartButtonMessageContainer(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable
