/*
 * Gson-mapped stepper settings: an optional title and a size name, which sizeType turns into a
 * numeric code.
 */
package com.elnenor.uikit.data.text

import com.elnenor.uikit.data.interfaces.BaseInterface
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A null size also yields 1, the same as the default "normal".
 */
class ZStepperData(
    @SerializedName("title")
    @Expose
    var title: TextData? = null,
    @SerializedName("size")
    @Expose
    var size: String? = "normal"
) : Serializable, BaseInterface {

    // "small" maps to 2, "mini" to 3, any other size to 1
    val sizeType: Int
        get() = when (size) {
            "small" -> 2
            "mini" -> 3
            else -> 1
        }
}
