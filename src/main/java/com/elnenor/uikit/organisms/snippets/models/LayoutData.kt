/*
 * Layout settings for a snippet section, read from JSON through Gson: each property maps to the
 * snake_case key in its @SerializedName and is nullable, so an absent key leaves it null.
 * sectionCount and isExpanded are vars and can change after parsing, and the secondary constructor
 * copies every field into a new instance.
 */
package com.elnenor.uikit.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The key max_horizontal_scroll_speed fills maxScrollOffset, not a property named after that key.
 */
data class LayoutData(
    @Expose @SerializedName("snippet_type") val snippetType: String?,
    @Expose @SerializedName("layout_type") val layoutType: String?,
    @Expose @SerializedName("max_items") val maxItems: Int?,
    @Expose @SerializedName("section_count") var sectionCount: Int?,
    @Expose @SerializedName("should_auto_scroll") val shouldAutoScroll: Boolean?,
    @Expose @SerializedName("should_show_cross") val shouldShowCross: Boolean?,
    @Expose @SerializedName("collapsed_count") val collapsedCount: Int?,
    @Expose @SerializedName("is_expanded") var isExpanded: Boolean?,
    @Expose @SerializedName("visible_cards") val visibleCards: Float?,
    @Expose @SerializedName("horizontal_scroll_speed_ratio") val horizontalScrollSpeedRatio: Float?,
    @Expose @SerializedName("max_horizontal_scroll_speed") val maxScrollOffset: Int?
    ) : Serializable {

    /**
     * Every field holds an immutable value, so changing isExpanded or sectionCount on the copy
     * leaves the source untouched.
     */
    constructor(layoutData: LayoutData) : this(
        snippetType = layoutData.snippetType,
        layoutType = layoutData.layoutType,
        maxItems = layoutData.maxItems,
        sectionCount = layoutData.sectionCount,
        shouldAutoScroll = layoutData.shouldAutoScroll,
        shouldShowCross = layoutData.shouldShowCross,
        collapsedCount = layoutData.collapsedCount,
        isExpanded = layoutData.isExpanded,
        visibleCards = layoutData.visibleCards,
        horizontalScrollSpeedRatio = layoutData.horizontalScrollSpeedRatio,
        maxScrollOffset = layoutData.maxScrollOffset
    )
}
