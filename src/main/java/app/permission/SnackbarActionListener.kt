package app.permission

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityCompat

/**
 * The action of a permission-rationale snackbar: asks for the permission again, with the request
 * code its screen uses when it asks directly (kind 1 contacts: 9, kind 2 camera: 4).
 */
class SnackbarActionListener(
    private val activity: Activity,
    private val permission: String,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), if (kind == 1) 9 else 4)
    }
}
