package tasks

import android.os.AsyncTask
import com.elnenor.fitsosports.mediaKit.view.CameraActivity
import java.io.File
import java.io.IOException

/** Writes a taken JPEG into a new file in dir, then hands its path to the listener on the main thread. */
class SavePhotoTask(
    private val jpeg: ByteArray,
    private val dir: File,
    private val listener: CameraActivity.PhotoSelectionListener?
) : AsyncTask<Void, Void, String?>() {

    override fun doInBackground(vararg params: Void?): String? = try {
        val file = File(dir, "camera_" + System.currentTimeMillis() + ".jpg")
        file.writeBytes(jpeg)
        file.absolutePath
    } catch (e: IOException) {
        null
    }

    override fun onPostExecute(result: String?) {
        if (result != null) listener?.onPhotoSaved(result)
    }
}
