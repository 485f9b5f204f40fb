/*
 * Serializable Gson model holding an optional bottom button, read from the bottom_button key.
 */
package com.elnenor.fitsosports.academy.member.data

import com.elnenor.uikit.data.button.ButtonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class APMemberItemsConfig(
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData?

) : Serializable
