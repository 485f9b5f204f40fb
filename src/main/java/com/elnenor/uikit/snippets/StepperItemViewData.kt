/*
 * Holds one stepper item's headers, icons and dashed line color. isExpanded and isComplete start
 * as false and can be changed in place, which also changes equals and hashCode.
 */
package com.elnenor.uikit.snippets

import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.data.text.ZIconData

data class StepperItemViewData(
    val id: String?,
    val closedHeader: SectionPlaceholderContainerData?,
    val expandedHeader: SectionPlaceholderContainerData?,
    val incompleteIcon: ZIconData,
    val completeIcon: ZIconData,
    val dashedLineColor: ZColorData,
    var isExpanded: Boolean = false,
    var isComplete: Boolean = false,
    val shouldShowLine: Boolean = true,
) {
    companion object
}
