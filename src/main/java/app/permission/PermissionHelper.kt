package app.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.app.view.ViewActionClickListener
import com.elnenor.location.disclaimer.view.DeviceLocationDialogClickListener
import com.google.android.material.snackbar.Snackbar

/**
 * Process-wide singleton. The pending listeners are shared by every caller and keep the last
 * activity stored in them.
 */
object PermissionHelper {

    /**
     * Order matters because requestLocationPermission checks index 0 (fine location) for a
     * rationale.
     */
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Each field holds an Activity reference until it is replaced. It is set only when the
     * activity implements the matching interface.
     */
    var pendingRationaleListener: LocationRationaleListener? = null
    var pendingPermissionListener: PermissionRequestListener? = null

    interface LocationRationaleListener {
        fun onRationaleShown()
        fun onRationaleDismissed()
    }

    interface PermissionRequestListener {
        fun onPermissionRequest()
    }

    fun isBeforeMarshmallow(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.M

    fun isBeforeAndroid12(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.S

    /**
     * Before Android 12, or when GPS precision is needed, only fine location counts. Otherwise
     * coarse location alone is enough.
     */
    fun hasLocationPermission(context: Context, isGpsPermissionNeeded: Boolean) =
        if (isBeforeAndroid12() || isGpsPermissionNeeded) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Returns true only when permission is already held or the device is pre-M. False means a
     * rationale was shown, a request was started, or an exception was caught.
     */
    fun requestLocationPermission(activity: Activity, isGpsPermissionNeeded: Boolean): Boolean {
        // Before Android M, permissions are granted at install time.
        if (isBeforeMarshmallow()) return true
        return try {
            if (hasLocationPermission(activity, isGpsPermissionNeeded)) {
                // Location permission has been granted.
                true
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, locationPermissions[0])) {
                // If Location permissions have already been denied previously, show the rationale
                // in a Snackbar.
                val layout: ViewGroup = (activity.findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0) as ViewGroup
                // The snackbar anchors to the first child of the content frame. If that child is
                // not a ViewGroup, the cast throws and the catch returns false.
                Snackbar.make(layout, layout.resources.getText(R.string.permission_location_rationale), Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.ok, DeviceLocationDialogClickListener(activity, isGpsPermissionNeeded))
                    .show()

                // Remember this activity, then notify the stored listener
                // If this activity does not implement the interface, the old listener stays stored
                // and is the one notified below.
                if (activity is LocationRationaleListener) {
                    pendingRationaleListener = activity
                }
                pendingRationaleListener?.onRationaleShown()

                false
            } else {
                // The permission is requested without showing a Snackbar before.
                if (activity is PermissionRequestListener) {
                    // If the activity does not implement the interface, the previously stored
                    // listener is still the one notified below.
                    pendingPermissionListener = activity
                }
                pendingPermissionListener?.onPermissionRequest()

                // From Android 12, coarse location is requested alongside fine so the system
                // dialog can offer approximate location. Earlier versions request fine only.
                val permissionArray =
                    if (isBeforeAndroid12()) {
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                    } else {
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    }

                // Request code 3 is used when fine location is required and 10 when coarse would
                // do, so result handling can tell the two cases apart.
                if (isBeforeAndroid12() || isGpsPermissionNeeded) {
                    ActivityCompat.requestPermissions(activity, permissionArray, 3)
                } else {
                    ActivityCompat.requestPermissions(activity, permissionArray, 10)
                }
                // Permission request was initiated.
                false
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
            false
        }
    }

    /**
     * Returns true only when READ_CONTACTS is already granted or the device is pre-M. Every other
     * path returns false.
     */
    @JvmStatic
    fun requestContactsPermission(activity: Activity): Boolean {
        // Before Android M, permissions are granted at install time.
        if (isBeforeMarshmallow()) return true

        // A finishing or destroyed activity cannot host a snackbar or a permission dialog, so
        // nothing is attempted.
        if (activity.isFinishing || activity.isDestroyed) return false

        // Verify that all required contact permissions have been granted.
        return if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Contacts permissions have not been granted.
            // Check if the Activity needs to display a rationale for the requested permissions.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.READ_CONTACTS
                )
            ) {
                val layout: View =
                    (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
                // Failures while showing the snackbar or requesting permission are reported rather
                // than thrown. The method still returns false.
                try {
                    Snackbar.make(
                        layout,
                        R.string.permission_read_contacts_rationale,
                        Snackbar.LENGTH_INDEFINITE
                    )
                        .setAction(
                            R.string.ok,
                            SnackbarActionListener(
                                activity,
                                Manifest.permission.READ_CONTACTS,
                                1
                            )
                        )
                        .show()
                } catch (e: Throwable) {
                    CrashLogger.reportException(e)
                }
            } else {
                // Contacts permissions have not been granted yet.
                // Request them directly.
                try {
                    // This calls the platform Activity method, which exists from API 23. The pre-M
                    // return above guarantees that level.
                    activity.requestPermissions(
                        arrayOf(Manifest.permission.READ_CONTACTS),
                        9
                    )
                } catch (e: Throwable) {
                    CrashLogger.reportException(e)
                }
            }
            false
        } else {
            true
        }
    }

