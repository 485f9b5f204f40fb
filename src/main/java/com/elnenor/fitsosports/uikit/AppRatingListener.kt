/*
 * Handles a rate-the-app request by first saving the "app-rating-done" preference flag and then
 * opening the store listing through a market URI.
 */
package com.elnenor.fitsosports.uikit

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.elnenor.commons.helpers.PreferenceStore

class AppRatingListener(val context: Context) {

    fun onRateApp() {
        PreferenceStore.putBoolean("app-rating-done",true)
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app")))
    }

}
