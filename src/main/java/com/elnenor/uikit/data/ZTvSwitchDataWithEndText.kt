/*
 * Like ZTvSwitchData, but it carries TabRendererData tabs and an optional SwitchColorConfig. Only
 * selectedPosition can change after construction.
 */
package com.elnenor.uikit.data

import com.elnenor.uikit.data.config.SwitchColorConfig
import com.elnenor.uikit.organisms.snippets.models.TabRendererData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

class ZTvSwitchDataWithEndText(
    var selectedPosition: Int,
    val tabs: List<TabRendererData>? = null,
    val switchColorConfig: SwitchColorConfig? = null
) :
    UniversalRvData
