/*
 * Where a server-driven button sits; Gson maps the lowercase JSON names here.
 */
package com.elnenor.uikit.data.button

import com.google.gson.annotations.SerializedName

enum class ButtonAlignment {
    @SerializedName("left") LEFT,
    @SerializedName("right") RIGHT,
    @SerializedName("center") CENTER
}
