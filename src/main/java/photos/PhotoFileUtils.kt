package photos

import android.content.Context
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File

/** EXIF helpers for photos that are re-encoded before upload. */
object PhotoFileUtils {
    private val copiedTags = listOf(ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_ORIGINAL, ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL)

    fun getRotation(context: Context, uri: Uri): Int = try {
        context.contentResolver.openInputStream(uri)?.use { ExifInterface(it).rotationDegrees } ?: 0
    } catch (e: Exception) {
        0
    }

    /** The re-encoded file is already upright, so its orientation is set to normal. */
    fun copyExif(context: Context, source: Uri, target: File) {
        try {
            val from = context.contentResolver.openInputStream(source)?.use { ExifInterface(it) } ?: return
            val to = ExifInterface(target.absolutePath)
            copiedTags.forEach { tag -> from.getAttribute(tag)?.let { to.setAttribute(tag, it) } }
            to.setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL.toString())
            to.saveAttributes()
        } catch (e: Exception) {
        }
    }
}
