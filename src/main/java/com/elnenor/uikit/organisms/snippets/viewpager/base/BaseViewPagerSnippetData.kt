/*
 * Gson-mapped pager banner: its id, whether to show the close cross, its typed items and whether
 * to auto-scroll.
 */
package com.elnenor.uikit.organisms.snippets.viewpager.base

import com.elnenor.uikit.organisms.BaseSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

open class BaseViewPagerSnippetData<T : BaseViewPagerItemData> : BaseSnippetData() {
    @Expose
    @SerializedName("banner_id")
    var bannerId: String? = null

    @Expose
    @SerializedName("should_show_cross")
    var shouldShowCross: Boolean? = null

    @SerializedName("items")
    @Expose
    val items: MutableList<T> = ArrayList()

    /**
     * Defaults to false; AutoScrollTask treats anything except true, null included, as off.
     */
    @SerializedName("should_auto_scroll")
    @Expose
    var shouldAutoScroll: Boolean? = false
}
