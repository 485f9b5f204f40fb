/*
 * Lets the user edit their name-backed profile picture, gender and date of birth on a screen whose
 * fields are seeded from PreferenceStore in initViews. Date of birth and gender are staged in
 * selectedDob and selectedGender, and are written back to preferences only when
 * onUserDetailsUpdated runs. The picture changes through a bottom-sheet option that either asks
 * the API to remove it or opens SelectMediaActivity and, on its result, uploads a re-encoded JPEG.
 * ProfileUpdater is built with this activity as its listener, and upload and removal failures are
 * routed back to it as onError. The success handlers refresh preferences, notify other screens by
 * local broadcast and EventBus, and show a ZCustomDialog unless the activity is finishing.
 */
package com.elnenor.fitsosports.editProfile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.EditText
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.BaseUserDetailsBinding
import app.event.Event
import app.event.EventBus
import app.profile.edit.EditProfileGenderListener
import app.profile.edit.ProfileApiService
import com.elnenor.fitsosports.profile.ProfileClickListener
import app.profile.edit.ProfileListener
import app.profile.edit.ProfileUpdater
import app.profile.edit.UpdateUserInfoCallback
import app.profile.edit.UploadProfilePictureCallback
import analytics.AnalyticsTracker
import analytics.CustomEvent
import analytics.UserProfileHelper
import api.ApiClient
import imaging.BitmapDecoder
import photos.PhotoFileUtils
import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.imageLoader.FImageLoader
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.BaseActivity
import com.elnenor.fitsosports.baseClasses.Sports
import com.elnenor.fitsosports.home.view.HomeActivity
import com.elnenor.fitsosports.mediaKit.model.Photo
import com.elnenor.fitsosports.mediaKit.model.SelectMediaSource
import com.elnenor.fitsosports.mediaKit.view.SelectMediaActivity
import com.elnenor.fitsosports.utils.Util
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.LetterTileDrawable
import com.elnenor.uikit.utils.ZCustomDialog
import eventtypes.PhotoRemovedEvent
import eventtypes.PhotoUploadedEvent
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MediaType.Companion.toMediaType
import java.lang.reflect.Field
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EditProfile() : BaseActivity(),
    DatePickerDialog.OnDateSetListener,
    ProfileListener,
    EditPictureBottomSheet.OptionClickListener {

    private var userName: String? = null
    private var userEmail: String? = null
    private var userPhoneNumber: String? = null
    /**
     * Stored date of birth in seconds since the epoch, as showDob multiplies by 1000; 0 means none
     * is saved, and then the field keeps its hint.
     */
    private var userDob = 0L
    private var binding2: BaseUserDetailsBinding? = null
    /**
     * Date of birth chosen on this screen, also in seconds; it starts equal to userDob and only
     * reaches preferences in onUserDetailsUpdated.
     */
    var selectedDob: Long = 0
    /**
     * Gender code being edited: 1 male, 2 female, 3 other, as mapped in initViews; 0 leaves
     * nothing selected.
     */
    var selectedGender: Int = 0
    private var userId: Int = 0
    /**
     * Created in initViews with this activity as listener; the picture flows use it with !!, so
     * they must not run before initViews.
     */
    private var presenter: ProfileUpdater? = null

    // Hides the keyboard when a touch lands outside the focused EditText
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val v: View? = currentFocus
        if (v != null &&
            (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE) &&
            v is EditText &&
            !v.javaClass.name.startsWith("android.webkit.")
        ) {
            val sCords = IntArray(2)
            v.getLocationOnScreen(sCords)
            // Converts the raw screen touch into the focused view's parent coordinates so it can
            // be compared with left/right/top/bottom; e.g. a view at screen x 100 with left 20,
            // touched at rawX 150, gives x = 70.
            val x = ev.rawX + v.getLeft() - sCords[0]
            val y = ev.rawY + v.getTop() - sCords[1]
            if (x < v.left || x > v.right || y < v.top || y > v.bottom) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.decorView.applicationWindowToken, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Reads every value from PreferenceStore before filling views, so userName must be loaded
     * before loadProfileImage, which builds the letter tile from it.
     */
    override fun initViews() {
        binding2 = binding as BaseUserDetailsBinding
        // A launch from a notification logs the notification's type, user_id and identifier extras
        // before the general "profile_editing_opened" event.
        if (intent != null && intent.getStringExtra("from") != null) {
            val from = intent.getStringExtra("from")
            if (from == "notification") {
                val bundle = Bundle()
                bundle.putString("type", intent.getStringExtra("type"))
                bundle.putString("user_id", intent.getStringExtra("user_id"))
                bundle.putString("identifier", intent.getStringExtra("identifier"))

                Util.logFirebaseEvent(Sports.firebaseAnalytics, "notification_clicked", bundle)
            }
        }
        val bundle = Bundle()
        Util.logFirebaseEvent(Sports.firebaseAnalytics, "profile_editing_opened", bundle)


        binding2?.headerBinding?.titleText?.text = getString(R.string.edit_details)
        binding2?.headerBinding?.closeIcon?.setOnClickListener(
            ProfileClickListener(
                this,
                0
            )
        )

        userName = PreferenceStore.getString("userName", "")
        userEmail = PreferenceStore.getString("userEmail", "")
        userPhoneNumber = PreferenceStore.getString("userPhoneNumber", "")
        userDob = PreferenceStore.getLong("userDob", 0)
        // Written to the companion field, so every EditProfile instance shares the last loaded or
        // saved gender.
        savedGender = PreferenceStore.getInt("userGender", 0)
        userId = PreferenceStore.getInt("userId", 0)

        // Without this copy, saving without picking a date would store 0 over the existing birth
        // date.
        selectedDob = userDob
        presenter = ProfileUpdater(
            ApiClient.create(ProfileApiService::class.java),
            this
        )
        val userImage = PreferenceStore.getString("userImageUrl", "")
        binding2!!.userDetailsBinding.userName.setText(userName)
        binding2!!.userDetailsBinding.userEmail.setText(userEmail)
        binding2!!.userDetailsBinding.userPhoneNumber.setText(userPhoneNumber)
        loadProfileImage(userImage)
        binding2!!.userDetailsBinding.editPicture.visibility = View.VISIBLE
        binding2!!.userDetailsBinding.editPicture
            .setOnClickListener(ProfileClickListener(this, 2))


        // Margins are set on the existing params object of the image view: top size_8, right
        // size_30.
        val layoutParams = binding2!!.userDetailsBinding.userImage.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            0, AppResources.getDimensionPixelOffset(R.dimen.size_8),
            AppResources.getDimensionPixelOffset(R.dimen.size_30), 0
        )


        binding2?.genderMale?.text = getString(R.string.gender_male)
        binding2?.genderFemale?.text = getString(R.string.gender_female)
        binding2?.genderOther?.text = getString(R.string.gender_other)
        binding2?.genderRadioGroup?.setOnCheckedChangeListener(EditProfileGenderListener(this))
        binding2!!.dobHeader.setOnClickListener(
            ProfileClickListener(this, 3)
        )

        // Making the field unfocusable lets a tap go straight to its click listener instead of
        // opening the keyboard; this is done only on Android O and later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            binding2!!.genderField.editText.isFocusableInTouchMode = false
            binding2!!.genderField.editText.isFocusable = false
        }
        binding2!!.genderField.editText.setOnClickListener(
            ProfileClickListener(this, 4)
        )


        var gender: Int? = savedGender
        // Only codes 1 to 3 select a radio button and fill the text field; any other positive code
        // sets selectedGender but leaves the view untouched.
        if (gender!! > 0) {
            selectedGender = gender
            when (gender) {
                1 -> {
                    setGenderText(getString(R.string.gender_male))

                    binding2!!.genderMale.isChecked = true
                }

                2 -> {
                    setGenderText(getString(R.string.gender_female))

                    binding2!!.genderFemale.isChecked = true
                }

                3 -> {
                    setGenderText(getString(R.string.gender_other))

                    binding2!!.genderOther.isChecked = true
                }
            }
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            binding2?.dobField?.editText?.isFocusableInTouchMode = false
            binding2?.dobField?.editText?.isFocusable = false
        }
        binding2?.dobField?.editText?.hint = getString(R.string.dob_hint)
        binding2?.dobField?.editText?.setOnClickListener(
            ProfileClickListener(this, 5)
        )

        // With no stored date the field keeps the hint set just above.
        if (userDob != 0L) {
            showDob(userDob)
        }

        binding2?.saveProfileButton
            ?.setOnClickListener(ProfileClickListener(this, 1))

        // Logged last so the event carries the userId, userDob and savedGender just read from
        // preferences.
        logEditProfileOpenedEvent()
    }

    /**
     * Shows a chosen gender as text and swaps the radio group for the date-of-birth header;
     * clearGenderText undoes exactly these three changes.
     */
    fun setGenderText(gender: String) {
        binding2!!.genderField.editText.setText(gender)
        binding2!!.genderRadioGroup.visibility = View.INVISIBLE
        binding2!!.dobHeader.visibility = View.VISIBLE
    }

    /**
     * Order matters: preferences are updated before the broadcast and EventBus event so receivers
     * that read PreferenceStore see the new URL and the picture flag set to true.
     */
    override fun onDisplayPictureUpdated(imageUrl: String?) {
        loadProfileImage(imageUrl)
        PreferenceStore.putString("userImageUrl", imageUrl)
        PreferenceStore.putBoolean("userProfilePicExist", true)
        UserProfileHelper.pushPhotoProperty()
        sendBroadcast(1)
        EventBus.dispatch(Event(PhotoUploadedEvent, null))
        // A dialog shown on a finishing activity has no valid window, so the confirmation is
        // skipped in that case while the state updates above still happen.
        if (!isFinishing) {
            ZCustomDialog.Builder(this).apply {
                setTitleRes(R.string.profile_confirmation)
                setMessageRes(R.string.profile_successfully_updated)
                setPositiveText(R.string.ok_action)
                setListener(PhotoUpdatedDismissListener())
            }.show()
        }
    }

    /**
     * Dismisses the dialog on either button; the three other listener classes below behave the
     * same way.
     */
    private class PhotoUpdatedDismissListener : ZCustomDialog.ButtonListener {
        override fun onNegativeClick(dialog: ZCustomDialog?) {
            dialog!!.dismiss()
        }

        override fun onPositiveClick(dialog: ZCustomDialog?) {
            dialog!!.dismiss()
        }
    }

    override fun onPictureRemoved() {
        // An empty URL makes loadProfileImage draw the letter tile instead of loading a remote
        // image.
        onDefaultImageUpdated("")
    }

    /**
     * Mirrors onDisplayPictureUpdated but marks the picture as absent and dispatches
     * PhotoRemovedEvent.
     */
    override fun onDefaultImageUpdated(imageUrl: String?) {
        PreferenceStore.putString("userImageUrl", imageUrl)
        PreferenceStore.putBoolean("userProfilePicExist", false)
        loadProfileImage(imageUrl)
        UserProfileHelper.pushPhotoProperty()
        sendBroadcast(1)
        EventBus.dispatch(Event(PhotoRemovedEvent, null))

        if (!isFinishing) {
            val builder = ZCustomDialog.Builder(this)
            builder.setTitleRes(R.string.profile_confirmation)
            builder.setMessageRes(R.string.profile_picture_successfully_removed)
            builder.setPositiveText(R.string.ok_action)
            builder.setListener(PhotoRemovedDismissListener())
            builder.show()
        }
    }

    private class PhotoRemovedDismissListener : ZCustomDialog.ButtonListener {
        override fun onNegativeClick(dialog: ZCustomDialog?) {
            dialog!!.dismiss()
        }

        override fun onPositiveClick(dialog: ZCustomDialog?) {
            dialog!!.dismiss()
        }
    }

    /**
     * Restores the save button text, hides the loader, and commits the staged gender and date to
     * both preferences and the in-memory saved values, so later edits compare against what was
     * just saved.
     */
    fun onUserDetailsUpdated() {
        binding2?.saveProfileButton?.text = getStringById(R.string.save_changes)
        binding2?.saveLoader?.visibility = View.INVISIBLE
        PreferenceStore.putInt("userGender", selectedGender)
        PreferenceStore.putLong("userDob", selectedDob)
        userDob = selectedDob
        savedGender = selectedGender
        UserProfileHelper.pushUserProperties()
        sendBroadcast(2)
        val bundle = Bundle()
        Util.logFirebaseEvent(Sports.firebaseAnalytics, "user_info_updated", bundle)
        if (!isFinishing) {
            ZCustomDialog.Builder(this).apply {
                setTitleRes(R.string.profile_updated)
                setMessageRes(R.string.we_have_received_your_new_information)
                setPositiveText(R.string.ok_action)
                setListener(DetailsUpdatedDismissListener())
            }.show()
        }
        // Logs the values just committed, as the closing counterpart of the event logged when the
        // screen opened.
        val properties = CustomEvent("edit_profile_final_details_saved", NetworkUtils.appVersionParams())
        properties.addProperty("user_id", userId)
        properties.addProperty("user_dob", selectedDob)
        properties.addProperty("user_gender", selectedGender)
        AnalyticsTracker.logEvent(properties)
    }

    private class DetailsUpdatedDismissListener : ZCustomDialog.ButtonListener {
        override fun onNegativeClick(dialog: ZCustomDialog?) {
            dialog!!.dismiss()
        }

        override fun onPositiveClick(dialog: ZCustomDialog?) {
            dialog!!.dismiss()
        }
    }

    // Shows a letter tile built from the user's name when there is no image URL
    private fun loadProfileImage(imageUrl: String?) {
        // When there is a URL the image loader fetches it; when it is empty and userName is also
        // empty, the image view is left as it was.
        if (imageUrl!!.isEmpty()) {
            val drawable = LetterTileDrawable(AppResources.getContext())
            if (userName != null && userName!!.isNotEmpty()) {
                // The tile uses the first character of the name, e.g. "Sam" draws "S", and is
                // requested at 80 by 80.
                binding2!!.userDetailsBinding
                    .userImage.setImageBitmap(
                        drawable.drawLetterTile(
                            userName!![0].toString(), userName!!, 80, 80
                        )
                    )
            }
        } else {
            FImageLoader.loadUriSimple(binding2!!.userDetailsBinding.userImage, imageUrl)
        }
    }

    /**
     * Code 1 announces a picture change and 2 a details change, each as a local broadcast whose
     * action and "action" extra share the same string; any other code sends nothing.
     */
    private fun sendBroadcast(code: Int) {
        val intent: Intent
        val bundle: Bundle
        when (code) {
            1 -> {
                bundle = Bundle()
                bundle.putString("action", "user_photo_uploaded")
                intent = Intent("user_photo_uploaded")
                intent.putExtras(bundle)
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            }

            2 -> {
                bundle = Bundle()
                bundle.putString("action", "user_details_updated")
                intent = Intent("user_details_updated")
                intent.putExtras(bundle)
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            }
        }
    }

    // date is in seconds
    private fun showDob(date: Long) {
        val cal: Calendar = Calendar.getInstance()
        // Seconds are turned into milliseconds and formatted in the device's time zone, so
        // 946684800 (midnight UTC, 1 January 2000) shows as 01/01/2000 in UTC but 31/12/1999 west
        // of UTC.
        cal.timeInMillis = date * 1000
        val currentDateString: String = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(cal.time)
        binding2?.dobField?.editText?.setText(currentDateString)
    }

    override fun onDateSet(datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Starting from the current instant keeps today's time of day, so the stored seconds
        // include the current hour and minute, not midnight.
        val cal: Calendar = Calendar.getInstance()
        cal.set(Calendar.YEAR, year)
        // DatePicker months and Calendar.MONTH are both zero-based, so March arrives as 2 and is
        // stored as 2.
        cal.set(Calendar.MONTH, monthOfYear)
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        // Converted to seconds so it matches userDob and what showDob expects.
        selectedDob = cal.timeInMillis / 1000
        showDob(selectedDob)

    }

    /**
     * The dialog text depends only on whether a network is available at the time the error
     * arrives.
     */
    override fun onError(errorMessage: String?) {
        var message: String? = null
        binding2!!.saveLoader.visibility = View.INVISIBLE

        if (NetworkUtils.isNetworkAvailable(this)) {
            message = getString(R.string.error_occurred_please_try_again)
        } else {
            message = getString(R.string.no_internet_offline_error_message)
        }
        if (!isFinishing) {
            val builder = ZCustomDialog.Builder(this)
            builder.setTitleRes(R.string.profile_confirmation)
            builder.setMessage(message)
            builder.setPositiveText(R.string.ok_action)
            builder.setListener(ErrorDialogDismissListener())
            builder.show()
        }
    }

    private class ErrorDialogDismissListener : ZCustomDialog.ButtonListener {
        override fun onNegativeClick(dialog: ZCustomDialog?) {
            dialog!!.dismiss()
        }

        override fun onPositiveClick(dialog: ZCustomDialog?) {
            dialog!!.dismiss()
        }

    }

    /**
     * Clears the gender text, shows the radio group again and hides the date-of-birth header.
     */
    fun clearGenderText() {
        binding2!!.genderField.editText.setText("")
        binding2!!.genderRadioGroup.visibility = View.VISIBLE
        binding2!!.dobHeader.visibility = View.GONE
    }

    private fun logEditProfileOpenedEvent() {
        val properties = CustomEvent("edit_profile_initial_details_saved", NetworkUtils.appVersionParams())
        properties.addProperty("user_id", userId)
        properties.addProperty("user_dob", userDob)
        properties.addProperty("user_gender", savedGender)
        AnalyticsTracker.logEvent(properties)
        AnalyticsTracker.logPageView("edit_profile", "")
    }

    /**
     * BaseActivity inflates this layout; initViews casts the resulting binding to
     * BaseUserDetailsBinding.
     */
    override fun getLayoutId(): Int = R.layout.edit_profile_layout

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1001 is the request code used when onOptionSelected opens SelectMediaActivity; any other
        // code goes to the base class.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val photoListURI = data
                        .getSerializableExtra("selected_media_photo_list") as ArrayList<Photo>?
                    if (photoListURI != null && photoListURI.isNotEmpty()) {
                        // Only the first selected photo is used, even when the list holds more.
                        val uri: String = photoListURI[0].imageUri
                        val updater = presenter!!
                        val context = applicationContext
                        MultipartBody.Builder().setType(MultipartBody.FORM)
                        try {
                            // The whole decode, write and upload sequence sits in this try, so a
                            // failure at any step, including the rethrown write error, reaches
                            // updater.listener.onError with the exception message.
                            var bitmap = BitmapDecoder.decodeBitmap(Uri.parse(uri), context, 1500, null, false)
                            if (bitmap != null) {
                                // A non-zero rotation from the photo is applied to the pixels, so
                                // the uploaded JPEG stands upright on its own.
                                val rotation = PhotoFileUtils.getRotation(context, Uri.parse(uri))
                                if (rotation != 0) {
                                    val matrix = Matrix()
                                    matrix.postRotate(rotation.toFloat())
                                    bitmap = Bitmap.createBitmap(
                                        bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
                                    )
                                }
                                if (bitmap != null) {
                                    val fileName = uri.replace("/", "_")
                                    try {
                                        val stream = context.openFileOutput(fileName, Context.MODE_PRIVATE)
                                        // Re-encodes as JPEG at quality 75 into the app's private
                                        // files directory, replacing any earlier file with the
                                        // same name.
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream)
                                        stream.close()
                                    } catch (e: Exception) {
                                        // a failed write goes to the outer error handler
                                        throw e
                                    }
                                    // Resolves the same private file just written, using the same
                                    // name transformation.
                                    val photo = context.getFileStreamPath(uri.replace("/", "_"))
                                    // Metadata from the source photo is copied onto the re-encoded
                                    // file.
                                    PhotoFileUtils.copyExif(context, Uri.parse(uri), photo)
                                    // The request body reads from the file, so recycling the
                                    // bitmap before the upload below does not affect what is sent.
                                    val requestBody = photo.asRequestBody("image/jpeg".toMediaType())
                                    val part = MultipartBody.Part.createFormData(
                                        "display_picture", photo.name, requestBody
                                    )
                                    // Frees the decoded pixels once the JPEG is on disk.
                                    bitmap.recycle()
                                    val call = ApiClient.create(ProfileApiService::class.java)
                                        .uploadProfilePicture(part)
                                    // The upload runs asynchronously; its result is handled by
                                    // UploadProfilePictureCallback with the presenter.
                                    call?.enqueue(UploadProfilePictureCallback(updater))
                                }
                            }
                        } catch (e: Exception) {
                            updater.listener?.onError(e.message)
                        }
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {

        // When the screen was opened from a notification, HomeActivity is started before this
        // activity closes, so back leads home instead of exiting.
        if (intent != null && intent.getStringExtra("from") != null) {
            val from = intent.getStringExtra("from")
            if (from.equals("notification", ignoreCase = true)) {
                // This local intent shadows the activity's own intent for the rest of the block.
                val intent = Intent(this, HomeActivity::class.java)
                intent.putExtra("from", "notification")
                startActivity(intent)
            }
        }
        super.onBackPressed()
    }

    /**
     * Option 1 asks the API to remove the picture for the stored userId; option 2 opens the media
     * picker whose result comes back in onActivityResult under 1001; other positions do nothing.
     */
    override fun onOptionSelected(optionPosition: Int) {
        if (optionPosition == 1) {
            val updater = presenter!!
            val call = ApiClient.create(ProfileApiService::class.java)
                .removeProfilePicture(PreferenceStore.getInt("userId", 0).toString())
            if (call != null) {
                try {
                    // Only exceptions thrown while enqueueing are caught here; the response itself
                    // is handled by UpdateUserInfoCallback.
                    call.enqueue(UpdateUserInfoCallback(updater))
                } catch (e: Exception) {
                    updater.listener?.onError(e.message)
                }
            }
        } else if (optionPosition == 2) {
            val intent = Intent(this@EditProfile, SelectMediaActivity::class.java)
            intent.putExtra("source", SelectMediaSource.EDIT_PROFILE)
            startActivityForResult(intent, 1001)
        }
    }

    companion object {
        /**
         * Last loaded or saved gender code, kept at companion level so it is shared across
         * instances and outlives a single activity.
         */
        var savedGender = 0

        // Tints the picker's selection divider through reflection
        fun setPickerDividerColor(picker: NumberPicker?) {
            if (picker == null) {
                return
            }
            val pickerChildCount = picker.childCount
            for (i in 0 until pickerChildCount) {
                try {
                    // The private field is found by name among NumberPicker's declared fields; if
                    // it is not present the method returns without changing anything.
                    var pickerFields: Array<Field> = NumberPicker::class.java.declaredFields
                    var selectionDivider: Field? = null
                    for (pf in pickerFields) {
                        if (pf.name == "mSelectionDivider") {
                            selectionDivider = pf
                            break
                        }
                    }
                    if (selectionDivider == null) {
                        return
                    }
                    // The field is private, so access must be opened before the ColorDrawable in
                    // app_color is assigned; invalidate then redraws the picker with it.
                    selectionDivider.isAccessible = true
                    selectionDivider
                        .set(
                            picker, ColorDrawable(
                                ContextCompat.getColor(picker.context, R.color.app_color)
                            )
                        )
                    picker.invalidate()
                } catch (e: Exception) {
                    // A reflection failure is reported to CrashLogger and the loop continues
                    // instead of crashing the screen.
                    CrashLogger.reportException(e)
                }
            }
        }
    }

}
