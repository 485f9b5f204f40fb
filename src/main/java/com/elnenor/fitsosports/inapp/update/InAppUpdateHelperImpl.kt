package com.elnenor.fitsosports.inapp.update

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.app.data.UpdateAlertData
import com.elnenor.fitsosports.utils.CustomAlertPopupUtils
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import androidx.core.content.ContextCompat
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import java.lang.ref.WeakReference

/**
 * Singleton shared by every activity that attaches; the activity is held weakly so this object
 * does not keep a destroyed activity in memory.
 */
object InAppUpdateHelperImpl : LifecycleObserver, InstallStateUpdatedListener {

    interface UpdateResponseListener {
        fun onResponse(allowExit: Boolean)
    }

    var activityRef: WeakReference<Activity>? = null
    var appUpdateManager: AppUpdateManager? = null

    /**
     * Never reset in this object, so once a download completes every later resume shows the
     * snackbar again.
     */
    var downloaded: Boolean = false

    /**
     * This callback is called when the status of the download/install of an update changes.
     * Once the [InstallState.installStatus] is [InstallStatus.DOWNLOADED], a snackbar with a
     * refresh action is shown.
     */
    override fun onStateUpdate(installState: InstallState) {
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            downloaded = true
            showDownloadedSnackbar()
        }
    }

    /**
     * Runs on [Lifecycle.Event.ON_RESUME] to show the refresh option again if a new APK has
     * already been downloaded.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun doOnResume() {
        // Show downloaded button if update completely download.
        if (downloaded) {
            showDownloadedSnackbar()
        }
    }

    /**
     * Runs on [Lifecycle.Event.ON_DESTROY] to unregister the [InstallStateUpdatedListener]
     * listening to the changes in the download/install status for this object.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun doOnDestroy() {
        appUpdateManager?.unregisterListener(this)
    }

    fun attach(activityRef: WeakReference<Activity>) {
        this.activityRef = activityRef
        if (appUpdateManager == null) {
            // Throws NullPointerException if the referenced activity has already been collected.
            val applicationContext = activityRef.get()?.applicationContext!!
            // Created only on the first attach; later attaches just replace the activity reference
            // and register the listener again.
            appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        }
        appUpdateManager?.registerListener(this)
    }

    fun startUpdateFlow(updateInfo: AppUpdateInfo, updateType: Int) {
        try {
            val activity = activityRef?.get()
            if (activity != null) {
                // The activity receives the update flow's result under this request code.
                appUpdateManager?.startUpdateFlowForResult(
                    updateInfo,
                    updateType,
                    activity,
                    17363
                )
            }
        } catch (err: Exception) {
            // The update flow could not be started; it is skipped.
        }
    }

    fun showDownloadedSnackbar()
    {
        val activity = activityRef?.get()
        if (activity != null) {
            // LENGTH_INDEFINITE keeps the snackbar up until its action is tapped or it is
            // dismissed.
            val snackbar: Snackbar = Snackbar.make(
                activity.findViewById(android.R.id.content),
                activity.getString(R.string.latest_app_downloaded),
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(activity.getString(R.string.refresh), UpdateClickListener.UPDATE)
            val colorResolver = ContextCompat.getColor(activity.baseContext, R.color.white)
            // Assumes the snackbar view's first child is a SnackbarContentLayout; any other layout
            // throws ClassCastException.
            val snackbarView = ((snackbar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
            snackbarView.setTextColor(colorResolver)
            snackbar.show()
        }
    }

    fun checkUpdateAvailability(alertType: Int) {
        // Both listeners run asynchronously, after this method has returned.
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
            try {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(alertType)
                ) {
                    startUpdateFlow(appUpdateInfo, alertType)
                }
            } catch (e: Exception) {
                // The update info could not be read; no update is started.
            }
        }?.addOnFailureListener {
            // The update check failed; nothing is shown.
        }
    }

    fun showUpdatePopup(data: UpdateAlertData?) {
        data?.alertData?.let {
            CustomAlertPopupUtils.showCustomAlertDialog(
                activityRef?.get(), activityRef?.get(), it) {
                actionItemData ->
                    if (actionItemData?.actionType == "app_update") {
                        // Alert type 2 maps to update type 1 (immediate); any other alert type
                        // maps to 0 (flexible).
                        checkUpdateAvailability(if(data.alertType == 2) 1 else 0)
                    }
            }
        }
    }
}
