/*
 * Describes one scheduling day tab: its title, optional subtitle, the slot items it lists and
 * whether it is disabled.
 */
package com.elnenor.fitsosports.newbooking.booking.slot.data

import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

data class SchedulingTimeTabData(
    val title: ZTextData?,
    val subtitle: ZTextData? = null,
    val list: List<UniversalRvData>?,
    val isDisabled: Boolean?
) : BaseTrackingData()
