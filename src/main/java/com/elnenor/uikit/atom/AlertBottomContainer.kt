/*
 * Gson model for the strip at the bottom of an alert, with an optional background color and an
 * optional title text.
 */
package com.elnenor.uikit.atom

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.TextData
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so Kotlin adds a no-arg constructor that Gson can use.
 */
data class AlertBottomContainer(@Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
                                @Expose @SerializedName("title") var titleData: TextData? = null) : Serializable
