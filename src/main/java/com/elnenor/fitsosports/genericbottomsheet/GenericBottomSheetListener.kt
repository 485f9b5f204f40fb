package com.elnenor.fitsosports.genericbottomsheet

import com.elnenor.uikit.data.action.GenericBottomSheetData

/**
 * Told by GenericBottomSheet when its content was loaded or the sheet closes; the hosting fragment
 * or activity implements it.
 */
interface GenericBottomSheetListener {
    fun onDataUpdated(dataLoaded: Boolean, data: GenericBottomSheetData?)
}
