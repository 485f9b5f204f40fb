package com.elnenor.fitsosports.mediaKit.view

import android.content.Intent
import android.os.Bundle
import com.elnenor.fitsosports.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J24: the camera takes no more photos than its limit; below the limit a tap starts a capture. */
@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun camera(held: Int): CameraActivity {
        val photos = ArrayList((1..held).map { File(app.cacheDir, "photo$it.jpg").apply { writeBytes(byteArrayOf(1)) }.path })
        val saved = Bundle().apply { putStringArrayList("image_paths", photos) }
        val intent = Intent(app, CameraActivity::class.java).putExtra("limit", 2).putExtra("max_number_images", 2)
        return Robolectric.buildActivity(CameraActivity::class.java, intent).create(saved).start().postCreate(saved).resume().visible().get()
            // Robolectric's surface never reports its size: the preview is given one, so it opens the camera as on a device.
            .apply { cameraPreview.surfaceChanged(cameraPreview.holder, 0, 100, 130) }
    }

    @Test
    fun captureStopsAtTheLimit() {
        ShadowToast.reset()
        val below = camera(1).findViewById<android.view.View>(R.id.camera_button)
        below.performClick()
        assertNull(ShadowToast.getLatestToast())
        assertFalse(below.isEnabled)

        val full = camera(2).findViewById<android.view.View>(R.id.camera_button)
        full.performClick()
        assertEquals(app.getString(R.string.limit_exceeded, 2), ShadowToast.getTextOfLatestToast())
        assertEquals(true, full.isEnabled)
    }

    /** A tap while the camera is released (after a pause, before the preview opens it again) takes nothing and leaves capture usable. */
    @Test
    fun aTapWithoutACameraLeavesCaptureUsable() {
        val activity = camera(1)
        activity.cameraPreview.releaseCamera()
        val button = activity.findViewById<android.view.View>(R.id.camera_button)
        button.performClick()
        assertTrue(button.isEnabled)
    }
}
