/*
 * Holds the row under a rating: a title, a button read from the "right_button" key and a
 * RatingData read from the "tag" key.
 */
package com.elnenor.uikit.torlaNia.type2

import com.elnenor.uikit.data.RatingData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RatingBottomContainer(
    @SerializedName("title")
    @Expose
    val titleData: TextData?,
    @SerializedName("right_button")
    @Expose
    val button: ButtonData?,
    @SerializedName("tag")
    @Expose
    val tagData: RatingData?
) : UniversalRvData, Serializable{
    override fun toString(): String {
        // Prints titleData, button and tagData in constructor order.
        return "RatingBottomContainer(titleData=$titleData, button=$button, tagData=$tagData)"
    }
}
