package tasks

import android.content.Context
import android.media.MediaScannerConnection
import android.os.AsyncTask
import com.elnenor.fitsosports.mediaKit.view.CameraActivity

/** Publishes the taken photos to the media store, then hands their paths to the listener on the main thread. */
open class SaveCameraPhotoTask(
    private val paths: ArrayList<String>,
    private val listener: CameraActivity.UploadListener?,
    context: Context
) : AsyncTask<Void, Void, ArrayList<String>>() {

    private val appContext: Context = context.applicationContext ?: context

    override fun doInBackground(vararg params: Void?): ArrayList<String> {
        val copy = ArrayList(paths)
        MediaScannerConnection.scanFile(appContext, copy.toTypedArray(), null, null)
        return copy
    }

    override fun onPostExecute(result: ArrayList<String>) {
        listener?.onPhotosSaved(result)
    }
}
