/*
 * Gson-mapped holder for five optional text values: one title plus a title and subtitle pair on
 * each side.
 */
package com.elnenor.uikit.torlaNia.type16

import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields are nullable and have no defaults, so any key missing from the JSON stays null after
 * parsing.
 */
data class InfoContainer(
    @SerializedName("title") @Expose val titleData: TextData?,
    @SerializedName("right_title") @Expose val rightTitleData: TextData?,
    @SerializedName("right_subtitle") @Expose val rightSubtitleData: TextData?,
    @SerializedName("left_title") @Expose val leftTitleData: TextData?,
    @SerializedName("left_subtitle") @Expose val leftSubtitleData: TextData?
) : Serializable
