/*
 * Data for the carousel: its items, an auto-scroll flag and how many items each page holds.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.draviNexTypes

import com.elnenor.uikit.utils.rv.data.UniversalRvData
import draviNex.MultiScrollViewItem

data class ZMultiScrollViewRvData(
    val data: List<MultiScrollViewItem>? = null,
    var shouldAutoScroll: Boolean? = true,
    var sectionCount : Int = -1
) : UniversalRvData
