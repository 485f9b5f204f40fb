/*
 * Bottom sheet base that uses the app bottom-sheet theme and cannot be dismissed by back press or
 * an outside touch. When dismissed, it finishes the hosting activity. Its view cache is emptied
 * whenever the view is destroyed.
 */
package com.elnenor.fitsosports.baseClasses

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import com.elnenor.fitsosports.R
import com.elnenor.uikit.baseClasses.BaseBottomSheetProviderFragment
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.setOutlineExtendBottom

abstract class BaseBottomSheet : BaseBottomSheetProviderFragment() {

    /**
     * Views cached by id; emptied in onDestroyView through clearViewCache.
     */
    private val viewCache13: MutableMap<Int, View?> = mutableMapOf()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any dismissal also closes the hosting activity.
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With cancelling disabled, the sheet closes only when code dismisses it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        view.setOutlineExtendBottom(AppResources.getDimensionPixelSize(R.dimen.sushi_spacing_base))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Clears the parent's cache first, then this class's own cache.
     */
    override fun clearViewCache() {
        super.clearViewCache()
        viewCache13.clear()
    }
}
