/*
 * Runs the support form screen. The email is filled from the stored "userEmail" preference and the
 * message from optional shared content. Submit is enabled only while the message is longer than
 * three characters. On submit, a tap is logged, then the message, email and an optional booking id
 * are posted through SupportRepo on the IO dispatcher. The result goes to SupportResponseHandler
 * on the UI thread. repo is set in onCreate, and the submit listener relies on it being set.
 */
package com.elnenor.fitsosports.support

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import analytics.AnalyticsTracker
import analytics.CustomEvent
import api.ApiClient
import app.support.api.SupportApi
import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.support.repo.SupportRepo
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.ColorData
import kotlinx.android.synthetic.main.activity_support.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SupportActivity : AppCompatActivity() {


    /**
     * If this is still null when submit runs, the coroutine stops without posting anything to the
     * UI thread.
     */
    var repo: SupportRepo? = null

    override fun onBackPressed() {
        try {
            var view = currentFocus
            if (view == null) {
                // When nothing has focus, the decor root view still supplies a window token for
                // hiding the keyboard.
                view = window?.decorView?.rootView
            }
            if (view != null) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.isAcceptingText) {
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }

            }
        } catch (ex: Exception) {
            CrashLogger.reportException(ex)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support)

        val bundle = intent?.extras
        // Optional text used to prefill the message.
        var mPrefilledFeedBack = bundle?.get("sharing_content") as? String
        // May carry "booking_id", which is read again on submit.
        var extraParams = intent?.extras?.get("extra_params") as? HashMap<String, Any>
        header.findViewById<ZTextView>(R.id.title).text = getString(R.string.support)

        back_button.setOnClickListener {
            this.onBackPressed()
        }
        // Tapping the edit icon moves focus into the email field.
        edit_email.setOnClickListener {
            email.requestFocus()
        }
        email.background = null
        email.setText(PreferenceStore.getString("userEmail", "") ?: "")
        feedback.hint = getString(R.string.support_text_hint)
        feedback.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // For example, "help" (4 characters) turns the button red and enabled, while "hey"
                // (3) leaves it grey and disabled.
                if (s?.length!! > 3) {
                    submit_button.isClickable = true
                    submit_button.isEnabled = true
                    submit_button.setButtonColorData(ColorData("red", "600"))
                } else {
                    submit_button.isClickable = false
                    submit_button.isEnabled = false
                    submit_button.setButtonColorData(ColorData("grey", "600"))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

        })
        // Set after the watcher, so a prefilled message long enough turns submit on.
        mPrefilledFeedBack?.let { feedback.setText(it) }
        repo = ApiClient.create(SupportApi::class.java).let { SupportRepo(it) }
        submit_button.setOnClickListener { view: View ->
            onSubmitClick(this, extraParams, view)
        }
        analytics.AnalyticsTracker.instance.logPageView("support", "")
    }

    companion object {
        /**
         * Lives in the companion, so the activity is passed in explicitly and all views are
         * reached through it.
         */
        private fun onSubmitClick(activity: SupportActivity, extraParams: HashMap<String, Any>?, view: View) {
            AnalyticsTracker.instance.logEvent(CustomEvent("submit_support_ticket_tapped", NetworkUtils.appVersionParams()).apply {
                val userId = PreferenceStore.getInt("userId", 0)
                // A stored id of 0 is also the default for a missing key, and it is logged as
                // null.
                addProperty("user_id", if (userId == 0) null else userId)
                addProperty("email_id", activity.email.text.toString())
            })
            // An invisible button takes no taps, which stops a second submit while the request
            // runs.
            activity.submit_button.visibility = View.INVISIBLE
            activity.progress_bar.visibility = View.VISIBLE

            CoroutineScope(Dispatchers.IO).launch {
                val postParams = HashMap<String,Any>()
                postParams["message"] = activity.feedback.text.toString()
                postParams["email"] = activity.email.text.toString()
                // The value is turned into a string, then parsed: 123 or "123" becomes 123. A
                // missing map or key gives "null", and "abc" fails to parse, so both leave
                // booking_id out.
                extraParams?.get("booking_id").toString().toIntOrNull()?.let {
                    postParams["booking_id"] = it
                }

                val res = activity.repo?.submitFeedback(postParams) ?: return@launch
                // The response is handed to the handler on the main thread, since views may only
                // be changed there.
                activity.runOnUiThread(SupportResponseHandler(activity, res))
            }
        }
    }
}
