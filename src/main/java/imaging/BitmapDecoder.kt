package imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.media.crop.getScaledBitmap

/** Decodes a picked photo subsampled so that its longer side fits [maxSize]. */
object BitmapDecoder {
    fun decodeBitmap(uri: Uri, context: Context, maxSize: Int, options: BitmapFactory.Options?, exact: Boolean): Bitmap? =
        getScaledBitmap(uri, context, maxSize, null, exact)
}
