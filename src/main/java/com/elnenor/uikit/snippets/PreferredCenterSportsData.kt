/*
 * Holds the title, two subtitles, left image and optional right button that
 * PreferredCenterSportsView binds. It implements Serializable, so every property type must also be
 * serializable.
 */
package com.elnenor.uikit.snippets

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import java.io.Serializable

data class PreferredCenterSportsData(
    val title: ZTextData,
    val subtitle: ZTextData,
    val subtitle1: ZTextData,
    val leftImage: ZImageData,
    val rightAction: ButtonData?
) : Serializable {
    companion object{
    }
}
