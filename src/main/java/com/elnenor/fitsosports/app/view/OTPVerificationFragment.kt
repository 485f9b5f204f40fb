/*
 * Runs the one-time-password step of login: it shows the number the code was sent to, accepts a
 * six-character OTP typed by hand or filled from an SMS broadcast, and sends it for verification
 * as soon as six characters are present. On a verification result it either shows an error, moves
 * to sign-up with a login hash, or syncs the config, stores the access token and user, and routes
 * home or back to the caller. A resend countdown keeps the "resend now" link disabled until it
 * ends, and the remaining seconds feed the analytics events. Views are looked up through a
 * per-view cache that onDestroyView clears, along with cancelling the timer and unregistering the
 * SMS receiver.
 */
package com.elnenor.fitsosports.app.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.commons.helpers.PhpConfigData
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.app.data.LoginResponseData
import com.elnenor.fitsosports.app.repository.LoginRepo
import com.elnenor.fitsosports.app.repository.SplashRepo
import com.elnenor.fitsosports.baseClasses.BaseFragment
import com.elnenor.uikit.NitroZSeparator
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZOtpEditText
import com.elnenor.uikit.atom.ZTextView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.crashlytics.FirebaseCrashlytics
import analytics.AnalyticsTracker
import analytics.CustomEvent
import api.ApiClient
import app.event.Event
import app.event.EventBus
import app.eventkey.ConfigSyncedEvent
import app.eventkey.TrialStatusEvent
import service.LoginService
import service.SplashService
import user.session.saveUser
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

class OTPVerificationFragment : BaseFragment() {

    /**
     * Created once by startResendTimer and reused for every resend; onDestroyView cancels it but
     * keeps the reference.
     */
    private var resendTimer: CountDownTimer? = null

    private val resendTimeMillis: Long by lazy {
        // A missing TIME_REMAINING argument reads as -1 and falls back to 30 s. For example, 45
        // gives 45000 ms, and no argument gives 30000 ms.
        arguments?.getInt(LoginActivity.TIME_REMAINING, -1)?.takeIf { it != -1 }
            ?.let { it.toLong() * 1000 } ?: 30 * 1000L
    }

    /**
     * Maps view ids to views found in the current view hierarchy; only non-null lookups are
     * stored, and it must be cleared when the view is destroyed so views from an old hierarchy are
     * not returned.
     */
    private var viewCache = mutableMapOf<Int, View?>()
    /**
     * Set by the SMS receiver just before it fills the OTP field, so the text watcher skips the
     * manual-entry analytics event; the watcher resets it after handling a six-character value.
     */
    private var isOtpAutoFilled = false

