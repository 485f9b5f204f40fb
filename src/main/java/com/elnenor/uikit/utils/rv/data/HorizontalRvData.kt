package com.elnenor.uikit.utils.rv.data

import androidx.recyclerview.widget.SnapHelper
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider

/**
 * Spacing is taken from spacingConfiguration through SpacingConfigurationHolder, so each side
 * reads Int.MIN_VALUE when it is null. Staggered span defaults to 1 and scrollOffset to 0.
 */
class HorizontalRvData(
    override var horizontalListItems: List<UniversalRvData>?,
    override var bgColor: ColorData? = null,
    override var listType: String? = null,
    var snapHelperObject: SnapHelper? = null,
    var isDecorationAdded: Boolean? = true,
    var shouldAddDecoration: Boolean? = true,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var shouldUseStaggeredGridLayoutManager: Boolean = false,
    var totalStaggeredGridLayoutManagerSpan: Int = DEFAULT_STAGGERED_GRID_LAYOUT_MANAGER_TOTAL_SPAN,
    var scrollToPos: Int? = null,
    var scrollOffset: Int = 0,
    var shouldAddBaseAnimControllerImpl: Boolean = false,
    /** Whether the rail scrolls by swiping whole sections (tag layouts). */
    var containsSwipe: Boolean = false,
    /** How many sections (rows) the rail shows at once. */
    var visibleSections: Int = 1,
    /** The rail holds v2 restaurant cards, which use their own spacing. */
    var v2HorizontalRestaurantCardRv: Boolean = false,
) : UniversalRvData, BackgroundColorProvider, SpacingConfigurationHolder, BaseHorizontalData {
    /**
     * This is internal and kept out of the constructor, so callers outside the module cannot set
     * it. It starts false.
     */
    internal var isTracked: Boolean = false

    companion object {
        /**
         * A single span, used when no span count is passed.
         */
        const val DEFAULT_STAGGERED_GRID_LAYOUT_MANAGER_TOTAL_SPAN = 1
    }
}
