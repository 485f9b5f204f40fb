/*
 * Holds the raw header fields as Gson reads them, each under its JSON key.
 * ZGarraniaHeaderSnippetType1Data.map turns this into the styled view model and passes the button
 * and gradient through unchanged.
 */
package com.elnenor.uikit.organisms.snippets.fitsoheader1

import com.elnenor.uikit.data.GradientColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The class is open and Serializable. Every field starts null and has a private setter, so code
 * outside the class cannot assign it, and a key missing from the JSON leaves its field null.
 */
open class GarraniaHeaderSnippetType1Data : Serializable {
    @SerializedName("title")
    @Expose
    var title: TextData? = null
        private set

    @SerializedName("image")
    @Expose
    var imageData: ImageData? = null
        private set

    @SerializedName("subtitle1")
    @Expose
    var subtitle1: TextData? = null
        private set

    @SerializedName("subtitle2")
    @Expose
    var subtitle2: TextData? = null
        private set

    @SerializedName("tag")
    @Expose
    var tag: TagData? = null
        private set

    @SerializedName("right_tag")
    @Expose
    var rightTag: TagData? = null
        private set

    @SerializedName("bottom_tag")
    @Expose
    var bottomTag: TagData? = null
        private set

    @SerializedName("button")
    @Expose
    var button: ButtonData? = null
        private set

    @SerializedName("gradient")
    @Expose
    var gradientColorData: GradientColorData? = null
        private set
}
