/*
 * Carries one pager snippet's heading, tabs, starting tab id and colour configuration, each mapped
 * from a JSON key.
 */
package com.elnenor.uikit.organisms.snippets.viewpager.type2

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ViewPagerSnippetType2Data(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("tabs")
    @Expose
    val tabs: List<ViewPagerSnippetType2TabData>? = null,
    @SerializedName("default_tab")
    @Expose
    val defaultTabId: String? = null,
    @SerializedName("color_configuration")
    @Expose
    val colorConfigurationData: ViewPagerSnippetType2ColorConfigurationData? = null
) : BaseSnippetData(), UniversalRvData {
    /**
     * These are body properties, so unlike the constructor fields they are left out of equals,
     * hashCode and copy and have no JSON key. They hold a selection set at run time, apart from
     * the parsed defaultTabId.
     */
    var selectedTabId: String? = null
    var selectedItemId: String? = null
}
