/*
 * Shapes an image can take, each read by Gson from the lowercase name in its @SerializedName.
 */
package com.elnenor.uikit.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class ImageType {
    @SerializedName("circle")
    @Expose
    CIRCLE,

    @SerializedName("rectangle")
    @Expose
    RECTANGLE,

    @SerializedName("rounded")
    @Expose
    ROUNDED
}
