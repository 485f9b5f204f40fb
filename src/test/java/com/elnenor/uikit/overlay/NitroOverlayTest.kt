/*
 * Drives a NitroOverlay on a plain AppCompatActivity. An item whose data carries a message and
 * button text makes the overlay visible, and its no-content view shows both texts. The refresh
 * button hands that same item to the retry listener. On the same overlay, type 2 then shows the
 * progress bar and hides the no-content view, and type 0 hides the overlay.
 */
package com.elnenor.uikit.overlay

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.click.ShapeDrawable2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The screens' loading / empty-state overlay: its no-content view inflates from the layouts and hands the retry tap on. */
@RunWith(RobolectricTestRunner::class)
class NitroOverlayTest {

    @Test
    fun theNoContentStateShowsTheServersMessageAndRetries() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val overlay = NitroOverlay<NitroOverlayData>(activity)
        activity.setContentView(overlay)
        var retried: NitroOverlayData? = null
        overlay.setOverlayClickInterface(NitroOverlay.OverlayRetryListener<NitroOverlayData> { retried = it })
        val data = NitroOverlayData().apply {
            height = 1
            this.data = ShapeDrawable2(-1).apply { message = "No bookings yet"; refreshButtonText = "Reload" }
        }
        overlay.setItem(data)
        val ncv = overlay.noContentView
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals("No bookings yet", ncv.messageView.text.toString())
        assertEquals("Reload", ncv.refreshButton.text.toString())
        ncv.refreshButton.performClick()
        // assertSame, not assertEquals: the listener must get the very item given to setItem, not
        // an equal copy.
        assertSame(data, retried)

        // The switch runs after the retry check on the same overlay, so a no-content view shown
        // earlier must be hidden by it.
        overlay.setOverlayType(2)
        assertEquals(View.VISIBLE, overlay.progressBar.visibility)
        assertEquals(View.GONE, ncv.visibility)
        overlay.setOverlayType(0)
        assertEquals(View.GONE, overlay.visibility)
    }
}
