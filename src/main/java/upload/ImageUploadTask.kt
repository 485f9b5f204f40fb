package upload

import android.content.Context
import com.elnenor.fitsosports.mediaKit.view.CameraActivity
import tasks.SaveCameraPhotoTask

/** CameraActivity's Done: the same work as SaveCameraPhotoTask. */
class ImageUploadTask(
    paths: ArrayList<String>,
    listener: CameraActivity.UploadListener?,
    context: Context
) : SaveCameraPhotoTask(paths, listener, context)
