/*
 * Gson-mapped, Serializable holder for a title, a button and a time value. Each field is nullable
 * and stays null when its JSON key is absent.
 */
package com.elnenor.fitsosports.basePaymentHelper

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CartButtonConfirmationData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("time") val time: Long? = null
) : Serializable
