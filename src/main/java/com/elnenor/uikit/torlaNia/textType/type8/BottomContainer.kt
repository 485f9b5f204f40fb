/*
 * Holds the server's text for a bottom block with left and right sides, each with a title and two
 * subtitles, read from JSON through Gson by the snake_case names. It implements
 * java.io.Serializable, so Java serialization of an instance also needs TextData to be
 * serializable.
 */
package com.elnenor.uikit.torlaNia.textType.type8

import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so JSON that lacks any of the six keys still parses and leaves that
 * field null.
 */
data class BottomContainer(
    @Expose
    @SerializedName("right_title")
    val rightTitle: TextData?,

    @Expose
    @SerializedName("right_subtitle")
    val rightSubtitle: TextData?,

    @Expose
    @SerializedName("left_title")
    val leftTitle: TextData?,

    @Expose
    @SerializedName("left_subtitle")
    val leftSubtitle: TextData?,

    @Expose
    @SerializedName("right_subtitle_2")
    val rightSubtitle2: TextData?,

    @Expose
    @SerializedName("left_subtitle_2")
    val leftSubtitle2: TextData?): Serializable
