/*
 * Wraps one filter entry so a recycler list can hold it.
 */
package com.elnenor.uikit.pills

import com.elnenor.uikit.utils.rv.data.UniversalRvData

data class PillData(
    val data: FilterObject.FilterInterface
) : UniversalRvData
