/*
 * Hosts one screen chosen by a string identifier carried in a serializable InitModel. start puts
 * the model into the launching Intent, and onCreate reads it back, sets the theme, then builds the
 * matching fragment and attaches it either as a shown bottom sheet or as the whole content view.
 * After that the activity passes work on: back presses and click events go to currentFragment when
 * it implements the matching interface, API-call callbacks go to a delegating listener, and
 * permission results and phone numbers go to a phone-call permission handler. Bottom sheet data
 * updates decide whether the activity finishes.
 */
package com.elnenor.fitsosports.uikit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import navigation.BackPressAware
import navigation.BackPressHandler
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.assessment.view.TrialAssessmentFragment
import com.elnenor.fitsosports.baseClasses.BaseAppGarraniaActivity
import com.elnenor.fitsosports.genericbottomsheet.BottomSheetCallback
import com.elnenor.fitsosports.genericbottomsheet.GenericBottomSheet
import com.elnenor.fitsosports.memberSelection.otpVerification.view.OTPVerificationBottomSheet
import com.elnenor.fitsosports.membership.MembershipHomeFragment
import com.elnenor.fitsosports.newbooking.booking.SportsFragment
import com.elnenor.fitsosports.newbooking.booking.StatusBarUtils
import com.elnenor.fitsosports.paymentConfirmation.view.PaymentConfirmationFragment
import com.elnenor.uikit.ClickActionHandler
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.data.action.APICallMultiActionResponse
import com.elnenor.uikit.data.action.ApiCallActionData
import com.elnenor.uikit.data.action.GenericBottomSheetData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.config.AppConfig
import app.ui.common.PermissionResultListener
import app.ui.common.PhoneCallPermissionHandler
import java.io.Serializable

