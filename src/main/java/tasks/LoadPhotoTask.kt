/*
 * Runs in two halves: the background decode reads only the first URI string, and the main-thread
 * half stores the bitmap as both original and preview on the editing screen, shows it in both
 * views and hides the progress container.
 */
package tasks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.view.View
import callbacks.LoadCallback
import com.elnenor.fitsosports.mediaKit.view.EditPhotoActivity

/** Decodes the photo at the given URI (a content:// or file:// one) with the given sample size and shows it on the editing screen. */
class LoadPhotoTask(
    private val context: Context,
    private val sampleSize: Int,
    private val callback: LoadCallback?
) : AsyncTask<String, Void, Bitmap?>() {

    override fun doInBackground(vararg params: String?): Bitmap? {
        val path = params.firstOrNull() ?: return null
        // A sample size of 4 decodes a 4000x3000 photo as 1000x750; values of 1 or less decode at
        // full size.
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        return try {
            context.contentResolver.openInputStream(Uri.parse(path))?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: OutOfMemoryError) {
            null
        } catch (e: Exception) {
            null
        }
    }

    override fun onPostExecute(result: Bitmap?) {
        // Only an EditPhotoActivity callback receives the result; otherwise nothing is done.
        val activity = callback as? EditPhotoActivity ?: return
        activity.originalBitmap = result
        activity.previewBitmap = result
        activity.imageView?.setImageBitmap(result)
        activity.cropView?.setImageBitmap(result)
        activity.progressContainer?.visibility = View.GONE
    }
}