    /**
     * Registered with LocalBroadcastManager in initViews and unregistered in onDestroyView; it
     * reads the message text from the "verification_message" extra and writes the first six-digit
     * candidate into the OTP field, which triggers verification through the text watcher.
     */
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            try {
                // An absent or empty message skips all parsing.
                val message = intent.extras?.getString("verification_message")

                if (!TextUtils.isEmpty(message)) {
                    // Collect every 6-digit number in the message as an OTP candidate
                    val pattern = Pattern.compile("\\d+")
                    val matcher = pattern.matcher(message!!)
                    val numberList = mutableListOf<String>()

                    // The digit pattern is greedy, so each match is a full run of digits: in "Code
                    // 123456 ref 98" the matches are "123456" and "98", and only "123456" is kept;
                    // a seven-digit run such as "1234567" yields no candidate at all.
                    while (matcher.find()) {
                        if (matcher.group().trim().length == 6) {
                            numberList.add(matcher.group())
                        }
                    }

                    // Only the first six-digit candidate is used, because the loop breaks after
                    // filling the field.
                    if (numberList.size > 0) {
                        for (i in 0 until numberList.size) {
                            val number = numberList[i]
                            if (number.trim().length == 6) {
                                // The cast yields null outside LoginActivity, and the "source"
                                // property is then null.
                                val loginActivity = activity as? LoginActivity
                                AnalyticsTracker.dispatch(
                                    CustomEvent(
                                        "otp_filled_auto",
                                        NetworkUtils.appVersionParams()
                                    ).apply {
                                        addProperty(
                                            "source",
                                            loginActivity?.getLoginSource()
                                        )
                                        addProperty(
                                            "time_remaining",
                                            secondsRemaining
                                        )
                                    },
                                    true,
                                    true
                                )
                                // Must be set before setText, since setText runs afterTextChanged
                                // synchronously and that handler reads this flag.
                                isOtpAutoFilled = true
                                (findCachedView(R.id.otp_edit_text) as ZOtpEditText).setText(
                                    numberList[i]
                                )
                                break
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while parsing or filling is reported and otherwise ignored, leaving
                // the field for manual entry.
                CrashLogger.reportException(e)
            }
        }
    }

    /**
     * Assigned in initViews; while it is null, verifyOTP and generateOTP calls are skipped and
     * their results read as null.
     */
    private var loginRepo: LoginRepo? = null
    /**
     * Last whole second shown by the countdown; it is not reset when the timer finishes, so it can
     * hold 1 after the link becomes clickable.
     */
    private var secondsRemaining = 0L

    /**
     * Keyed with CoroutineExceptionHandler's Key, so it takes the exception-handler slot of the
     * coroutine context and uncaught exceptions from the verification coroutine are reported
     * instead of propagating.
     */
    private val exceptionHandler = CrashExceptionHandler(CoroutineExceptionHandler)

    /**
     * Receives the outcome of starting the SMS retriever: failures are reported, success needs no
     * action.
     */
    private class OtpFlowCallback {
        fun onFailure(e: Exception) {
            CrashLogger.reportException(e)
        }

        fun onSuccess() {
        }

    }

    /**
     * Wires the header, the resend link, the OTP watcher, the SMS retriever and receiver, starts
     * the first countdown and focuses the OTP field with the keyboard shown.
     */
    override fun initViews() {
        // Must run before any resend or verification, because both go through this repository.
        loginRepo = LoginRepo(ApiClient.create(LoginService::class.java))
        findCachedView(R.id.header)!!.findViewById<ZTextView>(R.id.title).text =
            getString(R.string.otp_verification)
        findCachedView(R.id.header)!!.findViewById<ZIconFontTextView>(R.id.back_button)
            .setOnClickListener {
                activity?.finish()
            }

        findCachedView(R.id.header)!!.findViewById<NitroZSeparator>(R.id.header_separator).visibility =
            View.GONE

        // Falls back to an empty string when the PHONE_NUMBER argument is missing, and the same
        // fallback is used when resending and verifying.
        val phoneNumber = arguments?.getString(LoginActivity.PHONE_NUMBER) ?: ""
        (findCachedView(R.id.get_started) as ZTextView).text =
            getString(R.string.enter_otp, phoneNumber)
        (findCachedView(R.id.resend_now) as ZTextView).setOnClickListener {
            // Disabled until updateTimerText re-enables it when the countdown drops below one
            // second, so one resend is issued per countdown.
            it.isClickable = false
            (findCachedView(R.id.timer) as ZTextView).visibility = View.VISIBLE
            // Restarting the same CountDownTimer begins the countdown again from the full
            // resendTimeMillis.
            startResendTimer()
            // Runs in the lifecycle scope so the request is cancelled with the fragment's
            // lifecycle.
            this.lifecycleScope.launch {
                generateOTP(
                    arguments?.getString(
                        LoginActivity.PHONE_NUMBER
                    ) ?: ""
                )
            }
        }

        (findCachedView(R.id.otp_edit_text) as ZOtpEditText).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Acts only when the text is exactly six characters long; shorter or longer input
                // does nothing.
                if (s.toString().length == 6) {
                    // Distinguishes typed input from SMS-filled input for analytics only;
                    // verification below runs in both cases.
                    if (!isOtpAutoFilled) {
                        val loginActivity = activity as? LoginActivity
                        AnalyticsTracker.dispatch(
                            CustomEvent(
                                "otp_filled_manual",
                                NetworkUtils.appVersionParams()
                            ).apply {
                                addProperty(
                                    "source",
                                    loginActivity?.getLoginSource()
                                )
                                addProperty(
                                    "time_remaining",
                                    secondsRemaining
                                )
                            },
                            true,
                            true
                        )
                    }

                    // A paused or detached fragment drops the attempt after the analytics event,
                    // with no progress shown and no request sent.
                    if (!isFragmentActive()) return

                    (findCachedView(R.id.otp_button_progress) as ProgressBar).visibility =
                        View.VISIBLE

                    (findCachedView(R.id.error_message) as ZTextView).visibility =
                        View.GONE

                    val phoneNumber = arguments?.getString(
                        LoginActivity.PHONE_NUMBER
                    ) ?: ""
                    // Reads the current field content rather than the watcher's Editable, giving
                    // the same six characters just checked.
                    val otp = (findCachedView(R.id.otp_edit_text) as ZOtpEditText).text.toString()

                    // Reset here so a later manual edit after an auto-fill is reported as manual.
                    isOtpAutoFilled = false

                    // This scope is not bound to the fragment lifecycle, so the result handlers
                    // below re-check isFragmentActive before touching views.
                    CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                        val responseResource =
                            loginRepo?.verifyOTP(
                                phoneNumber,
                                otp,
                                (activity as? LoginActivity)?.postBackParams
                            )
                        // Null means no repository or no result; that case goes to the generic
                        // error branch at the end.
                        if (responseResource != null) {
                            withContext(Dispatchers.Main) {
                                // Result arriving after the fragment paused or left is dropped
                                // without updating the UI.
                                if (!isFragmentActive()) return@withContext

                                (findCachedView(R.id.otp_button_progress) as? ProgressBar)?.visibility =
                                    View.GONE

                                // Any status other than SUCCESS is a failure; the progress bar is
                                // already hidden above for both outcomes.
                                if (responseResource.status != Resource.Status.SUCCESS) {
                                    val loginActivity = activity as? LoginActivity
                                    AnalyticsTracker.dispatch(
                                        CustomEvent(
                                            "otp_verified_failure",
                                            NetworkUtils.appVersionParams()
                                        ).apply {
                                            addProperty(
                                                "source",
                                                loginActivity?.getLoginSource()
                                            )
                                        },
                                        true,
                                        true
                                    )

                                    // The server message is shown only when present; with a null
                                    // message the failure leaves the error view hidden.
                                    val message = responseResource.message
                                    if (message != null) {
                                        (findCachedView(R.id.error_message) as ZTextView).apply {
                                            text = message
                                            setTextColor(
                                                ContextCompat.getColor(
                                                    requireContext(),
                                                    R.color.sushi_red_500
                                                )
                                            )
                                            visibility = View.VISIBLE
                                        }
                                    }
                                    return@withContext
                                } else {

                                    val loginActivity = activity as? LoginActivity
                                    AnalyticsTracker.dispatch(
                                        CustomEvent(
                                            "otp_verified_success",
                                            NetworkUtils.appVersionParams()
                                        ).apply {
                                            addProperty(
                                                "source",
                                                loginActivity?.getLoginSource()
                                            )
                                        },
                                        true,
                                        true
                                    )

                                    // A successful response whose data is not LoginResponseData
                                    // ends handling silently, leaving the screen as is.
                                    val loginResponse =
                                        responseResource.data as? LoginResponseData ?: return@withContext

                                    // Covers both false and null, so a missing flag is treated as
                                    // a new user.
                                    if (loginResponse.userExists != true) {
                                        // A non-empty login hash moves to sign-up carrying the
                                        // phone number and that hash.
                                        if (!TextUtils.isEmpty(loginResponse.token?.loginHash)) {
                                            (activity as? LoginActivity)?.showFragmentForSource(
                                                LoginActivity.SIGN_UP, LoginActivity.LoginFragmentData(
                                                    phoneNumber,
                                                    loginHash = loginResponse.token?.loginHash
                                                )
                                            )
                                        } else if (responseResource.message != null) {
                                            (findCachedView(R.id.error_message) as ZTextView).apply {
                                                // Shows the generic message, not the server's, when
                                                // the user does not exist and no hash came back.
                                                text = this@OTPVerificationFragment.resources.getString(R.string.something_went_wrong)
                                                setTextColor(
                                                    ContextCompat.getColor(
                                                        requireContext(),
                                                        R.color.sushi_red_500
                                                    )
                                                )
                                                visibility = View.VISIBLE
                                            }
                                        }
                                    } else {

                                        // Existing user: the config is fetched first, and a failed
                                        // or empty config only logs to Crashlytics without
                                        // blocking the login.
                                        SplashRepo(ApiClient.create(SplashService::class.java)).getPHPConfig()
                                            ?.let { phpConfig ->
                                                if (phpConfig.status == Resource.Status.SUCCESS && phpConfig.data != null) {
                                                    // The cast throws if the data is of another type,
                                                    // which the coroutine's exception handler then
                                                    // reports.
                                                    val data = phpConfig.data as PhpConfigData
                                                    data.isTrialActive?.let { trialActive ->
                                                        PreferenceStore.putBoolean(
                                                            "is_trial_active",
                                                            trialActive
                                                        )
                                                    }

                                                    PreferenceStore.putBoolean(
                                                        "should_call_php_for_center_details",
                                                        data.shouldCallPHPCenterDetail
                                                    )

                                                    PreferenceStore.putBoolean(
                                                        "should_call_php_for_sport_selection",
                                                        data.shouldCallPHPSportsSelection
                                                    )

                                                    PreferenceStore.putBoolean(
                                                        "should_call_php_for_preferred_center",
                                                        data.shouldCallPHPPreferredCenter
                                                    )

                                                    data.totalTrialCount?.let { totalTrialCount ->
                                                        PreferenceStore.putInt(
                                                            "total_trial_taken",
                                                            totalTrialCount
                                                        )
                                                    }

                                                    // A missing per-sport trial map is stored as an
                                                    // empty map instead of null.
                                                    PreferenceStore.setCache(
                                                        data.sportTrialCount ?: hashMapOf())

                                                    // Both events are dispatched only after all config
                                                    // values above are stored, so listeners read the
                                                    // updated preferences.
                                                    EventBus.dispatch(
                                                        Event(
                                                            ConfigSyncedEvent
                                                        )
                                                    )

                                                    EventBus.dispatch(
                                                        Event(
                                                            TrialStatusEvent
                                                        )
                                                    )
                                                } else {
                                                    // Uses the resources property, which may be null,
                                                    // falling back to an empty log line.
                                                    FirebaseCrashlytics.getInstance().log(
                                                        resources?.getString(R.string.php_config_error) ?: ""
                                                    )
                                                }
                                            }

                                        // Stored after the config step; the token may be null if
                                        // the response carries none.
                                        PreferenceStore.putString(
                                            "access_token",
                                            loginResponse.token?.accessToken
                                        )

                                        // A missing user object skips saving without stopping
                                        // navigation.
                                        loginResponse.user?.let { saveUser(it) }

                                        (activity as? LoginActivity)?.apply {
                                            // When the activity was started for a result, the
                                            // success action is handed back through the
                                            // "return_with_result" route; otherwise the home
                                            // screen is shown.
                                            if (startedForResult) {
                                                showFragmentForSource(
                                                    "return_with_result",
                                                    LoginActivity.LoginFragmentData(
                                                        resultData = loginResponse.successAction
                                                    )
                                                )
                                            } else {
                                                showFragmentForSource(LoginActivity.HOME, null)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        else {
                            // Reached when no verification result exists; it logs a failure and
                            // shows the generic error.
                            val loginActivity = activity as? LoginActivity
                            AnalyticsTracker.dispatch(
                                CustomEvent(
                                    "otp_verified_failure",
                                    NetworkUtils.appVersionParams()
                                ).apply {
                                    addProperty(
                                        "source",
                                        loginActivity?.getLoginSource()
                                    )
                                },
                                true,
                                true
                            )

                            // This branch still runs on the IO thread, so the view updates are
                            // posted to the UI thread.
                            activity?.runOnUiThread(Runnable {
                                (findCachedView(R.id.error_message) as ZTextView).apply {
                                    text = resources?.getString(R.string.something_went_wrong)
                                    setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.sushi_red_500
                                        )
                                    )
                                    visibility = View.VISIBLE
                                }
                                (findCachedView(R.id.otp_button_progress) as ProgressBar).visibility =
                                    View.GONE
                            })
                        }
                    }
                }
            }

        })

        // Start the SMS retriever; failures are reported to the crash logger
        val smsContext = context
        // The callback only reports a failure to start listening; OTP text arrives through
        // smsReceiver.
        val smsCallback = OtpFlowCallback()
        if (smsContext == null) {
            CrashLogger.reportException(Exception("context is null"))
        } else {
            // Starts listening for the verification SMS; the failure listener reports the error
            // through OtpFlowCallback.
            val smsTask = SmsRetriever.getClient(smsContext).startSmsRetriever()
            smsTask.addOnSuccessListener { smsCallback.onSuccess() }
            smsTask.addOnFailureListener { smsCallback.onFailure(it) }
        }

        // Registration is skipped when there is no context, matching the unregister in
        // onDestroyView.
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(
                smsReceiver,
                IntentFilter("sms-phone-verification-message")
            )
        }

        (findCachedView(R.id.resend_now) as ZTextView).isClickable = false
        // The first countdown starts immediately, because an OTP was just sent before this screen
        // opened.
        startResendTimer()

        (findCachedView(R.id.otp_edit_text) as ZOtpEditText).requestFocus()

        // SHOW_IMPLICIT requests the keyboard for the focused OTP field without forcing it.
        findCachedView(R.id.otp_edit_text)?.apply {
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(
                this,
                InputMethodManager.SHOW_IMPLICIT
            )
        }
    }

    /**
     * Requests a new OTP and shows the server message: errors go to the OTP error view in red,
     * success to the shared message view in another color.
     */
    private suspend fun generateOTP(phoneNumber: String) {
        // JsonHelper returning null sends an empty string as the request body.
        val generateOTPResponse = loginRepo?.generateOTP(
            JsonHelper.toJson(
                LoginActivity.LoginRequestData(
                    phoneNumber
                )
            ) ?: ""
        )
        // A null result, from a missing repository or no response, updates nothing.
        if (generateOTPResponse != null) {
            activity?.runOnUiThread(Runnable {
                // On failure the message goes to otp_error_message and the method stops, leaving
                // error_message unchanged.
                if (generateOTPResponse.status != Resource.Status.SUCCESS) {
                    (findCachedView(R.id.otp_error_message) as ZTextView).apply {
                        text = generateOTPResponse.message
                        setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.sushi_red_500
                            )
                        )
                        visibility = View.VISIBLE
                    }
                    return@Runnable
                }

                (findCachedView(R.id.error_message) as ZTextView).apply {
                    // On success the same error_message view used for verification errors shows
                    // the server message in R.color.color_55b046 instead of red.
                    text = generateOTPResponse.message
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_55b046
                        )
                    )
                    visibility = View.VISIBLE
                }
            })
        }
    }

    /**
     * Reports every uncaught coroutine exception to CrashLogger; the key passed in decides which
     * context slot it fills.
     */
    private class CrashExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashLogger.reportException(exception)
        }
    }

    /**
     * Releases everything bound to the current view: the countdown, the SMS receiver and cached
     * views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further ticks from calling updateTimerText on views that no longer exist.
        resendTimer?.cancel()
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(smsReceiver)
        }
        // Required because a recreated view hierarchy has new view objects under the same ids.
        viewCache.clear()
    }

    /**
     * Returns the cached view for an id, or looks it up in the current view and caches it; null
     * lookups are not cached, so a later call tries again.
     */
    fun findCachedView(id: Int): View? {
        // Null when the fragment has no view or the id is not in the layout.
        return viewCache[id] ?: view?.findViewById<View?>(id)?.apply {
            viewCache[id] = this
        }
    }

    /**
     * True only when the activity exists, is neither destroyed nor finishing, and this fragment is
     * added, resumed and not being removed.
     */
    fun isFragmentActive(): Boolean {
        val activity = activity
        return activity != null &&
                !activity.isDestroyed &&
                !activity.isFinishing &&
                isAdded &&
                isResumed &&
                !isRemoving
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Builds the timer on the first call and restarts the same one later, ticking once per second.
     */
    private fun startResendTimer() {
        // resendTimeMillis is read only here, so its lazy value is fixed by the arguments at the
        // first countdown.
        if (resendTimer == null) {
            resendTimer = object : CountDownTimer(resendTimeMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    activity?.let { activity ->
                        if (!activity.isFinishing && isAdded)
                            updateTimerText(millisUntilFinished)
                    }
                }

                override fun onFinish() {
                    activity?.let { activity ->
                        if (!activity.isFinishing && isAdded)
                            updateTimerText(0)
                    }
                }
            }
        }
        // Calling start again restarts the countdown from the full duration.
        resendTimer?.start()
    }

    private fun updateTimerText(millisUntilFinished: Long) {
        // Below one second the countdown counts as finished: the timer text is hidden and the
        // resend link is enabled and coloured red.
        if (millisUntilFinished < 1000) {
            (findCachedView(R.id.timer) as ZTextView).visibility = View.GONE
            (findCachedView(R.id.resend_now) as ZTextView).isClickable = true
            (findCachedView(R.id.resend_now) as ZTextView).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.sushi_red_500
                )
            )
        } else {
            // Whole seconds by integer division, e.g. 74998 ms gives 74 seconds, which is 1 minute
            // and 14 seconds.
            val totalSeconds = millisUntilFinished / 1000
            secondsRemaining = totalSeconds
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60

            // Picks the format: 45 s uses the seconds string, 120 s the minutes string, and 75 s
            // the minutes-and-seconds string with 1 and 15.
            if (minutes == 0L) {
                (findCachedView(R.id.timer) as ZTextView).text =
                    getString(R.string.seconds, seconds)
            } else if (seconds == 0L) {
                (findCachedView(R.id.timer) as ZTextView).text =
                    getString(R.string.minutes, minutes)
            } else {
                (findCachedView(R.id.timer) as ZTextView).text =
                    getString(R.string.minutes_and_seconds, minutes, seconds)
            }
        }
    }

    /**
     * Click handling is set up with per-view listeners in initViews, so this override does
     * nothing.
     */
    override fun onClick(v: View) {

    }

    /**
     * Supplies the layout that holds every view id looked up through findCachedView.
     */
    override fun getLayoutId(): Int = R.layout.layout_otp_input
}
