/*
 * Carries one nullable title text from the JSON key "title"; it is Serializable so the enclosing
 * action data can serialize.
 */
package com.elnenor.fitsosports.cartPage

import com.elnenor.uikit.data.text.TextData

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContainerData(
    @Expose @SerializedName("title") val title: TextData?
) : Serializable
