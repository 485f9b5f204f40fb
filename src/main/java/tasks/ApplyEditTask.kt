package tasks

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.AsyncTask
import android.view.View
import com.elnenor.fitsosports.mediaKit.view.EditPhotoActivity

/** Rotates the preview by the given degrees off the main thread and shows it on the editing screen (on the crop view in crop mode). */
class ApplyEditTask(
    private val preview: Bitmap?,
    private val rotation: Int,
    private val activity: EditPhotoActivity
) : AsyncTask<Void, Void, Bitmap?>() {

    override fun doInBackground(vararg params: Void?): Bitmap? = preview?.let { rotate(it, rotation) }

    override fun onPostExecute(result: Bitmap?) {
        activity.imageView?.setImageBitmap(result)
        activity.cropView?.setImageBitmap(result)
        if (activity.editMode == 3) { // EditPhotoActivity.EDIT_CROP
            activity.cropView?.visibility = View.VISIBLE
            activity.imageView?.visibility = View.INVISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun rotate(bitmap: Bitmap, degrees: Int): Bitmap {
            if (degrees % 360 == 0) return bitmap
            val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
    }
}
