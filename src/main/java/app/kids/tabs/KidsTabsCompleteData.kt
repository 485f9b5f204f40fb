/*
 * Wraps KidsTabsData with a mutable flag to disable scrolling, which defaults to false.
 */
package app.kids.tabs

import com.elnenor.fitsosports.utils.tabUtils.KidsTabsData

data class KidsTabsCompleteData(
    var shouldDisableScroll: Boolean = false,
    val kidsTabsData: KidsTabsData
)
