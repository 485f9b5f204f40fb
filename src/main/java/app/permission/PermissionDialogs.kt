/*
 * Builds and shows the dialogs that follow a permission denial, using the title and message from a
 * PermissionHelper.PermissionInfo. showPermissionDialog picks the dialog from permanentlyDenied: a
 * non-cancelable retry dialog driven by RetryPermissionActivityClickListener, or a dialog that
 * opens the app's system settings page. Each dialog reports its outcome through the optional
 * PermissionDialogListener passed in.
 */
package app.permission

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.ui.callbacks.DialogCancelListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.utils.ZCustomDialog

object PermissionDialogs {

    fun createDialogBuilder(activity: Activity, permissionInfo: PermissionHelper.PermissionInfo): ZCustomDialog.Builder {
        val errorBuilder = ZCustomDialog.Builder(activity)
        errorBuilder.setTitleString(permissionInfo.title)
        errorBuilder.setMessage(permissionInfo.message)
        // Title and message come straight from PermissionInfo, which gives empty strings for any
        // permission outside its fixed mapping.
        val dialogBuilder = errorBuilder.setPositiveText(R.string.permission_dialog_positive)?.setNegativeText(R.string.permission_dialog_negative)
        return dialogBuilder as ZCustomDialog.Builder
    }

    fun showPermissionDialog(
        permissionInfo: PermissionHelper.PermissionInfo,
        activity: Activity,
        requestCode: Int,
        showGoToSettingsOnFirstTime: Boolean,
        permissionDialogListener: PermissionDialogListener?,
    ) {
        // permanentlyDenied is read once, when PermissionInfo was built, so it only reflects a
        // permanent denial if that object was created after the denial. When
        // showGoToSettingsOnFirstTime is false, nothing is shown and no listener method is called.
        if (permissionInfo.permanentlyDenied) {
            if (!showGoToSettingsOnFirstTime)
                return
            //Do not allow user to request for the permission again
            showGoToSettingsDialog(activity, permissionDialogListener)
        } else {
            //Allow the user to retry the permission modal
            createDialogBuilder(activity, permissionInfo).apply {
                // The retry dialog is made non-cancelable, so it can only be closed by a button,
                // which calls onRetryClicked or onDenied.
                setListener(RetryPermissionActivityClickListener(activity, permissionInfo, requestCode, permissionDialogListener))
            }.show()?.setCancelable(false)
        }
    }

    /**
     * This dialog sets only a positive button; a back press or outside tap goes to
     * DialogCancelListener with the same listener.
     */
    fun showGoToSettingsDialog(activity: Activity, permissionDialogListener: PermissionDialogListener?) {
        val builder = ZCustomDialog.Builder(activity)
        builder.setMessageRes(R.string.permission_dialog_never_again_message)
        builder.setPositiveText(R.string.permission_dialog_go_to_settings)
        builder.setListener(GoToSettingsClickListener(activity, permissionDialogListener))
        builder.show()?.setOnCancelListener(DialogCancelListener(permissionDialogListener))
    }

    /**
     * onAccepted, onDenied and onRetryClicked are called by the button handlers shown here;
     * onCancelled is not called by any code shown.
     */
    interface PermissionDialogListener {
        fun onAccepted()
        fun onDenied()

        fun onCancelled()
        fun onRetryClicked()
    }

    class GoToSettingsClickListener(
        private val activity: Activity,
        private val permissionDialogListener: PermissionDialogListener?,
    ) : ZCustomDialog.ButtonListener {
        override fun onPositiveClick(dialog: ZCustomDialog?) {
            dialog?.dismiss()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A "package" URI with this app's package name makes the settings intent open this
            // app's details page.
            val uri: Uri? = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivity(intent)
            // Called right after launching settings, before the user can change anything, so it
            // does not mean the permission was granted.
            permissionDialogListener?.onAccepted()
        }

        override fun onNegativeClick(dialog: ZCustomDialog?) {
            //Not in use
        }
    }
}
