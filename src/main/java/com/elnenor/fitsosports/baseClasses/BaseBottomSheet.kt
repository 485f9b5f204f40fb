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
     * Views cached by id; emptied in i0 through clearViewCache.
     */
    private val viewCache13: MutableMap<Int, View?> = mutableMapOf()

    override fun U0(savedInstanceState: Bundle?): Dialog {
        return super.U0(savedInstanceState)
    }

    override fun T0(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        u()?.finish()
    }

    /**
     * Cancelling by back press or outside touch is turned off. The outline is extended at the
     * bottom by sushi_spacing_base.
     */
    override fun s0(view: View, savedInstanceState: Bundle?) {
        v0?.setCancelable(false)
        v0?.setCanceledOnTouchOutside(false)
        view.setOutlineExtendBottom(AppResources.getDimensionPixelSize(R.dimen.sushi_spacing_base))
    }

    override fun i0() {
        super.i0()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache13.clear()
    }
}
