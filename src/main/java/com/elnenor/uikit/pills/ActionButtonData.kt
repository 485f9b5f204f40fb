/*
 * Describes an action button as read-only fields, mostly nullable. One object serves several list,
 * spacing, background and snippet interfaces, and always reports view type 1050.
 */
package com.elnenor.uikit.pills

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker2
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import rvbinding.TypedItem
import ui.callbacks.IdentifiableItem

/**
 * Every parameter has a default, so callers can pass any subset by name. shouldShowCtaIcon is the
 * only one that defaults to true instead of null, and bgColor is the only property that can be
 * changed after construction.
 */
class ActionButtonData(
    val image: String? = null,
    val ctaIcon: String? = null,
    val title: String? = null,
    val deeplink: String? = null,
    val backgroundColor: String? = null,
    val ctaIconColor: String? = null,
    val trackingData: String? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override var bgColor: ColorData? = null,
    override val clickAction: ActionItemData? = null,
    val subtitle: String? = null,
    val shouldShowCtaIcon: Boolean = true,
    override val id: String? = null,
    val comparisonHash: String? = null
) : InteractiveBaseSnippetData(), TypedItem, UniversalRvData, SpacingConfigurationHolder, BackgroundColorProvider, SnippetMarker2, IdentifiableItem {
    /**
     * The value is computed on each read and never stored, so no instance can report a different
     * type.
     */
    override val type: Int get() = 1050
}
