/*
 * Carries the same five fields as the bottom container, using ZTextData and ZColorData, with no
 * Gson annotations or interfaces.
 */
package com.elnenor.uikit.organisms.snippets.savings.type1

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.data.text.ZTextData
import java.io.Serializable

data class ZSavingSnippetBottomContainer(

    val titleData: ZTextData? = null,

    val subtitle2Data: ZTextData? = null,

    val subtitleData: ZTextData? = null,

    var bgColor: ZColorData? = null,

    val button: ButtonData? = null

): Serializable {
    /**
     * An empty companion serves as a receiver for companion extension functions.
     */
    companion object
}
