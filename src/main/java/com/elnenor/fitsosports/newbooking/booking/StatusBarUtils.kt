/*
 * Helpers that change the hosting activity's status bar: they toggle dark icons on a light bar,
 * set its color from a resource and make it transparent under a full-screen layout. The top-level
 * functions do the work. The StatusBarUtils object only forwards to them with @JvmStatic so Java
 * callers can use static calls. The color and transparency helpers report any exception to
 * CrashLogger instead of throwing.
 */
package com.elnenor.fitsosports.newbooking.booking

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.uikit.utils.AppResources

fun setLightStatusBar(activity: Activity) {
    // The light status bar flag exists from API 23 (M), so on older versions both toggles do
    // nothing.
    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
        var flags: Int = activity.window.decorView.systemUiVisibility   // get current flag
        flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR   // use bitwise to set the flag
        activity.window.decorView.systemUiVisibility = flags  // set new flag back to the decor view
    }
}

fun clearLightStatusBar(activity: Activity) {
    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
        var flags: Int = activity.window.decorView.systemUiVisibility   // get current flag
        flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()   // use bitwise to clear the flag
        activity.window.decorView.systemUiVisibility = flags  // set new flag back to the decor view
    }
}

fun setStatusBarColor2(activity: Activity, color: Int) {
    try {
        // The color argument goes through AppResources.getColor2 rather than being applied
        // directly.
        activity.window.statusBarColor = AppResources.getColor2(color)
    }
    catch (ex: Exception) {
        CrashLogger.reportException(ex)
    }
}

fun makeStatusBarTransparent(activity: Activity) {
    try {
        // This assignment replaces every existing visibility flag, including a light status bar
        // set earlier, so call setLightStatusBar after this if dark icons are needed.
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = Color.TRANSPARENT
    } catch (ex: Exception) {
        CrashLogger.reportException(ex)
    }
}

/**
 * An alias that delegates straight to setStatusBarColor2.
 */
fun setStatusBarColor(activity: Activity, color: Int) = setStatusBarColor2(activity, color)

object StatusBarUtils {
    @JvmStatic
    fun setLightStatusBar(activity: Activity) =
        com.elnenor.fitsosports.newbooking.booking.setLightStatusBar(activity)

    @JvmStatic
    fun clearLightStatusBar(activity: Activity) =
        com.elnenor.fitsosports.newbooking.booking.clearLightStatusBar(activity)

    @JvmStatic
    fun setStatusBarColor2(activity: Activity, color: Int) =
        com.elnenor.fitsosports.newbooking.booking.setStatusBarColor2(activity, color)

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) =
        com.elnenor.fitsosports.newbooking.booking.setStatusBarColor2(activity, color)

    @JvmStatic
    fun makeStatusBarTransparent(activity: Activity) =
        com.elnenor.fitsosports.newbooking.booking.makeStatusBarTransparent(activity)
}
