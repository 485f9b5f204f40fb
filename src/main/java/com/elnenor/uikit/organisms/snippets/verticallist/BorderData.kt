package com.elnenor.uikit.organisms.snippets.verticallist

import com.elnenor.uikit.data.ColorData
import km.a_2
import km.c_2
import java.io.Serializable

data class BorderData(
    @c_2("type")
    @a_2
    val type: BoxType?,
    @c_2("radius")
    @a_2
    val radius: Int?,
    @c_2("color")
    @a_2
    val color: ColorData?
) : Serializable
