/*
 * List item data for a bottom image-subtitle container list; it adds no members of its own and
 * only overrides the three properties declared by its supertypes.
 */
package com.elnenor.uikit.organisms.snippets.models

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.organisms.snippets.rescards.BottomImageSubtitle
import com.elnenor.uikit.organisms.snippets.rescards.ResBottomContainer
import com.elnenor.uikit.organisms.snippets.rescards.viewswitcher.AnimDataHolder
import com.elnenor.uikit.organisms.snippets.rescards.viewswitcher.BaseAnimData
import com.elnenor.uikit.utils.rv.data.CompletelyVisibleScrollListener
import com.elnenor.uikit.utils.rv.data.LifecycleStateListenerData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

/**
 * baseAnimData and bgColor are vars with null defaults, so they can be set after construction;
 * equals and hashCode use all three fields.
 */
data class BottomImageSubtitleRendererData (
    override val bottomImageSubtitle: List<ResBottomContainer>?,
    override var baseAnimData: BaseAnimData? = null,
    override var bgColor: ColorData? = null,
) : BottomImageSubtitle, UniversalRvData, CompletelyVisibleScrollListener, AnimDataHolder, LifecycleStateListenerData
