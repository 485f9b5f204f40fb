/*
 * Saves the edit on a background thread and reports it on the main thread; a missing path, an
 * unreadable or undecodable photo, an exception or running out of memory all give null, and the
 * callback hears only of success.
 */
package tasks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.AsyncTask
import callbacks.ApplyCallback
import java.io.File
import java.io.FileOutputStream

/**
 * Decodes the original photo, rotates it, crops it (the crop rect is in the coordinates of
 * imageRect, the shown rotated preview) and writes it as a JPEG under the app's files dir; the result is its file URI.
 */
class SaveEditedPhotoTask(
    private val originalPath: String?,
    private val crop: Rect?,
    private val imageRect: Rect?,
    private val rotation: Int,
    context: Context,
    private val callback: ApplyCallback?
) : AsyncTask<Void, Void, String?>() {

    private val filesDir: File = context.filesDir
    private val resolver = context.contentResolver

    override fun doInBackground(vararg params: Void?): String? {
        val path = originalPath ?: return null
        return try {
            // Decoded without sampling, so the saved photo keeps full resolution.
            var bitmap = resolver.openInputStream(Uri.parse(path))?.use { BitmapFactory.decodeStream(it) } ?: return null
            bitmap = ApplyEditTask.rotate(bitmap, rotation)
            if (crop != null && imageRect != null && imageRect.width() > 0 && imageRect.height() > 0) {
                // Scales preview coordinates to bitmap pixels: a 4000x3000 bitmap shown in a
                // 1000x750 imageRect gives sx = sy = 4, so crop (100, 50, 600, 400) becomes (400,
                // 200, 2400, 1600).
                val sx = bitmap.width.toFloat() / imageRect.width()
                val sy = bitmap.height.toFloat() / imageRect.height()
                val r = Rect((crop.left * sx).toInt(), (crop.top * sy).toInt(), (crop.right * sx).toInt(), (crop.bottom * sy).toInt())
                // intersect clips the rect to the bitmap; a crop wholly outside it, or empty after
                // clipping, leaves the bitmap uncropped.
                if (r.intersect(0, 0, bitmap.width, bitmap.height) && r.width() > 0 && r.height() > 0) {
                    bitmap = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height())
                }
            }
            val out = File(filesDir, "edited_" + System.currentTimeMillis() + ".jpg")
            // JPEG quality 90; use closes the stream even when compress throws.
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            Uri.fromFile(out).toString()
        } catch (e: Exception) {
            null
        } catch (e: OutOfMemoryError) {
            null
        }
    }

    override fun onPostExecute(result: String?) {
        if (result != null) callback?.onEditSaved(originalPath, result)
    }
}
