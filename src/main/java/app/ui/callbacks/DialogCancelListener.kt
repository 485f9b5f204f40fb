package app.ui.callbacks

import android.content.DialogInterface
import app.permission.PermissionDialogs

/**
 * Backing out of a permission dialog reports a cancel to its listener.
 */
class DialogCancelListener(private val listener: PermissionDialogs.PermissionDialogListener?) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        listener?.onCancelled()
    }
}
