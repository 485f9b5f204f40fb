/*
 * Wraps a ZButtonItemData so it can be placed in a list as a snippet of type UniversalRvData,
 * adding an optional background color, tracking list and id.
 */
package com.elnenor.uikit.data.zbutton

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker2
import com.elnenor.uikit.uitracking.TrackingData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import ui.callbacks.IdentifiableItem

/**
 * All three extra properties override inherited members and default to null.
 */
data class ZButtonItemRendererData(
    val zButtonItemData: ZButtonItemData,
    override var bgColor: ColorData? =  null,
    override var trackingDataList: List<TrackingData>? = null,
    override val id: String? = null
): BaseSnippetData(), UniversalRvData, BackgroundColorProvider, SnippetMarker2,
    IdentifiableItem
