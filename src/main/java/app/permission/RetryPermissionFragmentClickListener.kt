/*
 * Same behaviour as the activity retry listener, but the request goes through
 * Fragment.requestPermissions. As a result, the outcome is delivered to the fragment's permission
 * callback with the given requestCode.
 */
package app.permission

import androidx.fragment.app.Fragment
import com.elnenor.uikit.utils.ZCustomDialog

class RetryPermissionFragmentClickListener(private val fragment: Fragment, private val permissionInfo: PermissionHelper.PermissionInfo, private val requestCode: Int, private val listener: PermissionDialogs.PermissionDialogListener?) : ZCustomDialog.ButtonListener {
    override fun onPositiveClick(dialog: ZCustomDialog?) {
        dialog?.dismiss()
        fragment.requestPermissions(arrayOf(permissionInfo.permission), requestCode)
        listener?.onRetryClicked()
    }

    override fun onNegativeClick(dialog: ZCustomDialog?) {
        dialog?.dismiss()
        listener?.onDenied()
    }
}
