/*
 * Carries what MediaSnippetType3 binds: an image argument with no default, plus optional title,
 * subtitle and spacing config for its content layout.
 */
package com.elnenor.uikit.organisms.snippets.media.mediaSnippetType3

import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData

import java.io.Serializable

data class FMediaSnippetType3Data(
    val image: ZImageData?,
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val contentLayoutConfigData: LayoutConfigData? = null
):Serializable
