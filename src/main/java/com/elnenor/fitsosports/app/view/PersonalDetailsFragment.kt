/*
 * Runs a personal-details form (name, email, age) shown during login and submits it to create the
 * user. Three text watchers call the companion's updateSubmitButton on every edit, which recolors
 * the submit button from all three fields together. Views are looked up through a per-fragment
 * cache that is cleared when the view is destroyed. initViews must run before submit, because it
 * creates the LoginRepo that submitUserDetails needs. Submission runs in the lifecycle scope,
 * reads the fields, calls createUser and posts any result to the activity's UI thread, while
 * fetchPhpConfig separately stores config flags and dispatches sync events.
 */
package com.elnenor.fitsosports.app.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import analytics.CustomEvent
import api.ApiClient
import app.event.Event
import app.event.EventBus
import app.eventkey.ConfigSyncedEvent
import app.eventkey.TrialStatusEvent
import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.app.data.LoginResponseData
import com.elnenor.fitsosports.app.repository.LoginRepo
import com.elnenor.fitsosports.app.repository.SplashRepo
import com.elnenor.fitsosports.baseClasses.BaseFragment
import com.elnenor.uikit.NitroZSeparator
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.molecules.ZTextInputField
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import service.LoginService
import service.SplashService

class PersonalDetailsFragment : BaseFragment() {

    /**
     * Caches findViewById results by resource id so repeated lookups, such as the three header
     * lookups in initViews, search the hierarchy only once.
     */
    private val views = mutableMapOf<Int, View?>()
    /**
     * getOrPut treats a stored null like a missing key, so a lookup that found nothing, for
     * example before the view exists, is retried on the next call rather than staying null.
     */
    fun findCachedView(resId: Int): View? =
        views.getOrPut(resId) { view?.findViewById(resId) }

    /**
     * Clearing here keeps the cache from returning views of a destroyed hierarchy when the
     * fragment's view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        views.clear()
    }

    /**
     * Stays null until initViews assigns it, and submitUserDetails quietly does nothing while it
     * is null.
     */
    var loginRepo: LoginRepo? = null

    /**
     * Uncaught exceptions from coroutines launched with this handler are reported to CrashLogger
     * instead of being rethrown.
     */
    val exceptionHandler =
        CoroutineExceptionHandler { _, throwable -> CrashLogger.reportException(throwable) }

    override fun getLayoutId(): Int {
        return R.layout.layout_personal_details_input
    }

    override fun onClick(v: View?) {
    }

    override fun initViews() {

        // The !! throws if the layout has no header view.
        findCachedView(R.id.header)!!.findViewById<ZIconFontTextView>(R.id.back_button).visibility = View.GONE
        findCachedView(R.id.header)!!.findViewById<ZTextView>(R.id.title).text = getString(R.string.personal_details)
        findCachedView(R.id.header)!!.findViewById<NitroZSeparator>(R.id.header_separator).visibility = View.GONE

        (findCachedView(R.id.name) as ZTextInputField).editText.addTextChangedListener(NameTextWatcher(this))
        (findCachedView(R.id.email) as ZTextInputField).editText.addTextChangedListener(EmailTextWatcher(this))
        (findCachedView(R.id.age) as ZTextInputField).editText.addTextChangedListener(AgeTextWatcher(this))

        loginRepo = LoginRepo(ApiClient.create(LoginService::class.java))

        // Missing arguments become empty strings, which are passed unchanged to createUser.
        val phoneNumber = arguments?.getString(LoginActivity.PHONE_NUMBER) ?: ""
        val loginHash = arguments?.getString(LoginActivity.LOGIN_HASH) ?: ""

        (findCachedView(R.id.submit_button) as ZButton).setButtonColorData(
            ColorData(
                "grey",
                "600"
            )
        )
        // The button stays clickable while grey: the listener checks name, email and age, then
        // submit() runs in the fragment's lifecycle scope.
        (findCachedView(R.id.submit_button) as ZButton).setOnClickListener(
            ViewActionClickListener(this, phoneNumber, loginHash)
        )

        // The source property is null when the host activity is not a LoginActivity.
        AnalyticsTracker
            .dispatch(
                CustomEvent("personal_details_landing", NetworkUtils.appVersionParams())
                    .apply { addProperty("source", (activity as? LoginActivity)?.getLoginSource()) }, true, true
            )


    }

    /**
     * The watcher is a nested class, not an inner one, so it holds the fragment explicitly and
     * reaches the companion function through it.
     */
    private class NameTextWatcher(private val view: PersonalDetailsFragment) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            PersonalDetailsFragment.updateSubmitButton(view)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    private class EmailTextWatcher(private val view: PersonalDetailsFragment) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            PersonalDetailsFragment.updateSubmitButton(view)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    private class AgeTextWatcher(private val view: PersonalDetailsFragment) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            PersonalDetailsFragment.updateSubmitButton(view)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    fun submit(phoneNumber: String, loginHash: String) {
        // The coroutine is cancelled with the fragment's lifecycle, so a request still running
        // when the fragment is destroyed is abandoned.
        lifecycleScope.launch(exceptionHandler) { submitUserDetails(phoneNumber, loginHash) }
    }

