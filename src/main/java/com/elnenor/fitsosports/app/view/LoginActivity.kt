/*
 * Hosts a phone-based login flow in a single fragment container and moves between its steps by
 * tag. onCreate commits the first step, and the step fragments then call showFragmentForSource to
 * advance. The flow leaves to the location-permission screen or HomeActivity, or returns a result
 * to the caller. commitFragment swaps steps only while the activity is alive and adds a
 * shared-element transition when a view is passed in. Back presses over the first steps can show a
 * popup whose content is read as JSON from preferences.
 */
package com.elnenor.fitsosports.app.view

import android.content.Intent
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.Sports
import com.elnenor.fitsosports.home.view.HomeActivity
import com.elnenor.fitsosports.utils.CustomAlertPopupUtils
import com.elnenor.location.disclaimer.view.LocationPermissionActivity
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.data.action.AuthActionData
import app.event.Event
import app.event.EventBus
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import events.CartCountUpdate
import events.HomeFragmentRecylcerEvent
import events.HomeFragmentRedDotEvent
import events.RedrawPostDetailBottomBarEvent
import events.SportsRedrawLeftSwipeTopButtons
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class LoginActivity : AppCompatActivity() {
    /**
     * Defaults to false when the intent has no extras.
     */
    val startedForResult: Boolean by lazy { intent.extras?.getBoolean("started_for_result") ?: false }
    /**
     * The safe cast gives null instead of throwing when the extra holds some other type.
     */
    val authActionData: AuthActionData? by lazy { intent.extras?.getSerializable("auth_action_data") as? AuthActionData }
    val postBackParams by lazy {
        // A null or blank postbackParams string becomes an empty JSONObject. A non-blank string
        // that is not valid JSON makes the JSONObject constructor throw on first access.
        authActionData?.postbackParams?.takeIf { it.isNotBlank() }?.let { JSONObject(it) } ?: JSONObject()
    }

    fun getLoginSource(): Any = loginSource

    /**
     * The JvmName keeps this getter's JVM name apart from the public getLoginSource above.
     */
    @get:JvmName("loginSourceValue")
    private val loginSource by lazy {
        // Lookup order: the "source" key in the postback params, then the "source" string extra,
        // then "default". For example, postback {"source":"cart"} yields "cart", while an empty
        // object and no extra yield "default".
        postBackParams.opt("source")
            ?: intent.extras?.getString("source")
            ?: "default"
    }

    /**
     * Carries data between steps, and each tag reads only some fields: sharedElement for phone
     * verification, phoneNumber and timeRemainingSeconds for OTP, phoneNumber and loginHash for
     * sign-up, and resultData for returning a result.
     */
    @Keep
    class LoginFragmentData(
        val phoneNumber: String? = "",
        val sharedElement: View? = null,
        val loginHash: String? = null,
        val resultData: Serializable? = null,
        val timeRemainingSeconds: Int? = null
    ) : Serializable

    /**
     * Gson writes and reads the phone field under the JSON key "phone".
     */
    @Keep
    class LoginRequestData(
        @Expose
        @SerializedName("phone")
        var phone: String? = ""
    ) : Serializable

    companion object {
        /**
         * These strings serve both as fragment tags and routing values, and as bundle keys for the
         * step fragments.
         */
        const val SOURCE_KEY = "source_key"
        const val LOGIN_FRAGMENT_TAG = "LOGIN_FRAGMENT"
        const val PHONE_VERIFICATION_FRAGMENT_TAG = "PHONE_VERIFICATION_FRAGMENT"
        const val OTP_VERIFICATION_TAG = "OTP_VERIFICATION_TAG"
        const val PERSONAL_DETAILS_TAG = "PERSONAL_DETAILS_TAG"
        const val SKIP_OR_ICON_CLICKED = "SKIP_OR_ICON_CLICKED"
        const val PHONE_NUMBER = "PHONE_NUMBER"
        const val LOGIN_HASH = "LOGIN_HASH"
        const val TIME_REMAINING = "TIME_REMAINING"
        const val HOME = "HOME"
        const val SIGN_UP = "SIGN_UP"
    }

    var popupShown = false

    /**
     * Routes on the tag by exact string match, and any tag not listed here does nothing.
     */
    fun showFragmentForSource(sourceFragmentTag: String, data: LoginFragmentData? = null) {
        if (sourceFragmentTag == LOGIN_FRAGMENT_TAG) {
            val fragment = LoginFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            commitFragment(fragment, LOGIN_FRAGMENT_TAG, null)
        } else if (sourceFragmentTag == PHONE_VERIFICATION_FRAGMENT_TAG) {
            val fragment = PhoneVerificationFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            commitFragment(fragment, PHONE_VERIFICATION_FRAGMENT_TAG, data?.sharedElement)
        } else if (sourceFragmentTag == OTP_VERIFICATION_TAG) {
            val phoneNumber = data?.phoneNumber
            val timeRemainingInSeconds = data?.timeRemainingSeconds
            val fragment = OTPVerificationFragment()
            val bundle = Bundle()
            bundle.putString(PHONE_NUMBER, phoneNumber)
            // TIME_REMAINING is put in the bundle only when known, so the OTP fragment can tell a
            // missing value from zero.
            if (timeRemainingInSeconds != null) {
                bundle.putInt(TIME_REMAINING, timeRemainingInSeconds)
            }
            fragment.arguments = bundle
            commitFragment(fragment, OTP_VERIFICATION_TAG, null)
        } else if (sourceFragmentTag == SKIP_OR_ICON_CLICKED) {
            launchHome("guest")
        } else if (sourceFragmentTag == HOME) {
            launchHome("direct")
            // For the direct home flow, the cart-count event is sent only after launchHome has
            // started the next screen and called finish.
            EventBus.dispatch(Event(CartCountUpdate))
        } else if (sourceFragmentTag == "return_with_result") {
            val intent = Intent()
            // The result comes from the passed data first, then from the auth action's success
            // action, and may be null.
            intent.putExtra("return_with_result_data", data?.resultData ?: authActionData?.successAction)
            // The result and the refresh events are sent before finish so the caller and other
            // open screens see the new login state.
            setResult(RESULT_OK, intent)
            EventBus.dispatch(Event(CartCountUpdate))
            EventBus.dispatch(Event(HomeFragmentRecylcerEvent))
            EventBus.dispatch(Event(HomeFragmentRedDotEvent))
            EventBus.dispatch(Event(RedrawPostDetailBottomBarEvent))
            EventBus.dispatch(Event(SportsRedrawLeftSwipeTopButtons()))
            finish()
        } else if (sourceFragmentTag == SIGN_UP) {
            val phoneNumber = data?.phoneNumber
            val loginHash = data?.loginHash
            val fragment = PersonalDetailsFragment()
            val bundle = Bundle()
            bundle.putString(PHONE_NUMBER, phoneNumber)
            bundle.putString(LOGIN_HASH, loginHash)
            fragment.arguments = bundle
            commitFragment(fragment, PERSONAL_DETAILS_TAG, null)
            EventBus.dispatch(Event(CartCountUpdate))
        }
    }

    fun launchHome(sourceFlow: String) {
        // The location check runs before the session check, so any flow goes to the permission
        // screen while no location is stored.
        if (application is Sports && !(application as Sports).hasStoredLocation()) {
            val intent = Intent(this, LocationPermissionActivity::class.java)
            startActivity(intent)
            finish()
            return
        }
        // Guests go home directly; any other flow needs a stored session
        if (sourceFlow == "guest" || (!PreferenceStore.getString("access_token", "").isNullOrEmpty() &&
                        PreferenceStore.getInt("userId", 0) > 0)) {
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra("flow", sourceFlow)
            // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity and drops the activities
            // above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
            finish()
        }
    }

    fun commitFragment(fragment: Fragment, tag: String, view: View?) {
        // Skips the swap once the activity is finishing or destroyed.
        if (!isDestroyed && !isFinishing && lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            val transaction = supportFragmentManager.beginTransaction()
            val sharedView = view
            if (sharedView != null) {
                // A view without a transition name is registered under an empty name.
                val transitionNamestr = ViewCompat.getTransitionName(sharedView) ?: ""
                transaction.addSharedElement(sharedView, transitionNamestr)
                fragment.sharedElementEnterTransition =
                    TransitionInflater.from(this).inflateTransition(R.transition.shared_element_transition)
                fragment.sharedElementReturnTransition =
                    TransitionInflater.from(this).inflateTransition(R.transition.shared_element_transition)
            }
            transaction.replace(R.id.fragment_container, fragment, tag)

            // Only the OTP step goes on the back stack, so back returns to the previous step.
            if (tag == OTP_VERIFICATION_TAG) {
                transaction.addToBackStack(null)
            } else if (tag == PERSONAL_DETAILS_TAG && !supportFragmentManager.isDestroyed && !supportFragmentManager.isStateSaved) {
                supportFragmentManager.popBackStackImmediate()
            }

            transaction.commit()
        }
    }

    override fun onBackPressed() {
        val fm = supportFragmentManager
        val fragmentList = fm.fragments
        // Scans the attached fragments. The first login or phone-verification fragment shows the
        // popup unless it was skipped before, and otherwise the last index falls through to the
        // default back. For example, [OTPVerificationFragment] alone reaches i == 0 == size - 1
        // and goes back normally.
        if (fragmentList.size > 0) {
            for (i in fragmentList.indices) {
                if ((fragmentList[i] is LoginFragment || fragmentList[i] is PhoneVerificationFragment) && !PreferenceStore.getBoolean("if_login_popup_skipped", false)) {
                    popupShown = true
                    // When the stored popup JSON is missing or can't be parsed, the result is null
                    // and the elvis falls back to the default back.
                    JsonHelper.fromJson<AlertData>(
                        PreferenceStore.getString("backpress_popup", null),
                        AlertData::class.java
                    )?.let {
                        CustomAlertPopupUtils.showCustomAlertDialog(this, this, it, null) { buttonActionData ->
                            if (buttonActionData?.actionType.equals("skip_login")) {
                                PreferenceStore.putBoolean("if_login_popup_skipped", true)
                                launchHome("guest")
                            }

                            if (buttonActionData?.actionType.equals("dismiss_page")) {
                                super.onBackPressed()
                            }
                        }
                    } ?: super.onBackPressed()
                    break
                } else if (i == fragmentList.size - 1)
                    super.onBackPressed()
            }
        } else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.single_fragment_container)

        // Runs only on a fresh start; on recreation the fragment manager restores the current
        // step.
        if (savedInstanceState == null) lifecycleScope.launchWhenCreated {
            withContext(Dispatchers.Main) {
                // A caller expecting a result starts at phone verification, and everyone else
                // starts at the login step.
                if (startedForResult) {
                    showFragmentForSource(PHONE_VERIFICATION_FRAGMENT_TAG)
                } else {
                    val fragment = LoginFragment()
                    commitFragment(fragment, LOGIN_FRAGMENT_TAG, null)
                }
            }
        }
    }
}
