/*
 * A cross-button sheet that starts with no items. It spaces its list with
 * FTextType4SpacingProvider's rules layered into the home spacing configuration. It keeps its own
 * view cache beside the parent's, and its onDestroyView clears both, the parent's through super.
 */
package com.elnenor.fitsosports.genericbottomsheet

import android.view.View
import com.elnenor.fitsosports.R
import com.elnenor.uikit.HomeSpacingConfigurationProvider
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.utils.AppResources
import data.ConfigurableSpacingDecoration

class PaymentInProgressBottomSheet() : CrossButtonGenericBottomSheet() {

    private val sheetViewCache = mutableMapOf<Int, View>()

    override fun findCachedView(viewId: Int): View? {
        return sheetViewCache[viewId] ?: view?.findViewById<View>(viewId)?.also { foundView ->
            sheetViewCache[viewId] = foundView
        }
    }

    override fun createItems(): MutableList<Any> {
        return arrayListOf()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        sheetViewCache.clear()
    }

    /**
     * Needs a non-null adapter when called; otherwise each adapter!! throws. All three providers
     * share the same adapter and the same base spacing.
     */
    override fun createSpacingDecoration() =
        ConfigurableSpacingDecoration(
            HomeSpacingConfigurationExtensionProvider(
                FTextType4SpacingProvider(adapter!!),
                AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                adapter!!,
                HomeSpacingConfigurationProvider(
                    AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    adapter!!
                ))
            )

    override fun clearViewCache() {
        sheetViewCache.clear()
    }
}
