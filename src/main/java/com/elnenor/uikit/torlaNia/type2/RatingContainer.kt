/*
 * Holds the parsed data for a rating block (title, subtitle, colours, a list of star buttons, a
 * rated flag and a nested bottom container), each filled by Gson from its JSON key.
 */
package com.elnenor.uikit.torlaNia.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Every property is nullable, so a key missing from the JSON becomes null; is_rated can therefore
 * be true, false or null, and callers must handle null on its own.
 */
data class RatingContainer(
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("subtitle") val subtitleData: TextData?,
    @Expose @SerializedName("bg_color") val bgColor: ColorData?,
    @Expose @SerializedName("border_color") val borderColor: ColorData?,
    @Expose @SerializedName("rating_stars") val ratingStars: List<ButtonData>?,
    @Expose @SerializedName("is_rated") val is_rated: Boolean?,
    @Expose @SerializedName("bottom_container") val bottom_container: RatingBottomContainer?
) : Serializable, UniversalRvData
