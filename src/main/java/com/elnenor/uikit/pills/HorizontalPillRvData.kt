/*
 * Wraps a horizontal list of items with optional states for the leading and trailing filter
 * buttons.
 */
package com.elnenor.uikit.pills

import com.elnenor.uikit.utils.rv.data.BaseHorizontalData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

data class HorizontalPillRvData(
    override val horizontalListItems: List<UniversalRvData>,
    val leadFilterButtonState: FilterObject.FilterButtonState?,
    val trailFilterButtonState: FilterObject.FilterButtonState?,
    override val listType: String? = null
) : UniversalRvData,
    BaseHorizontalData {
    /**
     * This is declared in the body, so equals, hashCode and copy ignore it, and a copy starts
     * untracked.
     */
    internal var isTracked = false
}