    /**
     * isTextuallyRequested controls the rationale snackbar. When it is false, a denied permission
     * is requested again directly.
     */
    @JvmStatic
    fun requestStoragePermission(
        mActivity: Activity,
        isTextuallyRequested: Boolean
    ): Boolean {
        // Before Android M, permissions are granted at install time.
        if (isBeforeMarshmallow()) {
            return true
        }
        return try {
            // Verify that all required storage permissions have been granted.
            val readStoragePermission = ContextCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            // From Android 10, write access is treated as granted, so read storage alone decides.
            val writeStoragePermission =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) ContextCompat.checkSelfPermission(
                    mActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) else PackageManager.PERMISSION_GRANTED
            if (readStoragePermission == PackageManager.PERMISSION_GRANTED && writeStoragePermission == PackageManager.PERMISSION_GRANTED) {
                return true
            }

            // Check if the Activity needs to display a rationale for any requested permissions.
            if (isTextuallyRequested && (ActivityCompat.shouldShowRequestPermissionRationale(
                    mActivity, Manifest.permission.READ_EXTERNAL_STORAGE
                ) || ActivityCompat.shouldShowRequestPermissionRationale(
                    mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ))
            ) {
                // If Storage permissions have already been denied previously and it was requested at client side to display rationale
                // then show the rationale
                val layout: ViewGroup =
                    (mActivity.findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0) as ViewGroup
                Snackbar.make(
                    layout,
                    layout.resources.getText(R.string.permission_storage_rationale),
                    Snackbar.LENGTH_INDEFINITE
                )
                    .setAction(
                        R.string.ok, ViewActionClickListener(
                            mActivity,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                    .show()
            } else {
                // Storage permissions have not been granted, request them directly.
                // If either one is missing, ask for both.
                ActivityCompat.requestPermissions(
                    mActivity,
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    5
                )
            }
            false
        } catch (ignore: Exception) {
            ignore.printStackTrace()
            false
        }
    }
    /**
     * Title and message are empty strings for permissions not listed below. The rationale check
     * runs once at construction, so permanentlyDenied reflects that moment only.
     */
    class PermissionInfo(
        val permission: String,
        activity: Activity
    ) {
        val title: String = when (permission) {
            Manifest.permission.ACCESS_FINE_LOCATION -> activity.getString(R.string.permission_location_title)
            Manifest.permission.READ_EXTERNAL_STORAGE -> activity.getString(R.string.permission_storage_title)
            Manifest.permission.CALL_PHONE -> activity.getString(R.string.permission_phone_title)
            Manifest.permission.CAMERA -> activity.getString(R.string.permission_camera_title)
            Manifest.permission.GET_ACCOUNTS -> activity.getString(R.string.permission_contacts_title)
            Manifest.permission.RECORD_AUDIO -> activity.getString(R.string.permission_microphone_title)
            Manifest.permission.READ_CONTACTS -> activity.getString(R.string.permission_read_contacts_title)
            else -> ""
        }

        val message: String = when (permission) {
            Manifest.permission.ACCESS_FINE_LOCATION -> activity.getString(R.string.permission_location_message)
            Manifest.permission.READ_EXTERNAL_STORAGE -> activity.getString(R.string.permission_storage_message)
            Manifest.permission.CALL_PHONE -> activity.getString(R.string.permission_phone_message)
            Manifest.permission.CAMERA -> activity.getString(R.string.permission_camera_message)
            Manifest.permission.GET_ACCOUNTS -> activity.getString(R.string.permission_contacts_message)
            Manifest.permission.RECORD_AUDIO -> activity.getString(R.string.permission_microphone_message)
            Manifest.permission.READ_CONTACTS -> activity.getString(R.string.permission_read_contacts_message)
            else -> ""
        }

        /**
         * True when no rationale should be shown for the permission. Inside the permission result callback
         * after a denial, this means the permission is permanently denied and the system dialog can not be shown again.
         */
        val permanentlyDenied: Boolean = !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }
}
