/*
 * Top-level model of a type-6 view pager snippet that joins the top, middle and bottom containers
 * read from JSON with an action type, and serves as a UniversalRvData row.
 */
package com.elnenor.uikit.organisms.snippets.viewpager.type6

import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * disableImpressionTracking has no Gson annotations and is a var, so it stays false after parsing
 * unless code sets it.
 */
class ViewPagerSnippetType6Data(
    @Expose @SerializedName("top_container") val topContainer: ViewPagerSnippetType6TopContainer? = null,
    @Expose @SerializedName("middle_container") val middleContainer: ViewPagerSnippetType6MiddleContainer? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: ViewPagerSnippetType6BottomContainer? = null,
    @Expose @SerializedName("action_type") val actionType: String? = null,
    var disableImpressionTracking: Boolean = false
) : BaseSnippetData(), UniversalRvData {
    /**
     * Returns the property of the same name, so changing the var changes the reported value at
     * once.
     */
    override fun disableImpressionTracking() = disableImpressionTracking
}
