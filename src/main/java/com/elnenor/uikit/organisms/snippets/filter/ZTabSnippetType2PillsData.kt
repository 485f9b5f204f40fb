/*
 * Holds the tabs, pill color config, background color and selected position for ZTabSnippetType2.
 * selectedPosition is a var because the view writes each new selection back into it.
 */
package com.elnenor.uikit.organisms.snippets.filter

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.models.TabRendererData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

class ZTabSnippetType2PillsData(
    var selectedPosition: Int,
    val tabs: List<TabRendererData>? = null,
    val toggleUIConfig: ToggleUIConfig? = null,
    override var bgColor: ColorData? = null
) : UniversalRvData, BackgroundColorProvider