    private suspend fun submitUserDetails(phoneNumber: String, loginHash: String) {
        val loginRepo = loginRepo ?: return
        // Field text is sent exactly as typed, without trimming, and age stays a string.
        val nameCopy = (findCachedView(R.id.name) as ZTextInputField).getInputText().toString()
        val emailCopy = (findCachedView(R.id.email) as ZTextInputField).getInputText().toString()
        val age = (findCachedView(R.id.age) as ZTextInputField).getInputText().toString()

        // A null result from createUser does nothing, and if the fragment is detached, activity is
        // null and the result is dropped.
        loginRepo.createUser(phoneNumber, loginHash, nameCopy, emailCopy, age)?.let { resource ->
            activity?.runOnUiThread(ResourceCallbackRunnable(resource, this))
        }

    }

    // Stores the PHP config flags and notifies listeners that the config was refreshed.
    suspend fun fetchPhpConfig() {
        // Each call builds a new SplashRepo, and a null result from getPHPConfig skips both
        // branches, so no toast is shown.
        SplashRepo(ApiClient.create(SplashService::class.java)).getPHPConfig()?.let { resource ->
            val data = resource.data
            // Both conditions are required, so a SUCCESS status with null data still shows the
            // error toast.
            if (resource.status == Resource.Status.SUCCESS && data != null) {

                // A null isTrialActive leaves the previously stored value in place, and the same
                // holds for totalTrialCount below.
                data.isTrialActive?.let { PreferenceStore.putBoolean("is_trial_active", it) }

                PreferenceStore
                    .putBoolean(
                        "should_call_php_for_center_details",
                        data.shouldCallPHPCenterDetail
                    )

                PreferenceStore
                    .putBoolean(
                        "should_call_php_for_sport_selection",
                        data.shouldCallPHPSportsSelection
                    )

                PreferenceStore
                    .putBoolean(
                        "should_call_php_for_preferred_center",
                        data.shouldCallPHPPreferredCenter
                    )

                data.totalTrialCount?.let { PreferenceStore.putInt("total_trial_taken", it.toInt()) }
                // Unlike the nullable fields above, a null sportTrialCount replaces the cache with
                // an empty map, clearing earlier counts.
                PreferenceStore.setCache(data.sportTrialCount ?: HashMap())

                // Both events are dispatched only after every preference write, so listeners read
                // the updated values, with ConfigSyncedEvent sent first.
                EventBus.dispatch(Event(ConfigSyncedEvent))
                EventBus.dispatch(Event(TrialStatusEvent))
            } else {
                // The toast is posted to the UI thread, and it is skipped when the fragment has no
                // activity.
                activity?.runOnUiThread { showToast(getString(R.string.php_config_error)) }
            }
        }
    }

    /**
     * Does nothing unless the host is a LoginActivity, and actionItemData does not affect the
     * routing.
     */
    fun onActionItemClicked(userData: LoginResponseData, actionItemData: ActionItemData?) {
        (activity as? LoginActivity)?.let {
            // A caller that started login for a result gets the user's successAction back, and
            // otherwise the activity goes to HOME.
            if (it.startedForResult) {
                it.showFragmentForSource("return_with_result", LoginActivity.LoginFragmentData(
                    resultData = userData.successAction)
                )
            } else {
                it.showFragmentForSource(LoginActivity.HOME, null)
            }
        }
    }

    companion object {
        /**
         * Lives in the companion so the nested watcher classes can call it with the fragment they
         * hold.
         */
        fun updateSubmitButton(view: PersonalDetailsFragment) {
            val nameTv = (view.findCachedView(R.id.name) as ZTextInputField).getInputText()
            val emailTv = (view.findCachedView(R.id.email) as ZTextInputField).getInputText()
            val ageTv = (view.findCachedView(R.id.age) as ZTextInputField).getInputText()
            // TextUtils.isEmpty counts only null or zero-length text as empty, so whitespace
            // passes. For example, name "A", email "" and age "30" keep the button grey, while
            // filling in the email turns it red.
            if (!TextUtils.isEmpty(nameTv) && !TextUtils.isEmpty(emailTv) && !TextUtils.isEmpty(ageTv)) {
                (view.findCachedView(R.id.submit_button) as ZButton).setButtonColorData(
                    ColorData(
                        "red",
                        "500"
                    )
                )
            } else {
                (view.findCachedView(R.id.submit_button) as ZButton).setButtonColorData(
                    ColorData(
                        "grey",
                        "600"
                    )
                )
            }
        }
    }

}