class DefaultFragmentActivity : BaseAppGarraniaActivity(), ApiCallMultiActionListener, PermissionResultListener,
    ClickActionHandler, BackPressAware, BottomSheetCallback {

    companion object {
        /**
         * Travels inside the Intent extras under the "InitModel" key. fragmentTag is used both to
         * attach the fragment and to find it again after recreation, and isBottomSheet chooses
         * both the theme and how the fragment is attached.
         */
        data class InitModel(
            val fragmentIdentifier: String,
            val extraParams: HashMap<String, Any>,
            val fragmentTag: String = "default_fragment_tag",
            val nonTransparentStatusBar: Boolean = false,
            val isBottomSheet: Boolean = false,
        ) : Serializable

        /**
         * Any exception while building the Intent or starting the activity is reported to
         * CrashLogger and swallowed, so the caller gets no signal that nothing opened.
         */
        fun start(
            context: Context,
            model: InitModel,
        ) {
            try {
                val intent = Intent(context, DefaultFragmentActivity::class.java)
                intent.putExtra("InitModel", model)
                context.startActivity(intent)
            } catch (e: Exception) {
                CrashLogger.report(e)
            }
        }
    }

    /**
     * Receives the ApiCallMultiActionListener callbacks this activity implements and passes them
     * to whichever listener was registered through setApiCallMultiActionListener.
     */
    private val apiCallDelegate =
        DelegatingApiCallMultiActionListener()

    /**
     * Set in onCreate, either to the fragment recovered by tag or to a newly built one. It stays
     * null when the identifier matches no case, and then back-press and click forwarding do
     * nothing.
     */
    var currentFragment: Fragment? = null

    private val permissionDelegate = PhoneCallPermissionHandler()

    /**
     * Read once on first access and then cached. The non-null assertion means a launch without an
     * InitModel extra, or with one of another type, throws on the first getInitModel call, which
     * onCreate makes before super.onCreate.
     */
    private val initModelLazy: InitModel by lazy {
        (intent?.extras?.getSerializable("InitModel") as? InitModel)!!
    }

    fun getBackPressFragment(): BackPressHandler? {
        return currentFragment as? BackPressHandler
    }

    fun getInitModel(): InitModel = initModelLazy

    /**
     * The theme is set before super.onCreate so the window is created with it: a transparent theme
     * without a toolbar for bottom-sheet screens, otherwise a theme without an action bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (getInitModel().isBottomSheet) {
            setTheme(R.style.TransparentThemeNoToolbar)
        } else {
            setTheme(R.style.ZomatoAppBaseTheme_NoActionBar)
        }
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the earlier fragment under the same tag,
        // so looking it up first keeps a second copy from being added.
        currentFragment = supportFragmentManager.findFragmentByTag(getInitModel().fragmentTag)

        if (currentFragment == null) {
            // Each identifier builds one fragment. extraParams is handed over under the argument
            // key that fragment reads, either "extra_params" or "extra_data".
            currentFragment = when (getInitModel().fragmentIdentifier) {
                "otp_bottom_sheet" -> {
                    val extraParamsForFragment = getInitModel().extraParams
                    OTPVerificationBottomSheet().apply {
                        arguments = Bundle().apply {
                            putSerializable("extra_params", extraParamsForFragment)
                        }
                    }
                }

                "payment_confirmation" -> {
                    val extraData = getInitModel().extraParams
                    PaymentConfirmationFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("extra_data", extraData)
                        }
                    }
                }

                "membership_home" -> {
                    val extraData = getInitModel().extraParams
                    // This screen reads its data from the "extra_params" argument and not
                    // through an "extra_data" bundle argument.
                    MembershipHomeFragment().also {
                        it.arguments = Bundle().apply { putSerializable("extra_params", extraData) }
                    }
                }

                "trial_assessment" -> {
                    val extraData = getInitModel().extraParams
                    TrialAssessmentFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("extra_data", extraData)
                        }
                    }
                }

                "academy_assessment_report" -> {
                    // The assessment_report_id entry from extraParams is appended to the endpoint
                    // path. The actionType set here is what onDataUpdated matches in order to
                    // finish the activity.
                    GenericBottomSheet.create(
                        GenericBottomSheetData(
                            apiData = ApiCallActionData(
                                url = AppConfig.endpoint + "v1/user/academy/assessment/" + getInitModel().extraParams["assessment_report_id"],
                            ),
                            actionType = "academy_assessment_report",
                        ),
                    )
                }

                "generic_fragment_full_page" -> {
                    // Expects a ready GenericBottomSheetData under "page_data" and clears
                    // isBottomSheet so it renders as a full page. A missing or differently typed
                    // value leaves currentFragment null, so nothing is attached.
                    val genericData = getInitModel().extraParams["page_data"] as? GenericBottomSheetData
                    genericData?.let {
                        it.isBottomSheet = false
                        GenericBottomSheet.create(it)
                    }
                }

                else -> {
                    null
                }
            }

            // With isBottomSheet set, the fragment is shown as a dialog only if it is a
            // BottomSheetDialogFragment. Otherwise it replaces the window's root content view,
            // tagged with fragmentTag so the lookup above finds it after recreation.
            currentFragment?.let { fragmentInstance ->
                if (getInitModel().isBottomSheet) {
                    (currentFragment as? BottomSheetDialogFragment)?.show(
                        supportFragmentManager,
                        getInitModel().fragmentTag,
                    )
                } else {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(android.R.id.content, currentFragment!!, getInitModel().fragmentTag)
                    transaction.commit()
                }
            }
        }

        // Unless the model asks for an opaque status bar, the bar is made transparent and given a
        // transparent colour. This runs on every onCreate, including after recreation.
        if (!getInitModel().nonTransparentStatusBar) {
            StatusBarUtils.makeStatusBarTransparent(this)
            StatusBarUtils.setStatusBarColor2(
                this,
                R.color.color_transparent,
            )
        }
    }

    override fun onBackPressed() {
        // The fragment is notified first; the activity always handles the back press afterwards.
        getBackPressFragment()?.onBackPressed()
        super.onBackPressed()
    }

    /**
     * Asks the fragment whether it consumed the back press and reports false when no
     * BackPressHandler fragment is present. Unlike onBackPressed, it does not go on to the
     * activity's own handling.
     */
    fun isBackHandled(): Boolean {
        return getBackPressFragment()?.onBackPressed() ?: false
    }

    /**
     * This method and the callbacks up to onFailure forward unchanged to apiCallDelegate, while
     * onActionCompleted and onFormResult are left empty.
     */
    override fun setApiCallMultiActionListener(apiCallMultiActionListener: ApiCallMultiActionListener) {
        apiCallDelegate.setApiCallMultiActionListener(apiCallMultiActionListener)
    }

    override fun onStarted() {
        apiCallDelegate.onStarted()
    }

    override fun onSuccess(data: Any?) {
        apiCallDelegate.onSuccess(data)
    }

    override fun onSuccess(data: APICallMultiActionResponse?) {
        apiCallDelegate.onSuccess(data)
    }

    override fun onFailure() {
        apiCallDelegate.onFailure()
    }

    override fun onActionCompleted() {
    }

    override fun onFormResult(formResponse: HashMap<String, String?>?) {
    }

    override fun shouldMonitorNetwork(): Boolean {
        return false
    }

    /**
     * Permission results and the phone number both go to the same permissionDelegate instance,
     * which keeps them together for its handling.
     */
    override fun onRequestPermissionsResult2(
        requestCode: Int,
        grantResults: IntArray,
        permissions: List<String>,
        activity: Activity,
    ) {
        permissionDelegate.onRequestPermissionsResult2(requestCode, grantResults, permissions, activity)
    }

    override fun setPhoneNumber(phoneNumber: String?) {
        permissionDelegate.setPhoneNumber(phoneNumber)
    }

    /**
     * For the academy assessment report the activity finishes whatever the update flag is. Any
     * other data finishes it only when marked as not a bottom sheet, as the full-page generic
     * screen is. A null bottomSheetData leaves the activity open.
     */
    override fun onDataUpdated(
        update: Boolean,
        bottomSheetData: GenericBottomSheetData?,
    ) {
        when (bottomSheetData?.actionType) {
            "academy_assessment_report" -> finish()
            else -> {
                if (bottomSheetData?.isBottomSheet == false) {
                    finish()
                }
            }
        }
    }

    /**
     * Click events reach the hosted fragment only when it implements ClickActionHandler and are
     * dropped otherwise.
     */
    override fun handleClickActionEvent(
        clickActionEvent: Any?,
        data: SnippetClickHandlerData?,
    ) {
        (currentFragment as? ClickActionHandler)?.handleClickActionEvent(clickActionEvent, data)
    }
}
