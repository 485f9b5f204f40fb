/*
 * Section item with an optional title, description and button; any key absent from the JSON leaves
 * its field null.
 */
package com.elnenor.uikit.data.video.timeDependant

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MediaSectionTitleDescriptionButtonModel(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle", alternate = ["description"])
    val description: TextData? = null,

    @Expose
    @SerializedName("button")
    val button: ButtonData? = null
) : VideoTimeDependantSectionItem() {
}
