package com.elnenor.fitsosports.cartPage

import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.AppResources

import overlay.OverlayShape

object DineUtils {

    @JvmStatic
    fun getDefaultNitroOverlayData(): NitroOverlayData {
        return getNitroOverlayData(
            showPrimary = true,
        )
    }

    /**
     * Only the first true flag among showPrimary, showEmpty, showOffline and showCustomShape takes
     * effect.
     */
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
            // If no flag is set, the overlay keeps its constructor defaults.
            when {
                showPrimary -> {
                    // withMargin only has an effect here. topMargin is ignored unless showPrimary
                    // and withMargin are both true.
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
                    // Network state is read once, when the overlay is built, and is not updated
                    // afterwards.
                    shape.mode =
                        if (NetworkUtils.hasActiveNetwork(AppResources.getContext())) 1 else 0
                    // The retry action is built but not attached to the overlay.
                    val retryAction: () -> Unit = {
                        retryClickHandler.invoke()
                    }
                }

                showCustomShape -> {
                    height = 1
                    // Replaces the whole shape object instead of editing the existing one.
                    shape = OverlayShape().apply {
                        this.color = -2147483647
                        mode = -1
                    }
                }
            }
        }
    }

}
