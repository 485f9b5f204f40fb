/*
 * Holds an optional background color, title and icon, each defaulting to null, and is Serializable
 * for Java serialization.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type16

import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZTextData

import java.io.Serializable

data class ZV2ImageTextSnippetType16BottomContainerData(
    val bgColor: ZColorData? = null,
    val titleData: ZTextData? = null,
    val icon: ZIconData? = null
): Serializable {
    /**
     * Empty companion that allows extension functions on the companion.
     */
    companion object
}
