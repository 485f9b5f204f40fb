/*
 * Holds the state of one text-input row in a recycler list: its heading, placeholder, current
 * text, character bounds and expand flags. The vars text, isVisible, expandable and expanded can
 * change after construction. The three overrides read expandable, expanded and leftConfigIconData
 * at call time, so callers see later changes.
 */
package com.elnenor.uikit.feedback

import app.journey.JourneyConfig
import app.journey.JourneyItem
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import layoutconfig.LayoutConfigProvider

data class InputTextSnippetData(
    override val journeyConfig: JourneyConfig? = null,
    val heading: ZTextData? = null,
    val placeHolderText: String?,
    var isVisible: Boolean = false,
    val extraData: Any? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var text: String ?= null,
    val minCharLimit: Int = 0,
    val maxCharLength: Int = Int.MAX_VALUE,
    var expandable: Boolean = false,
    val leftConfigIconData: IconData? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val etFontSize: Int = 14,
    var expanded: Boolean = false
) : UniversalRvData,com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder, LayoutConfigProvider, JourneyItem {
    override fun getLeftConfigIcon(): IconData? = leftConfigIconData
    override fun isExpandable(): Boolean = expandable
    override fun isExpanded(): Boolean = expanded
}
