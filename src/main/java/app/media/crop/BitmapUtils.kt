/*
 * Loads and downsizes bitmaps from content URIs, falling back step by step when memory runs out.
 * getScaledBitmap first calls decodeBitmapFromUri with bounds-only options to learn the size, then
 * picks a power-of-two sample size and decodes again. decodeBitmapFromUri retries in RGB_565 and
 * then at about screen size after OutOfMemoryError. scaleBitmapThroughFile moves pixels through a
 * memory-mapped temp file so the original can be recycled before the copy is allocated.
 */
package app.media.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import holder.FileStreamUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

/**
 * Returns a new bitmap of the same size and config, or the original when the file cannot be opened
 * or mapped; once the pixels reach the file the original is recycled, so callers must keep only
 * the returned bitmap.
 */
fun scaleBitmapThroughFile(context: Context, original: Bitmap) : Bitmap {
    //temp data create,
    val file = File(context.getExternalFilesDir(null).toString() + File.separator + "temp.tmp")
    var raf: RandomAccessFile? = null
    return try {
        raf = RandomAccessFile(file, "rw")
        //new bitmap config
        val width = original.width
        val height = original.height
        val configBmp = original.config
        val chan: FileChannel = raf.channel
        // The mapping spans rowBytes times height, for example 400 bytes per row by 300 rows maps
        // 120000 bytes.
        val buf: MappedByteBuffer = chan.map(
            FileChannel.MapMode.READ_WRITE,
            0,
            (original.rowBytes * height).toLong()
        )
        original.copyPixelsToBuffer(buf)
        //original bitmap recycle
        original.recycle()
        System.gc()

        val bitmap = Bitmap.createBitmap(width, height, configBmp)

        try {
            // copyPixelsToBuffer advanced the position, so it is reset before reading back.
            buf.position(0)
            bitmap.copyPixelsFromBuffer(buf)
            chan.close()
            raf.close()
            file.delete()
            bitmap
        } catch (e: IOException) {
            bitmap
        }
    } catch (e: IOException) {
        try {
            raf?.close()
        } catch (ignored: IOException) {
        }
        file.delete()
        original
    }
}

/**
 * Returns null when the URI cannot be opened or every attempt runs out of memory, and throws
 * IllegalArgumentException for a null context or URI. When opts requests bounds only, the first
 * decode fills its out fields and returns null.
 */
fun decodeBitmapFromUri(
        context: Context?, uri: Uri?, opts: BitmapFactory.Options?): Bitmap? {
    require(!(uri == null || context == null)) { "bad argument to loadBitmap" }
    var `in`: InputStream? = null
    try {
        var outOfMemoryError = false
        try {
            `in` = context.contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            return null
        } catch (e: OutOfMemoryError) {
            outOfMemoryError = true
        }
        // An OutOfMemoryError while opening skips straight to the RGB_565 retry.
        if (!outOfMemoryError) {
            try {
                return BitmapFactory.decodeStream(`in`, null, opts)
            } catch (e: OutOfMemoryError) {
                outOfMemoryError = true
            }
        }
        // Each retry reopens the stream because a decode consumes it, and from here on the
        // caller's opts are not used.
        try {
            FileStreamUtils.closeQuietly(`in`)
            `in` = context.contentResolver.openInputStream(uri)
            val opt = BitmapFactory.Options()
            opt.inJustDecodeBounds = false
            // Limit the colors per pixel so we can fit the enough amount of pixels into memory
            opt.inPreferredConfig = Bitmap.Config.RGB_565
            return BitmapFactory.decodeStream(`in`, null, opt)
        } catch (e: FileNotFoundException) {
            return null
        } catch (e: OutOfMemoryError) {
            try {
                val bitmap: Bitmap?
                val opt = BitmapFactory.Options()
                // decode only
                opt.inJustDecodeBounds = true
                opt.inPreferredConfig = Bitmap.Config.RGB_565
                FileStreamUtils.closeQuietly(`in`)
                `in` = context.contentResolver.openInputStream(uri)
                BitmapFactory.decodeStream(`in`, null, opt)
                val origHeight = opt.outHeight
                val origWidth = opt.outWidth

                opt.inJustDecodeBounds = false
                opt.inPreferredConfig = Bitmap.Config.RGB_565
                // Each side is sampled down to about the screen's size.
                val heightSampleSize = Math.round(origHeight.toDouble() / context.resources.displayMetrics.heightPixels).toInt()
                val widthSampleSize = Math.round(origWidth.toDouble() / context.resources.displayMetrics.widthPixels).toInt()
                var inSampleSize = 1
                // Ratios of 1 or less leave the sample size at 1.
                if (heightSampleSize > 1 || widthSampleSize > 1) {
                    inSampleSize = if (heightSampleSize > widthSampleSize) {
                        Math.max(2, heightSampleSize)
                    } else {
                        Math.max(2, widthSampleSize)
                    }
                }
                opt.inSampleSize = inSampleSize
                FileStreamUtils.closeQuietly(`in`)
                `in` = context.contentResolver.openInputStream(uri)
                val nBitmap = BitmapFactory.decodeStream(`in`, null, opt)
                bitmap = if (nBitmap != null) {
                    Bitmap.createScaledBitmap(nBitmap, nBitmap.width, nBitmap.height, false)
                } else {
                    nBitmap
                }
                return bitmap
            } catch (e2: OutOfMemoryError) {
                // Loading image crashed. Maybe no memory, forget it
            }
        }
    } finally {
        // Closes whichever stream was opened last, on every return path.
        FileStreamUtils.closeQuietly(`in`)
    }
    return null
}

/**
 * Halves the measured side until it fits specifiedMax and decodes with that power-of-two sample
 * size; minSide measures the shorter side, otherwise the longer. outDims gets the full-size
 * bounds. Returns null when the size cannot be read.
 */
fun getScaledBitmap(uri: Uri?, context: Context?, specifiedMax: Int, outDims: Rect?, minSide: Boolean): Bitmap? {
    require(specifiedMax > 0 && !(uri == null || context == null)) { "bad argument to getScaledBitmap" }
    val opts = BitmapFactory.Options()
    opts.inJustDecodeBounds = true
    decodeBitmapFromUri(context, uri, opts)
    val dims = Rect(0, 0, opts.outWidth, opts.outHeight)
    outDims?.set(dims)
    val w = dims.width()
    val h = dims.height()
    if (w > 0 && h > 0) {
        var maxSide: Int = if (minSide) {
            if (w > h) h else w
        } else {
            Math.max(w, h)
        }
        var count = 1
        // Example: a side of 5000 with specifiedMax 1024 goes 2500, 1250, 625, giving count 8.
        while (maxSide > specifiedMax) {
            maxSide = maxSide ushr 1
            count = count shl 1
        }
        if (count > 0) {
            // Declines to decode when the shorter side would drop below one pixel.
            if (Math.min(w, h) / count > 0) {
                val scaledOpts = BitmapFactory.Options()
                scaledOpts.inMutable = true
                scaledOpts.inSampleSize = count
                return decodeBitmapFromUri(context, uri, scaledOpts)
            }
        }
    }
    return null
}
