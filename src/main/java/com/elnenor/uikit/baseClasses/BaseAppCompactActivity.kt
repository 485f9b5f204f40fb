/*
 * Base activity that shows an indefinite offline snackbar with a retry action while the device has
 * no active network, and forwards back presses and permission results. onCreate builds the
 * snackbar, seeds a shared AtomicBoolean from the current network state and registers a
 * NetworkChangeCallback that holds the same flag. onResume then reconciles the snackbar with that
 * flag and a fresh network check, and onDestroy unregisters the callback.
 */
package com.elnenor.uikit.baseClasses

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Bundle
import com.elnenor.commons.helpers.NetworkChangeCallback
import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookingSlots.view.BookingsActivity
import com.elnenor.fitsosports.referral.ReferralClickListener
import com.google.android.material.snackbar.Snackbar
import com.zomato.sushilib.organisms.stacks.page.SushiPullCollapsibleActivity
import app.ui.common.PermissionResultListener
import java.util.concurrent.atomic.AtomicBoolean
import navigation.BackHandler

open class BaseAppCompactActivity : SushiPullCollapsibleActivity() {
    var connectivityManager: ConnectivityManager? = null
    var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Both lateinit fields are set in onCreate; reading them earlier, for example from a subclass
     * before super.onCreate, throws UninitializedPropertyAccessException.
     */
    lateinit var snackbar: Snackbar
    lateinit var isSnackbarShown: AtomicBoolean

    var isNetworkCheckEnabled: Boolean = true

    open val contentViewId: Int
        get() = android.R.id.content
    open val backHandler: BackHandler?
        get() = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onBackPressed() {
        // The back handler runs first, then the dispatcher; an IllegalStateException from the
        // dispatcher is reported to CrashLogger instead of crashing.
        backHandler?.handleBackPress()
        try {
            onBackPressedDispatcher.onBackPressed()
        } catch (ise: IllegalStateException) {
            CrashLogger.reportException(ise)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        snackbar = Snackbar.make(
            findViewById(android.R.id.content),
            getString(R.string.no_internet_offline_error_message),
            Snackbar.LENGTH_INDEFINITE
        )

        snackbar.setAction(
            getString(R.string.retry),
            ReferralClickListener(this)
        )

        isSnackbarShown = AtomicBoolean(false)
        val onShown = {
            isSnackbarShown.set(true)
        }
        val onDismiss = {
            isSnackbarShown.set(false)
        }
        // The flag starts true when a network is active and false when offline. onResume writes
        // true after dismissing the snackbar.
        isSnackbarShown.set(NetworkUtils.hasActiveNetwork(this))
        // The callback receives the same AtomicBoolean and both lambdas, so it shares this flag
        // with onResume.
        networkCallback = NetworkChangeCallback(this, isSnackbarShown, onShown, onDismiss)
        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager?.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            networkCallback!!
        )
    }

    open fun shouldMonitorNetwork(): Boolean {
        // Only BookingsActivity opts out by default; subclasses can override this to stop onResume
        // from showing the snackbar.
        return this !is BookingsActivity
    }

    override fun onResume() {
        super.onResume()
        // A false flag with no network shows the snackbar only if monitoring is on and it is not
        // already shown or queued. A false flag with a network, and any true flag, dismisses the
        // snackbar and sets the flag to true.
        if (!isSnackbarShown.get()) {
            if (NetworkUtils.hasActiveNetwork(this)) {
                snackbar.dismiss()
                isSnackbarShown.set(true)
            } else {

                if (shouldMonitorNetwork()) {
                    val isSnackbarShownGlobal = snackbar.isShownOrQueued
                    if (!isSnackbarShownGlobal && !NetworkUtils.hasActiveNetwork(this)) {
                        snackbar.show()
                        isSnackbarShown.set(false)
                    }
                }

            }
        } else {
            snackbar.dismiss()
            isSnackbarShown.set(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback registered in onCreate so the system stops calling into a
        // destroyed activity.
        connectivityManager?.let { cm ->
            networkCallback?.let { cb ->
                cm.unregisterNetworkCallback(cb)
            }
        }

    }

    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Activities that implement PermissionResultListener also get the result, with the
        // arguments reordered and the permissions passed as a list.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        (this as? PermissionResultListener)?.onRequestPermissionsResult2(
            requestCode,
            grantResults,
            permissions.asList(),
            this
        )
    }

    open fun dismissSnackbar() {
        snackbar.dismiss()
    }

    open fun dismissOfflineSnackbar() {
        snackbar.dismiss()
    }
}
