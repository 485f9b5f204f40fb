/*
 * Handles clicks on the profile and edit-profile screens, choosing the action by the kind fixed at
 * construction. On an EditProfile activity it closes the screen, opens the photo sheet, clears the
 * gender, shows a date picker, or validates and posts the user's details. The post's outcome goes
 * back to the activity through onUserDetailsUpdated or onError. On any other activity only kind 1
 * acts.
 */
package com.elnenor.fitsosports.profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.util.Patterns
import android.view.View
import android.widget.TextView
import android.widget.Toast
import api.ApiClient
import app.binding.BaseUserDetailsBinding
import app.profile.edit.ProfileApiService
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.editProfile.EditPictureBottomSheet
import com.elnenor.fitsosports.editProfile.EditProfile
import com.elnenor.fitsosports.editProfile.EditProfileResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar

/**
 * Clicks of the edit-profile screen (0 close, 1 save, 2 change photo, 3 and 5 date of birth,
 * 4 change gender) and of the profile screen (1 opens edit profile).
 */
class ProfileClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val editProfile = activity as? EditProfile
        if (editProfile == null) {
            if (kind == 1) activity.startActivity(Intent(activity, EditProfile::class.java))
            return
        }
        when (kind) {
            0 -> editProfile.onBackPressed()
            1 -> save(editProfile)
            // The activity becomes the sheet's listener, so the sheet's result callbacks go to
            // EditProfile.
            2 -> EditPictureBottomSheet().also { it.listener = editProfile }
                .show(editProfile.supportFragmentManager, "edit_picture")
            4 -> editProfile.clearGenderText()
            3, 5 -> showDatePicker(editProfile)
        }
    }

    private fun showDatePicker(editProfile: EditProfile) {
        val cal = Calendar.getInstance()
        // The stored date of birth is in seconds, hence the multiplication by 1000; a value of 0
        // or a missing value leaves the picker on today.
        val dob = PreferenceStore.getLong("userDob", 0)
        if (dob > 0) cal.timeInMillis = dob * 1000
        // EditProfile is passed as the date-set listener, so the picked date reaches it and not
        // this class; maxDate set to now blocks future dates.
        DatePickerDialog(
            editProfile, editProfile,
            cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)
        ).apply { datePicker.maxDate = System.currentTimeMillis() }.show()
    }

    /**
     * Sends email, gender and date of birth once the email is valid and a gender is chosen; a date
     * of birth of 0 (never picked) is left out of the request.
     */
    private fun save(editProfile: EditProfile) {
        // The cast assumes the edit screen's binding is a BaseUserDetailsBinding and throws
        // otherwise.
        val binding = editProfile.binding as BaseUserDetailsBinding
        val email = (binding.userDetailsBinding.userEmail as TextView).text.toString().trim()
        // The email is checked first, so when both fields are invalid only the email toast shows;
        // gender values outside 1..3 count as unchosen.
        val error = when {
            email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> R.string.invalid_email
            editProfile.selectedGender !in 1..3 -> R.string.select_gender
            else -> null
        }
        if (error != null) {
            Toast.makeText(editProfile, error, Toast.LENGTH_SHORT).show()
            return
        }
        // The button text is cleared and the loader shown before the call; this method does not
        // restore them.
        binding.saveProfileButton.text = ""
        binding.saveLoader.visibility = View.VISIBLE
        val dob = editProfile.selectedDob.takeIf { it != 0L }
        // A missing userId is sent as "0".
        ApiClient.create(ProfileApiService::class.java)
            .updateUserInfo(PreferenceStore.getInt("userId", 0).toString(), email, editProfile.selectedGender, dob)
            .enqueue(object : Callback<EditProfileResponse> {
                override fun onResponse(call: Call<EditProfileResponse>, response: Response<EditProfileResponse>) {
                    val status = response.body()?.statusObj
                    // Success needs both an HTTP 2xx response and a body status of "success";
                    // anything else is reported as an error.
                    if (response.isSuccessful && status?.status == "success") {
                        // The email is cached only after the server accepts it.
                        PreferenceStore.putString("userEmail", email)
                        editProfile.onUserDetailsUpdated()
                    } else {
                        // The body's status message is used first, falling back to the HTTP status
                        // message.
                        editProfile.onError(status?.message ?: response.message())
                    }
                }

                override fun onFailure(call: Call<EditProfileResponse>, t: Throwable) {
                    // A transport failure passes the throwable's message, which may be null.
                    editProfile.onError(t.message)
                }
            })
    }
}
