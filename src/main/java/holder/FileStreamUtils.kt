/*
 * Reads an image's bounds from a content URI. decodeBounds opens the stream, lets BitmapFactory
 * fill the options, and closes the stream in finally through closeQuietly, which ignores a null
 * stream and IOExceptions on close.
 */
package holder

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.Closeable
import java.io.IOException

object FileStreamUtils {
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: IOException) {
        }
    }

    /** Decodes only the image's bounds into [options] (inJustDecodeBounds is set by the caller). */
    @JvmStatic
    fun decodeBounds(context: Context, uri: Uri, options: BitmapFactory.Options) {
        val input = context.contentResolver.openInputStream(uri)
        try {
            BitmapFactory.decodeStream(input, null, options)
        } finally {
            closeQuietly(input)
        }
    }
}
