/*
 * Handles the buttons of the retry dialog built by PermissionDialogs.showPermissionDialog.
 * Positive requests the one permission again with the caller's requestCode, so the result reaches
 * the activity's permission callback. Negative only reports a denial.
 */
package app.permission

import android.app.Activity
import androidx.core.app.ActivityCompat
import com.elnenor.uikit.utils.ZCustomDialog

class RetryPermissionActivityClickListener(
    private val activity: Activity, private val permissionInfo: PermissionHelper.PermissionInfo,
    private val requestCode: Int,
    private val listener: PermissionDialogs.PermissionDialogListener?,
) : ZCustomDialog.ButtonListener {
    override fun onPositiveClick(dialog: ZCustomDialog?) {
        dialog?.dismiss()
        ActivityCompat.requestPermissions(activity, arrayOf(permissionInfo.permission), requestCode)
        // Called once the request has been started, before the user answers the system prompt.
        listener?.onRetryClicked()
    }

    override fun onNegativeClick(dialog: ZCustomDialog?) {
        dialog?.dismiss()
        listener?.onDenied()

    }
}
