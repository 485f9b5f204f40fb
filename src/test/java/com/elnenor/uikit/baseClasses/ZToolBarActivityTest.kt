/*
 * Checks in Robolectric that showTitleActionToolbar, given a Toolbar set as the content, fills the
 * activity's toolbar with the title and action text and hides its icon menu container. A tap on
 * the action runs the lambda, and a tap on the left icon container finishes the activity.
 */
package com.elnenor.uikit.baseClasses

import android.view.View
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The title-and-action toolbar of the toolbar screens (photo editing, camera): its texts, its action, its back icon. */
@RunWith(RobolectricTestRunner::class)
class ZToolBarActivityTest {

    @Test
    fun theActionToolbarShowsItsTextsAndHandsOnItsTaps() {
        val activity = Robolectric.buildActivity(ZToolBarActivity::class.java).setup().get()
        var saved = 0
        val bar = Toolbar(activity)
        activity.setContentView(bar)
        // The lambda only counts taps, so the later count of 1 shows that one action click runs it
        // exactly once.
        activity.showTitleActionToolbar(bar, "Edit photo", "Save") { saved++ }
        val toolbar = activity.toolbar!!
        assertEquals("Edit photo", toolbar.singleTitle.text.toString())
        assertEquals("Save", toolbar.actionText.text.toString())
        assertTrue(toolbar.actionText.isShown)
        assertEquals(View.GONE, toolbar.iconMenuItemContainer.visibility)
        toolbar.actionText.performClick()
        assertEquals(1, saved)
        // This is checked before the left-icon tap, so finishing comes from that tap and not from
        // the action.
        assertFalse(activity.isFinishing)
        toolbar.leftIconContainer.performClick()
        assertTrue(activity.isFinishing)
    }
}
