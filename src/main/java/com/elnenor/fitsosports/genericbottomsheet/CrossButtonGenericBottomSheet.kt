/*
 * Shows a bottom sheet on a transparent dialog theme, with a close button, and cancels it on a
 * touch outside. onCreateView inflates the cross-button layout under AppTheme, and onViewCreated
 * wires the close button through findCachedView. onDestroyView empties the cache that
 * findCachedView fills, so no view from a destroyed hierarchy is handed out later.
 */
package com.elnenor.fitsosports.genericbottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.setOutlineExtendBottom

open class CrossButtonGenericBottomSheet : GenericBottomSheet() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflating through this wrapper makes the layout resolve its theme attributes from
        // AppTheme.
        val contextThemeWrapper = ContextThemeWrapper(
                context,
                R.style.AppTheme
        )
        val view = View.inflate(
                contextThemeWrapper,
                R.layout.layout_cross_button_generic_bottom_sheet,
                container
        )
        view.findViewById<View>(R.id.bottom_sheet_root).apply {
            setOutlineExtendBottom(AppResources.getDimension(R.dimen.sushi_spacing_base))
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.iv_close) as FrameLayout).setOnClickListener { setKeepOpenAndDismiss() }
    }


    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialog
    }

    private val sheetViewCache = mutableMapOf<Int, View>()

    /**
     * A hit returns the cached view. A miss searches the current view and caches only a view it
     * finds, so a missing id, or a call made before the view exists, returns null and is looked up
     * again next time.
     */
    override fun findCachedView(viewId: Int): View? {
        return sheetViewCache[viewId] ?: view?.findViewById<View>(viewId)?.also { foundView ->
            sheetViewCache[viewId] = foundView
        }
    }

    override fun clearViewCache() {
        sheetViewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
