package com.elnenor.uikit.data.text

import com.elnenor.uikit.data.interfaces.BaseInterface
import km.a_2
import km.c_2
import java.io.Serializable

/**
 * A null size, like the default "normal", gives sizeType 1.
 */
class ZStepperData(
    @c_2("title")
    @a_2
    var title: TextData? = null,
    @c_2("size")
    @a_2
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
