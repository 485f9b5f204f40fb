/*
 * Base for pager item models: a snippet whose layout config starts as a default LayoutConfigData,
 * never null.
 */
package com.elnenor.uikit.organisms.snippets.viewpager.base

import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.organisms.BaseSnippetData
import layoutconfig.LayoutConfigProvider

open class BaseViewPagerItemData : BaseSnippetData(), LayoutConfigProvider {
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
}
