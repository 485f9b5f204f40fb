/*
 * Drives the phone step from view setup to the OTP request. initViews builds the login repository,
 * then wires the header, the Get OTP button with a text watcher that enables it, the skip button
 * and the tappable terms and privacy words. Views are looked up by id through getCachedView and
 * kept until clearViewCache empties the cache. generateOTP depends on initViews having run,
 * because it uses the repository created there. It validates the trimmed number, shows progress,
 * calls the repository on the IO dispatcher and posts the outcome back to the UI thread.
 */
package com.elnenor.fitsosports.app.view

import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import api.ApiClient
import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.app.repository.LoginRepo
import com.elnenor.fitsosports.baseClasses.BaseFragment
import com.elnenor.fitsosports.utils.Util
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import service.LoginService

/**
 * The phone-entry step of login: a 10-digit number enables "Get OTP", which asks the server to
 * send an OTP and, on success, moves to OTP verification.
 */
class PhoneVerificationFragment : BaseFragment() {

    companion object {
        /**
         * The exact number of digits isValidPhoneNumber accepts: nine or eleven digits both fail.
         */
        const val PHONE_NUMBER_LENGTH = 10
    }

    /**
     * Holds views found by id for the current view; it is emptied in clearViewCache so a recreated
     * view is searched again.
     */
    private val viewCache = mutableMapOf<Int, View>()
    private var loginRepo: LoginRepo? = null

    override fun getLayoutId(): Int = R.layout.layout_phone_verification

    /**
     * Returns the cached view, or finds it under the fragment's root and caches it. The result is
     * null before the view exists or when the id is absent, and an absent id is not cached.
     */
    fun getCachedView(id: Int): View? =
        viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }

    override fun clearViewCache() {
        super.clearViewCache()
        viewCache.clear()
    }

    override fun onClick(v: View?) {
    }

    /**
     * Reads the input without surrounding spaces, so " 9876543210 " counts as ten digits.
     */
    private fun phoneNumber(): String =
        (getCachedView(R.id.phone_number_input) as EditText).text.toString().trim()

    override fun initViews() {
        // Created here, so generateOTP returns without a request if initViews has not run.
        loginRepo = LoginRepo(ApiClient.create(LoginService::class.java))
        // Names the number holder so a shared-element transition can match it.
        ViewCompat.setTransitionName(getCachedView(R.id.phone_number_holder)!!, "t1")
        getCachedView(R.id.header)?.findViewById<ZTextView>(R.id.title)?.text =
            getString(R.string.phone_verification)
        val loginActivity = activity as? LoginActivity
        // If LoginActivity was started for a result, back just finishes the activity; otherwise
        // the click goes to PhoneVerificationClickListener with code 2.
        getCachedView(R.id.header)?.findViewById<ZIconFontTextView>(R.id.back_button)
            ?.setOnClickListener(
                if (loginActivity?.startedForResult == true) View.OnClickListener { activity?.finish() }
                else PhoneVerificationClickListener(this, 2)
            )

        val getOtpButton = getCachedView(R.id.get_otp_button) as ZButton
        // Starts disabled until the text watcher sees a valid number.
        getOtpButton.isEnabled = false
        getOtpButton.setOnClickListener(PhoneVerificationClickListener(this, 0))
        (getCachedView(R.id.phone_number_input) as EditText).apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Each edit hides the last error and enables Get OTP for valid numbers only:
                // "98765" keeps it off, while "9876543210" turns it on.
                override fun afterTextChanged(s: Editable?) {
                    getCachedView(R.id.error_message)?.visibility = View.GONE
                    getOtpButton.isEnabled = isValidPhoneNumber(s?.toString()?.trim() ?: "")
                }
            })
            requestFocus()
        }

        getCachedView(R.id.skip_button)?.apply {
            // Skip is shown only when the skip_enabled preference is true and the screen was not
            // started for a result.
            visibility = if (PreferenceStore.getBoolean("skip_enabled", false) &&
                loginActivity?.startedForResult != true) View.VISIBLE else View.GONE
            setOnClickListener(PhoneVerificationClickListener(this@PhoneVerificationFragment, 1))
        }

        // Makes the terms and privacy words inside the sentence clickable spans; a word that does
        // not occur in the sentence gets no span.
        val text = getString(R.string.terms_and_privacy)
        val spanned = SpannableString(text)
        val terms = getString(R.string.terms)
        val privacy = getString(R.string.privacy_policy)
        // indexOf gives -1 when the word is absent, and takeIf drops that value so setSpan never
        // receives a negative start.
        text.indexOf(terms).takeIf { it >= 0 }?.let {
            spanned.setSpan(PhoneVerificationTermsSpan(this), it, it + terms.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text.indexOf(privacy).takeIf { it >= 0 }?.let {
            spanned.setSpan(PhoneVerificationPrivacySpan(this), it, it + privacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        (getCachedView(R.id.terms_and_conditions) as ZTextView).let {
            it.text = spanned
            Util.makeLinksFocusable(it)
        }
    }

    /**
     * True only for exactly ten characters that are all digits, so "98765 43210" fails on the
     * space; Char.isDigit also accepts non-ASCII digits.
     */
    fun isValidPhoneNumber(number: String): Boolean =
        number.length == PHONE_NUMBER_LENGTH && number.all { it.isDigit() }

    /**
     * Requests an OTP for the entered number. The result is applied on the UI thread by
     * PhoneOtpResultRunnable; a call that fails without a response goes to VerificationErrorRunnable.
     */
    fun generateOTP() {
        val phoneNumber = phoneNumber()
        // Checked again here; an invalid number shows the error text and sends no request.
        if (!isValidPhoneNumber(phoneNumber)) {
            (getCachedView(R.id.error_message) as? ZTextView)?.apply {
                text = getString(R.string.invalid_phone_number)
                visibility = View.VISIBLE
            }
            return
        }
        // Swaps the button for its progress indicator while the request runs.
        getCachedView(R.id.otp_button_progress)?.visibility = View.VISIBLE
        getCachedView(R.id.get_otp_button)?.visibility = View.GONE
        val repo = loginRepo ?: return
        // The call runs on the IO dispatcher in the fragment's lifecycle scope, which is cancelled
        // when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            // The body is the request data serialized to JSON; a null serialization sends an empty
            // string.
            val resource = repo.generateOTP(
                JsonHelper.toJson(LoginActivity.LoginRequestData(phoneNumber)) ?: ""
            )
            // Results are posted back to the main thread; once the fragment is detached, activity
            // is null and nothing is posted.
            activity?.runOnUiThread(
                if (resource != null) PhoneOtpResultRunnable(this@PhoneVerificationFragment, resource, phoneNumber)
                else VerificationErrorRunnable(this@PhoneVerificationFragment)
            )
        }
    }
}
