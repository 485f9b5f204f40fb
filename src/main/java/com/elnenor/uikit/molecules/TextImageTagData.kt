package com.elnenor.uikit.molecules

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Serializable lets instances pass through Java serialization; borderColor may be omitted and
 * stays null.
 */
data class TextImageTagData(
    @km.c_2("title") @km.a_2
    val title: TextData?,
    @km.c_2("subtitle") @km.a_2
    val subtitle: TextData?,
    @km.c_2("bg_color") @km.a_2
    val tagColorData: ColorData?,
    @km.c_2("border_color") @km.a_2
    val borderColor: ColorData? = null
) : UniversalRvData, Serializable
