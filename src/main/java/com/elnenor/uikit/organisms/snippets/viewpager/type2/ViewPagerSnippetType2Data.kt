package com.elnenor.uikit.organisms.snippets.viewpager.type2

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import km.a_2
import km.c_2

data class ViewPagerSnippetType2Data(
    @c_2("title")
    @a_2
    val title: TextData? = null,
    @c_2("subtitle")
    @a_2
    val subtitle: TextData? = null,
    @c_2("tabs")
    @a_2
    val tabs: List<ViewPagerSnippetType2TabData>? = null,
    @c_2("default_tab")
    @a_2
    val defaultTabId: String? = null,
    @c_2("color_configuration")
    @a_2
    val colorConfigurationData: ViewPagerSnippetType2ColorConfigurationData? = null
) : BaseSnippetData(), UniversalRvData {
    /**
     * These are declared in the body, so equals, hashCode, toString and copy ignore them. A copy
     * starts with both set to null.
     */
    var selectedTabId: String? = null
    var selectedItemId: String? = null
}
