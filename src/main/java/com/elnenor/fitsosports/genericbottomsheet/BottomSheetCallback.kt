/*
 * Adds to the sheet listener a no-op completion hook and a form-result hook that implementors must
 * supply.
 */
package com.elnenor.fitsosports.genericbottomsheet

import com.elnenor.uikit.data.action.GenericBottomSheetData

interface BottomSheetCallback : GenericBottomSheetListener {
    fun onActionCompleted() = Unit
    fun onFormResult(result: HashMap<String, String?>? = null)
    override fun onDataUpdated(dataLoaded: Boolean, data: GenericBottomSheetData?)
}
