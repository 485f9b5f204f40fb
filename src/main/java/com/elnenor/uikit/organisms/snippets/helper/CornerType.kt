/*
 * Corner styles that Gson maps to and from the lowercase JSON names rectangle, rounded and none.
 */
package com.elnenor.uikit.organisms.snippets.helper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class CornerType {
    @SerializedName("rectangle")
    @Expose
    RECTANGLE,
    @SerializedName("rounded")
    @Expose
    ROUNDED,
    @SerializedName("none")
    @Expose
    NONE
}
