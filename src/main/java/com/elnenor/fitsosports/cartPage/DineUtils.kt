/*
 * Builds overlay state, either a default with the primary state shown or one chosen by flags. Only
 * the first true flag, in the order primary, empty, offline, custom shape, takes effect. With no
 * flag set, the overlay keeps its constructed values.
 */
package com.elnenor.fitsosports.cartPage

import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.AppResources

import android.view.View
import app.ui.click.ShapeDrawable2
import com.elnenor.uikit.OnViewClickListener

object DineUtils {

    @JvmStatic
    fun getDefaultNitroOverlayData(): NitroOverlayData {
        return getNitroOverlayData(
            showPrimary = true,
        )
    }

    fun getNitroOverlayData(
        showPrimary: Boolean = false,
        withMargin: Boolean = false,
        topMargin: Int = 0,
        showEmpty: Boolean = false,
        showOffline: Boolean = false,
        showCustomShape: Boolean = false,
        retryClickHandler: () -> Unit = {}
    ): NitroOverlayData {
        return NitroOverlayData().apply {
            // If showPrimary and showOffline are both true, only the primary branch runs, so
            // retryClickHandler is never attached.
            when {
                showPrimary -> {
                    // withMargin picks height 3 over 2, and only then is topMargin applied.
                    height = if (withMargin) 3 else 2
                    if (withMargin) {
                        this.topMargin = topMargin
                    }
                    width = 1
                    this.type = 1
                }

                showEmpty -> {
                    height = 0
                }

                showOffline -> {
                    height = 1
                    this.type = 1
                    // When data is null nothing is set; otherwise type is 1 with an active network
                    // and 0 without.
                    data?.type =
                        if (NetworkUtils.hasActiveNetwork(AppResources.getContext())) 1 else 0
                    overlayConfig = object : OnViewClickListener {
                        override fun onClick(view: View) = retryClickHandler.invoke()
                    }
                }

                showCustomShape -> {
                    height = 1
                    data = ShapeDrawable2(-1)
                }
            }
        }
    }

}
