package com.elnenor.uikit.data.ztiptagview

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.TextData
import km.a_2
import km.c_2
import java.io.Serializable

/**
 * Both fields are optional and null by default. The class is Serializable so it can be nested
 * inside ZTipPillViewData.
 */
data class ZTipTagViewBottomContainerData(
    @a_2 @c_2("title")
    val title: TextData? = null,
    @a_2 @c_2("bg_color")
    val bgColor: ColorData? = null,
) : Serializable
