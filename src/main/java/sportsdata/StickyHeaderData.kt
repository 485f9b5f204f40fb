/*
 * Gson model for a sticky header, read from the "title" and "right_image" keys; both fields may be
 * null.
 */
package sportsdata

import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StickyHeaderData(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("right_image") val rightImage: ImageData?
)
