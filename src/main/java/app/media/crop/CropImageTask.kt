/*
 * Crops the bitmap shown in a CropImageView on a background thread and hands the result to an edit
 * activity reached through the callback. The bitmap is encoded as PNG into memory, and a
 * BitmapRegionDecoder reads the crop rectangle from those bytes. The rectangle is rotated back
 * when the view reports an orientation, and the region is scaled down to the expected size when
 * larger. The callback is cast to EditPhotoCropCallback before and after the work, so it must be
 * of that type.
 */
package app.media.crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.AsyncTask
import android.util.Log
import android.view.View
import com.elnenor.fitsosports.mediaKit.crop.CropImageView
import com.elnenor.fitsosports.mediaKit.view.EditPhotoCropCallback
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference

class CropImageTask(cropImageView: CropImageView, private val callback: CropCallback?) : AsyncTask<Void, Void, CropResult?>() {

    /**
     * Held weakly; doInBackground returns null once the view is gone.
     */
    private val viewRef: WeakReference<CropImageView> = WeakReference(cropImageView)

    override fun onPreExecute() {
        super.onPreExecute()
        callback?.let {
            (callback as EditPhotoCropCallback).activity.editMode = -1
        }
    }

    override fun doInBackground(vararg params: Void?): CropResult? {
        val view = viewRef.get() ?: return null

        val bitmap = (view.drawable as BitmapDrawable).bitmap
        var cropRect = view.getCropRect()
        // The expected size is read before rotation may replace cropRect.
        val expectedWidth = cropRect.width()
        val expectedHeight = cropRect.height()
        val sampleSize = view.getSampleSize()
        val orientation = view.getOrientation()
        var DATA: ByteArrayInputStream? = null

        try {
            val outputStream = ByteArrayOutputStream()
            // PNG ignores the quality value, so the bytes keep every pixel for the region decoder.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream)
            val outData = outputStream.toByteArray()
            DATA = ByteArrayInputStream(outData)
        } catch (ex: IOException) {
            Log.e("Error cropping image: " + ex.message, ex.toString())
            callback!!.onCropFailed(ex.toString())
            // This result has a null bitmap, which onPostExecute still applies to the activity.
            return CropResult(null, cropRect, sampleSize, orientation)
        } catch (ex: OutOfMemoryError) {
            Log.e("OOM cropping image: " + ex.message, ex.toString())
            callback!!.onCropFailed(ex.toString())
            return CropResult(null, cropRect, sampleSize, orientation)
        }

        var croppedBitmap: Bitmap? = null

        try {
            val regionDecoder = BitmapRegionDecoder.newInstance(DATA, false)
            val imageWidth = regionDecoder?.width
            val imageHeight = regionDecoder?.height

            if (orientation != 0) {
                val matrix = Matrix()
                matrix.setRotate(-orientation.toFloat())

                val r1 = RectF()
                matrix.mapRect(r1, RectF(cropRect))

                // Rotation about the origin leaves negative coordinates, and shifting by the full
                // image width or height brings them back. Example: orientation 90 maps
                // (10,20,110,70) to (20,-110,70,-10), and an image height of 200 shifts it to
                // (20,90,70,190).
                val adjustX = if (r1.left < 0 && imageWidth != null) imageWidth.toFloat() else 0f
                val adjustY = if (r1.top < 0 && imageHeight != null) imageHeight.toFloat() else 0f

                r1.offset(adjustX, adjustY)

                cropRect = Rect(r1.left.toInt(), r1.top.toInt(), r1.right.toInt(), r1.bottom.toInt())
            }

            try {
                croppedBitmap = regionDecoder?.decodeRegion(cropRect, BitmapFactory.Options())

                // Only a region larger than expected is scaled. For example, expected 100x50 with
                // a 200x100 region scales both axes by 0.5.
                if (croppedBitmap != null && (cropRect.width() > expectedWidth || cropRect.height() > expectedHeight)) {
                    val matrix = Matrix()
                    matrix.postScale(
                        expectedWidth.toFloat() / cropRect.width(),
                        expectedHeight.toFloat() / cropRect.height()
                    )
                    croppedBitmap = Bitmap.createBitmap(
                        croppedBitmap,
                        0,
                        0,
                        croppedBitmap.width,
                        croppedBitmap.height,
                        matrix,
                        true
                    )
                }
            } catch (e: IllegalArgumentException) {
                // This exception is not caught below, so it leaves doInBackground.
                throw IllegalArgumentException("Rectangle " + cropRect
                        + " is outside of the image ("
                        + imageWidth + ","
                        + imageHeight + ","
                        + orientation + ")", e)
            } finally {
                // The decoder is recycled whether or not decoding succeeded.
                regionDecoder?.recycle()
            }
        } catch (ex: IOException) {
            Log.e("Error cropping image: " + ex.message, ex.toString())
            callback!!.onCropFailed(ex.toString())
        } catch (ex: OutOfMemoryError) {
            Log.e("OOM cropping image: " + ex.message, ex.toString())
            callback!!.onCropFailed(ex.toString())
        } finally {
            try {
                DATA?.close()
            } catch (e: Throwable) {
                // Errors while closing are ignored
            }
        }

        return CropResult(croppedBitmap, cropRect, sampleSize, orientation)
    }

    override fun onPostExecute(result: CropResult?) {
        // A null result means the view was gone. Otherwise the activity's bitmap and rectangle are
        // replaced and shown, even with a null bitmap.
        if (result == null) return
        (callback!! as EditPhotoCropCallback).activity.imageView.visibility = View.VISIBLE
        (callback as EditPhotoCropCallback).activity.originalBitmap = result!!.bitmap
        (callback as EditPhotoCropCallback).activity.cropRect = result.cropRect
        (callback as EditPhotoCropCallback).activity.imageView.setImageBitmap(result.bitmap)
    }
}
