/*
 * Handles a tap on the camera tile of the media picker grid. It first works out how many captures
 * are allowed from the picker view model and the current selection. If the preview already holds a
 * camera, it frees the camera and starts CameraActivity for a result. Otherwise it asks for the
 * CAMERA permission. When permission is already granted but no camera is held, the tap does
 * nothing.
 */
package app.media.select

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.mediapicker2.MediaSelectCallback
import app.permission.SnackbarActionListener
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.mediaKit.view.CameraActivity
import com.elnenor.fitsosports.mediaKit.view.CameraPreview
import com.elnenor.fitsosports.mediaKit.view.SelectMediaActivity
import com.google.android.material.snackbar.Snackbar

class CameraClickListener(val host: MediaSelectAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        val interaction = host.listener ?: return
        // Assumes the adapter's listener is a MediaSelectCallback; any other type throws
        // ClassCastException here.
        val mediaSelectViewModel = (interaction as MediaSelectCallback).viewModel
        if (mediaSelectViewModel.listener == null) return
        // Remaining slots: one for profile or chat sources, otherwise 10 minus the current
        // selection, so 3 selected gives 7.
        val limit = if (mediaSelectViewModel.isProfileOrChatSource()) {
            1
        } else {
            10 - mediaSelectViewModel.mediaRepo.getSelectedCount()
        }
        // Absolute cap passed alongside the remaining count: one for profile or chat sources, else
        // 10.
        val maxNumberOfImagesForCamera =
            if (mediaSelectViewModel.isProfileOrChatSource()) {
                1
            } else {
                10
            }
        // The grid lives in the select screen, so the clicked view's context is that activity.
        val screen = v?.context as? SelectMediaActivity ?: return
        val preview: CameraPreview = screen.binding.cameraPreview
        // Releasing the preview first frees the camera for CameraActivity; the result arrives
        // under request code 1.
        if (preview.camera != null) {
            preview.releaseCamera()
            val intent = Intent(screen, CameraActivity::class.java)
            intent.putExtra("limit", limit)
            intent.putExtra("max_number_images", maxNumberOfImagesForCamera)
            screen.startActivityForResult(intent, 1)
        } else {
            val activity: AppCompatActivity = screen
            // Ask for the camera permission, explaining it first when the user declined before
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
            ) {
                // The rationale snackbar is attached to the first child of the content view; its
                // OK action passes the permission and code 2 to SnackbarActionListener.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                    val contentView = (activity.findViewById<View>(android.R.id.content) as? ViewGroup)
                        ?.getChildAt(0) as ViewGroup
                    // -2: shown until dismissed
                    val snackbar = Snackbar.make(
                        contentView,
                        contentView.resources.getText(R.string.permission_camera_rationale),
                        Snackbar.LENGTH_INDEFINITE,
                    )
                    snackbar.setAction(
                        R.string.ok,
                        SnackbarActionListener(activity, "android.permission.CAMERA", 2),
                    )
                    snackbar.show()
                } else {
                    // No rationale needed, so the system dialog is requested directly with request
                    // code 4.
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 4)
                }
            }
        }
    }
}
