/*
 * Holds a bottom container's title text and background color as a recycler list item.
 */
package com.elnenor.fitsosports.newbooking.booking.slot.data

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

data class BottomContainer(
var titleData: ZTextData?,
var bgColor: ColorData?) : UniversalRvData
