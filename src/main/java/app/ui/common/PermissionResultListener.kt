package app.ui.common

import android.app.Activity

/**
 * Stores a phone number and handles a permission result, given the request code, grant results,
 * permission names and activity.
 */
interface PermissionResultListener {
    fun setPhoneNumber(phoneNumber: String?)
    fun onRequestPermissionsResult2(
        requestCode: Int,
        grantResults: IntArray,
        permissions: List<String>,
        activity: Activity
    )
}
