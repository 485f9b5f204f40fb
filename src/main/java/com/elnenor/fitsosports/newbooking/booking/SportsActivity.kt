/*
 * Hosts one of two sports screens, picked by a page type read from the "extra_params" map in the
 * launch intent. When no page type is given, it shows the sports center page. onCreate logs a page
 * view, then reuses the fragment found by tag or creates one with the params attached. Snackbar
 * dismissals refetch initial data, and click actions are forwarded, both through the fragment's
 * view model. Phone-call number and permission results go to a PhoneCallPermissionHandler.
 */
package com.elnenor.fitsosports.newbooking.booking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.common.PermissionResultListener
import app.ui.common.PhoneCallPermissionHandler
import analytics.AnalyticsTracker
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.BaseAppGarraniaActivity
import com.elnenor.fitsosports.bookingSlots.view.BookingsActivity
import com.elnenor.uikit.ClickActionHandler
import com.elnenor.uikit.SnippetClickHandlerData
import shared.SharedResources
import java.util.HashMap

class SportsActivity : BaseAppGarraniaActivity(), PermissionResultListener, ClickActionHandler {

    companion object Launcher {
        /**
         * The map travels as a serializable intent extra and is read back by extraParamsLazy; a
         * null map means the page type falls back to the sports center page.
         */
        fun start(context: Context, params: HashMap<String, Any>?) {
            val intent = Intent(context, SportsActivity::class.java)
            intent.putExtra("extra_params", params)
            context.startActivity(intent)
        }
    }

    private var sportsFragment: SportsFragment? = null
    private val permissionDelegate = PhoneCallPermissionHandler()

    /**
     * If the extra is missing or is not a HashMap, the safe cast turns it into null instead of
     * throwing.
     */
    private val extraParamsLazy by lazy { intent?.extras?.get("extra_params") as? HashMap<String, Any> }
    /**
     * A missing entry, or a value that is not a SportsPageType, gives SPORTS_CENTER_PAGE.
     */
    private val pageTypeLazy: SportsPageType by lazy {
        val params = extraParams
        params?.get("sports_page_type") as? SportsPageType ?: SportsPageType.SPORTS_CENTER_PAGE
    }

    val extraParams:HashMap<String,Any> ?
        get()=extraParamsLazy

    val pageType2:SportsPageType
        get()=pageTypeLazy

    override fun dismissOfflineSnackbar() {
        super.dismissOfflineSnackbar()
        sportsFragment?.viewModel?.fetchInitialData()
    }

    override fun handleClickActionEvent(action: Any?, data: SnippetClickHandlerData?) {
        sportsFragment?.viewModel?.handleClickActionEvent(action,data)
    }

    override fun dismissSnackbar() {
        super.dismissSnackbar()
        sportsFragment?.viewModel?.fetchInitialData()
    }

    override fun shouldMonitorNetwork(): Boolean {
        // Before any fragment exists, network monitoring is on unless this activity is a
        // BookingsActivity.
        val fragment = sportsFragment ?: return (this as Any) !is BookingsActivity
        // With a fragment, monitoring is on only while its nitroOverlay exists and is hidden; a
        // null overlay gives false.
        return fragment.nitroOverlay?.let {
            it.visibility != View.VISIBLE
        } ?: false
    }

    override fun onBackPressed() {
        sportsFragment?.let {
            // Sends the fragment's current tracking value with "page_dismiss" before super
            // finishes the activity.
            SharedResources.cachedModel?.getAnalytics()?.trackScreen(it.viewModel.trackingLd.value, "page_dismiss")
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each page type has its own tag, so the lookup below finds the matching fragment after
        // the activity is recreated.
        val fragmentTag = when (pageType2) {
            SportsPageType.SPORTS_CENTER_PAGE -> "SportsCenterFragment"
            SportsPageType.SPORTS_DETAILS_PAGE -> "SportsDetailsFragment"
        }

        when (pageType2) {
            // A missing "id" is logged as an empty string.
            SportsPageType.SPORTS_CENTER_PAGE -> AnalyticsTracker.instance.logPageView("sport", (extraParams?.get("id") ?: "").toString())
            SportsPageType.SPORTS_DETAILS_PAGE -> AnalyticsTracker.instance.logPageView("centers", (extraParams?.get("id") ?: "").toString())
        }

        // After recreation the fragment manager has already restored the fragment, so reusing it
        // avoids adding a second one on top.
        sportsFragment = supportFragmentManager.findFragmentByTag(fragmentTag) as? SportsFragment
        if (sportsFragment == null) {
            sportsFragment = when (pageType2) {
                SportsPageType.SPORTS_CENTER_PAGE -> {
                    val params = extraParams ?: hashMapOf()
                    SportsCenterFragment().also { SportsFragment.attachExtraParams(it, params) }
                }
                SportsPageType.SPORTS_DETAILS_PAGE -> {
                    val params = extraParams ?: hashMapOf()
                    SportsDetailsFragment().also { SportsFragment.attachExtraParams(it, params) }
                }
            }
            val fragment = supportFragmentManager.beginTransaction()
            // The exhaustive when has just assigned sportsFragment, so it is non-null here.
            fragment.add(android.R.id.content, sportsFragment!!, fragmentTag)
            fragment.commit()
        }
        StatusBarUtils.makeStatusBarTransparent(this)
        StatusBarUtils.setStatusBarColor2(this@SportsActivity,R.color.color_transparent)
    }

    override fun setPhoneNumber(phoneNumber: String?) {
        permissionDelegate.setPhoneNumber(phoneNumber)
    }

    override fun onRequestPermissionsResult2(
        requestCode: Int,
        grantResults: IntArray,
        permissions: List<String>,
        activity: Activity
    ) {
        permissionDelegate.onRequestPermissionsResult2(requestCode, grantResults, permissions, activity)
    }
}
