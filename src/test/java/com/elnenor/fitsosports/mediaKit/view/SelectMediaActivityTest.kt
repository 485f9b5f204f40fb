/*
 * Walks the profile-picture path across four activities, passing each screen's result back to its
 * caller by hand with receiveResult. One PNG is put into the shadowed MediaStore. The edit_picture
 * sheet then starts SelectMediaActivity for a result, the picker starts MediaPreviewActivity, and
 * the preview's edit action starts EditPhotoActivity. The cropped path the editor returns travels
 * back through the preview and the picker as a Photo. Once EditProfile receives it, the harness
 * user's pictureUrl and the userImageUrl preference must name that file. Results are fed in
 * editor, preview, picker, profile order, because each screen's result is built from the one
 * before.
 */
package com.elnenor.fitsosports.mediaKit.view

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.ActivityTracker
import com.elnenor.fitsosports.editProfile.EditProfile
import com.elnenor.fitsosports.mediaKit.model.Photo
import com.elnenor.fitsosports.mediaKit.model.SelectMediaSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.databinding.DataBindingUtil
import app.binding.MediaItemBindingBase
import com.elnenor.fitsosports.academy.AcademyScreens
import testsupport.AppHarness
import testsupport.open
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** J24: edit profile's photo action opens the picker on the device's gallery; the photo picked and cropped there is uploaded as the user's picture. */
@RunWith(RobolectricTestRunner::class)
class SelectMediaActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns the intent unchanged after emptying the started-activity queue, so earlier starts
     * cannot make a later settle return early.
     */
    private fun drained(intent: android.content.Intent) = intent.also { while (shadowOf(app).nextStartedActivity != null) Unit }

    @Test
    fun aGalleryPhotoPickedAndCroppedBecomesTheProfilePicture() {
        ActivityTracker.startedCount = 1
        AppHarness.start(app).use { harness ->
            val user = harness.signIn()
            // Granted before the picker opens, because the picker lists the device gallery.
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            // the device's gallery holds one photo
            val photo = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "court.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            })!!
            // An 80x60 bitmap compressed to PNG gives real image bytes; the supplier returns a new
            // stream each time the photo URI is opened, so repeated reads all see the whole file.
            val png = ByteArrayOutputStream().also { Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(png) }

            val profile = Robolectric.buildActivity(EditProfile::class.java).setup().get()
            profile.findViewById<View>(R.id.edit_picture).performClick()
            AppHarness.settle(app, 500)
            profile.supportFragmentManager.findFragmentByTag("edit_picture")!!.requireView().findViewById<View>(R.id.bottom_change_photo).performClick()
            val toPicker = shadowOf(profile).nextStartedActivityForResult
            // The same picker intent is passed to receiveResult at the end, so the result reaches
            // EditProfile under this request code.
            assertEquals(1001, toPicker.requestCode)

            // the picker lists the gallery photo; picking it and going on opens the preview
            val picker = open<SelectMediaActivity>(toPicker.intent, 1000)
            // Adapter position 1 holds the inserted photo, as the editor's original_path check
            // below confirms.
            picker.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            picker.binding.button.performClick()
            val toPreview = shadowOf(picker).nextStartedActivityForResult
            assertEquals(MediaPreviewActivity::class.java.name, toPreview.intent.component?.className)
            assertEquals(SelectMediaSource.EDIT_PROFILE, toPreview.intent.getSerializableExtra("source"))

            // the photo's edit action opens the editor on it; crop, done, save
            val preview = open<MediaPreviewActivity>(drained(toPreview.intent), 1000)
            // The holder is read only after scrolling and settling, since
            // findViewHolderForAdapterPosition returns null for an item that is not laid out.
            preview.binding.recyclerView.scrollToPosition(1)
            AppHarness.settle(app, 300)
            DataBindingUtil.getBinding<MediaItemBindingBase>(preview.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView)!!.editView.performClick()
            val toEditor = shadowOf(preview).nextStartedActivityForResult
            // The editor gets the MediaStore URI string as its original path, which ties the
            // picked item to the inserted photo.
            assertEquals(photo.toString(), toEditor.intent.getStringExtra("original_path"))
            val editor = open<EditPhotoActivity>(drained(toEditor.intent), 1000)
            editor.cropButton.performClick()
            AppHarness.settle(app, 1000)
            editor.doneButton.performClick()
            AppHarness.settle(app, 1000)
            // The save control is found by the string resource's text, so the test follows the
            // app's own wording.
            AcademyScreens.click(app, editor, editor.getString(R.string.save), 2000)
            assertTrue(editor.isFinishing)
            // new_path names the cropped file; it reappears below both as the Photo's imageUri and
            // inside the uploaded picture URL.
            val cropped = shadowOf(editor).resultIntent.getStringExtra("new_path")!!

            // the cropped photo goes back through the preview's done and the picker to edit profile
            shadowOf(preview).receiveResult(toEditor.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
            preview.binding.button.performClick()
            assertTrue(preview.isFinishing)
            shadowOf(picker).receiveResult(toPreview.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
            assertTrue(picker.isFinishing)
            val picked = shadowOf(picker).resultIntent.getSerializableExtra("selected_media_photo_list") as ArrayList<*>
            // The picker returns exactly one Photo, and its imageUri is the cropped path, not the
            // gallery URI.
            assertEquals(cropped, (picked.single() as Photo).imageUri)
            // settle() returns early while a started screen is queued
            while (shadowOf(app).nextStartedActivity != null) Unit
            // Hands EditProfile the picker's own result code and intent under the original picker
            // request, which starts the upload checked below.
            shadowOf(profile).receiveResult(toPicker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            AppHarness.settle(app, 3000)
            // The URL must end with /media/profile/<user id>/ followed by the cropped path with
            // every slash turned into an underscore, so a path a/b.jpg gives a_b.jpg; on failure,
            // the message adds the profile's texts.
            assertTrue(user.pictureUrl + testsupport.texts(profile), user.pictureUrl.endsWith("/media/profile/${user.id}/" + cropped.replace("/", "_")))
            // The empty default means an unset userImageUrl fails the match against the user's
            // URL.
            assertEquals(user.pictureUrl, PreferenceStore.getString("userImageUrl", ""))
        }
    }
}
