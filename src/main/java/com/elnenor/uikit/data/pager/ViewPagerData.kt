/*
 * Carries the items of a pager and an optional pager ID; spacing and background color are mutable
 * overrides of the SpacingConfigurationHolder and BackgroundColorProvider properties.
 */
package com.elnenor.uikit.data.pager

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData

data class ViewPagerData(
    var pagerItems: List<ViewPagerItem>,
    var pagerID: String?,
    override var spacingConfiguration: SpacingConfiguration?,
    override var bgColor: ColorData?
) : UniversalRvData, SpacingConfigurationHolder, BackgroundColorProvider
