/*
 * Handles the permission result for request code 6 and ignores other codes. When the first
 * permission is granted, it starts a call to the stored number. Otherwise it shows a permission
 * dialog for the first permission name. setPhoneNumber has to run before the result arrives,
 * because the number is read from this object's state.
 */
package app.ui.common

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.permission.PermissionDialogs
import app.permission.PermissionHelper

class PhoneCallPermissionHandler : PermissionResultListener {

    private var phoneNumber: String? = ""

    override fun onRequestPermissionsResult2(
        requestCode: Int,
        grantResults: IntArray,
        permissions: List<String>,
        activity: Activity
    ) {
        when (requestCode) {
            6 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A null or blank number places no call and shows no dialog.
                    if (!phoneNumber.isNullOrBlank()) {
                        val callIntent = Intent(Intent.ACTION_CALL)
                        callIntent.data = Uri.parse("tel:$phoneNumber")
                        activity.startActivity(callIntent)
                    }
                } else if (permissions.isNotEmpty()) {
                    PermissionDialogs.showPermissionDialog(
                        PermissionHelper.PermissionInfo(permissions[0], activity),
                        activity,
                        requestCode,
                        true,
                        null
                    )
                }
            }
        }
    }

    override fun setPhoneNumber(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
    }
}
