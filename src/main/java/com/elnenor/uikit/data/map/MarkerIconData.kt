package com.elnenor.uikit.data.map

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import km.a_2
import km.c_2
import java.io.Serializable

/**
 * Both parts may be null. It is Serializable so it can sit inside MarkerData.
 */
data class MarkerIconData(
    @c_2("icon") @a_2 val iconData: IconData?,
    @c_2("bg_color") @a_2 val bgColor: ColorData?
) : Serializable
