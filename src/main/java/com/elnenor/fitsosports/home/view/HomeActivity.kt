/*
 * Runs the home screen: it reuses the HomeFragment tagged "HomeFragment" or adds a new one, and
 * registers itself with ZalvoRixManager as both listener and observer. registerListener loads bar
 * data and drops dismissed ids. dismiss renders ZalvoRixManager.dataStack as a pager pinned to the
 * bottom of the zalvorix_container frame, or removes that view when the stack is empty. Click
 * actions, back presses and refetches after a snackbar is dismissed are forwarded to the fragment.
 * onCreate also replays a stored update alert and a stored deep link, and onDestroy undoes the
 * manager registration and cancels every coroutine on the Main-dispatcher scope.
 */
package com.elnenor.fitsosports.home.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.zalvorix.ZalvoRixAnimationListener
import app.zalvorix.ZalvoRixCallbacks
import app.zalvorix.ZalvoRixClickHandler
import app.zalvorix.ZalvoRixDismissTracker
import app.zalvorix.ZalvoRixManager
import app.zalvorix.ZalvoRixObserver
import app.zalvorix.ZalvoRixPageListener
import app.zalvorix.ZalvoRixPagerAdapter
import app.zalvorix.ZalvoRixSection
import app.ui.common.ServiceLocator
import analytics.AnalyticsTracker
import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.app.TraceManager
import com.elnenor.fitsosports.app.data.UpdateAlertData
import com.elnenor.fitsosports.app.receiver.DeferredDeeplinkBroadcastReceiver
import com.elnenor.fitsosports.baseClasses.BaseAppGarraniaActivity
import com.elnenor.fitsosports.baseClasses.Sports
import com.elnenor.fitsosports.bookingSlots.view.BookingsActivity
import com.elnenor.fitsosports.cartPage.anim.VisibilityRunnable
import com.elnenor.fitsosports.genericbottomsheet.BottomSheetMarker
import com.elnenor.fitsosports.inapp.update.InAppUpdateHelperImpl
import com.elnenor.fitsosports.inapp.update.InAppUpdateTaskListener
import com.elnenor.fitsosports.router.DeepLinkRouter
import com.elnenor.location.search.view.ViewTouchListener
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.ClickActionHandler
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.zalvorix.ZalvoRixApiData
import com.elnenor.uikit.zalvorix.ZalvoRixData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewType1
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.utils.AppResources
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import navigation.BackHandler
import tellatec.PostBindRunnable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/**
 * Hosts HomeFragment under the tag "HomeFragment" and draws the zalvorix at the bottom of the
 * zalvorix_container frame.
 */
class HomeActivity :
    BaseAppGarraniaActivity(),
    ZalvoRixObserver,
    ZalvoRixCallbacks,
    CoroutineScope,
    ClickActionHandler,
    DeferredDeeplinkBroadcastReceiver.DeeplinkListener,
    BottomSheetMarker {
    /**
     * Serializable map taken from the intent's "extra_params" extra; it is null when there are no
     * extras or the value is not a HashMap, and onNewIntent replaces it and reads its
     * "action_data" entry.
     */
    @JvmField
    @JvmSuppressWildcards
    var extraParams: HashMap<String, Any>? = null
    /**
     * Set in onCreate to the fragment found by tag or to a newly added one; back handling, click
     * actions, network checks and refetches all go through it, and a null fragment turns click
     * actions and refetches into no-ops.
     */
    var homeFragment: HomeFragment? = null

    /**
     * The zalvorix_container frame: dismiss keeps only child 0 and puts the bar view at index 1.
     */
    override val contentViewId: Int
        get() = R.id.zalvorix_container

    override fun registerListener(callback: ZalvoRixDismissTracker.ZalvoRixLoadListener?) {
        // Launched with exceptionHandler, so a failing fetch is reported to CrashLogger, and the
        // SupervisorJob scope leaves other coroutines running; the callback gets
        // onLoadComplete(true) on empty data and onDataLoaded with the filtered list otherwise.
        launch(exceptionHandler) {
            val getArModule = object : GetDataForZalvorixAsync() {
                override fun onEmpty() {
                    callback?.onLoadComplete(true)
                }

                override fun onDataLoaded(data: ArrayList<ZalvoRixApiData>) {
                    // The stored "referral_data" entry is cleared whenever a response with data
                    // arrives.
                    PreferenceStore.remove("referral_data")

                    val barData: ArrayList<ZalvoRixData>? = data?.let { dataCollection ->
                        ArrayList<ZalvoRixData>().apply {
                            // Union of the dismissed ids from the persistent and non-persistent
                            // preference sets, so a bar listed in either set is dropped; for
                            // example, persistent {a}, non-persistent {b} and a response with a,
                            // b, c yields only c.
                            val zalvorixId: HashSet<String> = HashSet<String>(PreferenceStore.getStringSet(
                                "ZALVORIX_API_DATA_DISMISSED_PERSISTENT",
                                emptySet()
                            ) as Set<String>? ?: emptySet())

                            zalvorixId.addAll(
                                (PreferenceStore
                                    .getStringSet("ZALVORIX_API_DATA_DISMISSED_NON_PERSISTENT", emptySet()) as Set<String>?)
                                    ?.toList() ?: HashSet()
                            )
                            for (zalvorixData in dataCollection) {
                                // Null entries are skipped as well, so the list passed on can be
                                // empty even when the response was not.
                                if (zalvorixData == null || zalvorixId.contains(zalvorixData.zalvorixId)) {
                                    continue
                                }
                                add(ZalvoRixData(zalvorixData))
                            }
                        }
                    }
                    callback?.onDataLoaded(barData)
                }
            }
            getArModule.fetchData()
        }
    }

    /**
     * Keeps the bar view in step with ZalvoRixManager.dataStack: with items it creates the view
     * once and refills the pager, and with none it removes the view, clears child 0's bottom
     * margin and posts a VisibilityRunnable after 50 ms.
     */
    override fun dismiss() {
        val zalvorixContainer = findViewById<FrameLayout>(contentViewId)
        // The bar view is tagged with this activity's hashCode, so repeated calls find and reuse
        // it instead of inflating another.
        var rootView = zalvorixContainer.findViewWithTag<View?>(hashCode())
        rootView?.visibility = View.VISIBLE

        val manager = ZalvoRixManager
        val dataStack = ZalvoRixManager.dataStack
        if (dataStack.size > 0) {
            if (rootView == null) {
                rootView = LayoutInflater
                    .from(this)
                    .inflate(R.layout.layout_zalvorix, null)

                val activity = this
                val blurView = rootView.findViewById<BlurView>(R.id.zalvorix_blur_view)
                val activityRootView = activity.window.decorView.rootView as ViewGroup

                // The blur is computed from the window's decor view with a radius of 20.
                blurView.setupWith(activityRootView)
                    .setBlurAlgorithm(RenderScriptBlur(AppResources.context))
                    .setBlurRadius(20f)
                    .setHasFixedTransformationMatrix(false)

                // Full width, zalvorixHeight tall, anchored to the bottom of the container.
                val rootLayoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, manager.zalvorixHeight
                )
                rootLayoutParams.gravity = Gravity.BOTTOM
                rootView.layoutParams = rootLayoutParams
                rootView.setTag(hashCode())

                // Keep only the first child; remove from the end so indices stay valid
                val childCount = zalvorixContainer.childCount
                for (i in childCount - 1 downTo 1) {
                    zalvorixContainer.removeViewAt(i)
                }
                // Index 1 makes FrameLayout draw the bar above child 0.
                zalvorixContainer.addView(rootView, 1)
            }

            val root = rootView
            // isNetworkCheckEnabled doubles as the slide-in flag: the empty branch sets it when it
            // removes the bar, and it is cleared at the end of this branch, so after a removal the
            // next showing animates only once.
            val forceAnimate = isNetworkCheckEnabled
            val showAnimationListener = ZalvoRixAnimationListener(this, zalvorixContainer)

            val section = ZalvoRixSection(root, ZalvoRixClickHandler())
            val viewPager = section.viewPager!!

            // A null adapter means this pager is not set up yet, so the page listener is added
            // only on that first pass.
            if (viewPager.adapter == null) viewPager.addOnPageChangeListener(ZalvoRixPageListener(section))

            val zalvorixAdapter = viewPager.adapter
            val adapter = if (zalvorixAdapter == null) {
                // On first setup the indicator is tied to the pager and registered as an observer
                // of the adapter, so it is notified when the data changes.
                val pagerAdapter = ZalvoRixPagerAdapter(this, section.callback)
                viewPager.adapter = pagerAdapter
                val indicator = section.indicator
                indicator.setViewPager(viewPager)
                pagerAdapter.registerDataSetObserver(indicator.getDataSetObserver())
                pagerAdapter
            } else {
                zalvorixAdapter as ZalvoRixPagerAdapter?
            }

            val visibleManager = ZalvoRixManager
            val itemsList = ArrayList<ZalvoRixData>()
            val stack = ZalvoRixManager.dataStack
            itemsList.addAll(stack)

            viewPager.setOffscreenPageLimit(3)
            if (adapter != null) {
                // The adapter's list is cleared and refilled from a copy of dataStack, so later
                // changes to the manager's stack reach the adapter only on the next dismiss.
                val itemsCopy = ArrayList<ZalvoRixData>(itemsList)
                if (adapter.zalvoRixDataList == null) {
                    adapter.zalvoRixDataList = ArrayList()
                }
                adapter.zalvoRixDataList!!.clear()
                adapter.zalvoRixDataList!!.addAll(itemsCopy)
                adapter.notifyDataSetChanged()
            }

            // The indicator shows only with two or more bars; a single item hides it.
            section.indicator.visibility =
                if (itemsList.size > 1) View.VISIBLE
                else View.GONE

            // The pager opens at the index ZalvoRixManager.dismissCount; with 3 items and
            // dismissCount 1 it shows the second bar.
            val currentPosition = ZalvoRixManager.dismissCount
            viewPager.currentItem = currentPosition

            if (forceAnimate) {
                val rootZalvoRix = section.root
                // The bar starts shifted down by its full height, and PostBindRunnable then runs
                // from the view's message queue with the animation listener.
                rootZalvoRix.translationY = visibleManager.zalvorixHeight.toFloat()
                rootZalvoRix.post(PostBindRunnable(section, showAnimationListener))
            }

            // Auto-scroll restarts only while the manager is not marked visible; the pending task
            // is removed first so no more than one is queued, and it fires after 3.5 s.
            if (!ZalvoRixManager.visible) {
                viewPager.mStopTransition = false
                viewPager.removeCallbacks(section.autoScrollTask)
                viewPager.postDelayed(section.autoScrollTask, 3500L)
                viewPager.setOnTouchListener(ViewTouchListener(section))
            }

            if (isNetworkCheckEnabled) {
                isNetworkCheckEnabled = false
            }
        } else {
            if (rootView != null) {
                zalvorixContainer.removeView(rootView)
                isNetworkCheckEnabled = true
            }
            zalvorixContainer.getChildAt(0)?.let { child ->
                (child.layoutParams as FrameLayout.LayoutParams).apply {
                    // layoutParams are reassigned only when child 0 has a non-zero bottom margin.
                    if (bottomMargin != 0) {
                        setMargins(0, 0, 0, 0)
                        child.layoutParams = this
                    }
                }
            }
            Handler(Looper.getMainLooper()).postDelayed(VisibilityRunnable(this, false), 50L)
        }
    }

    /**
     * A null item passes a null action through to handleClickActionEvent.
     */
    override fun onActionSelected(actionItemData: ActionItemData?) {
        handleClickActionEvent(
            actionItemData?.actionData,
            SnippetClickHandlerData(openClickActionInSnippetInteractionProvider = true)
        )
    }

    /**
     * Called through the DeferredDeeplinkBroadcastReceiver created in onCreate; it retries routing
     * the stored deep link.
     */
    override fun onDeeplinkReceived() {
        handleDeepLinkUrl()
    }

    override val backHandler: BackHandler?
        get() = homeFragment

    /**
     * Once the offline snackbar is dismissed, the fragment reloads its home data.
     */
    override fun dismissOfflineSnackbar() {
        super.dismissOfflineSnackbar()
        homeFragment?.fetchHomeDataUnsafe()
    }

    /**
     * Delegates to the BaseSnippetInteractionProvider that the fragment resolves when it is a
     * ServiceLocator; if the fragment is null or not a ServiceLocator, or resolves nothing, the
     * click is dropped.
     */
    override fun handleClickActionEvent(
        clickAction: Any?,
        clickActionData: SnippetClickHandlerData?
    ) {
        (homeFragment as? ServiceLocator)
            ?.resolve(BaseSnippetInteractionProvider::class.java)
            ?.handleClickActionEvent(clickAction, clickActionData)
    }

    /**
     * Same refetch as dismissOfflineSnackbar.
     */
    override fun dismissSnackbar() {
        super.dismissSnackbar()
        homeFragment?.fetchHomeDataUnsafe()
    }

    override fun shouldMonitorNetwork(): Boolean {
        val fragment = homeFragment
        if (fragment != null) {
            // Monitoring applies only while the fragment is attached, visible and not hidden, and
            // neither its empty view nor its overlay is showing; a cached view that is missing
            // counts as not showing.
            return fragment.isAdded && fragment.isVisible && !fragment.isHidden &&
                (fragment.findCachedView(R.id.empty_view) as EmptyViewType1?)?.visibility != View.VISIBLE &&
                (fragment.findCachedView(R.id.nitro_overlay) as NitroOverlay<*>?)?.visibility != View.VISIBLE
        } else {
            return ((this as Any) is BookingsActivity).not()
        }
    }

    /**
     * Routes only when DEEPLINK_URL_KEY is non-empty and the application is Sports with a stored
     * location; otherwise both keys stay, so a later onDeeplinkReceived can route the link.
     */
    fun handleDeepLinkUrl() {
        val deeplinkUrl = PreferenceStore.getString("DEEPLINK_URL_KEY", "")
        if (!TextUtils.isEmpty(deeplinkUrl)) {
            val sports = this@HomeActivity.application
            val sportsApp = sports as? Sports
            if (sportsApp != null && sportsApp.hasStoredLocation()) {
                PreferenceStore.remove("DEEPLINK_TRACKING_URL_KEY")
                PreferenceStore.remove("DEEPLINK_URL_KEY")
                val intent = Intent(this, DeepLinkRouter::class.java)
                intent.putExtra("uri", deeplinkUrl)
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TraceManager.stopTrace("logged_in_splash_to_home")
        setContentView(R.layout.activity_home)

        val intent = intent
        val extras = intent.extras
        this.extraParams =
                if (extras != null) extras.getSerializable("extra_params") as? HashMap<String, Any>
                else null

        DeferredDeeplinkBroadcastReceiver(this, this, this)
        // Home draws the aerobar (dismiss) and loads it and runs its taps (ZalvoRixCallbacks).
        ZalvoRixManager.listener = this
        ZalvoRixManager.observers.add(this)
        // A fragment restored by the system after recreation is found by its tag and reused, so
        // only a fresh start adds a new one.
        var fragmentByTag = getSupportFragmentManager().findFragmentByTag("HomeFragment")

        homeFragment = fragmentByTag as? HomeFragment
        if (homeFragment == null) {
            val extraParams = this.extraParams
            val temp = HomeFragment()
            temp.setArguments(Bundle().apply { putSerializable("extra_params", extraParams) })
            this.homeFragment = temp
            val transaction = getSupportFragmentManager().beginTransaction()
            // The fragment goes into android.R.id.content, not into contentViewId, with the
            // arguments set above.
            transaction.add(android.R.id.content, this.homeFragment!!, "HomeFragment")
            transaction.commit()
        }
        launch {
            // Fetch update alert data
            val str = PreferenceStore.getString("update_alert_data", null)
            // The alert is cleared before parsing, so it is consumed at most once; a null parse
            // result ends the coroutine.
            PreferenceStore.putString("update_alert_data", null)
            val value = JsonHelper.fromJson(str, UpdateAlertData::class.java) ?: return@launch
            // Suspends until onResponse resumes it; the listener gets code 0 on success and 1 on
            // failure, and if appUpdateManager is null nothing resumes it until onDestroy cancels
            // the scope.
            val s = suspendCancellableCoroutine { cont ->
                val listener = object : InAppUpdateHelperImpl.UpdateResponseListener {
                    override fun onResponse(isResume: Boolean) {
                        cont.resume(isResume)
                    }
                }
                InAppUpdateHelperImpl.appUpdateManager?.let {
                    it.appUpdateInfo.addOnSuccessListener(
                        InAppUpdateTaskListener(
                            listener,
                            0
                        )
                    )?.addOnFailureListener(
                        InAppUpdateTaskListener(
                            listener,
                            1
                        )
                    )
                }
            }
            // The Boolean passed to onResponse decides whether the popup is shown.
            if (s) {
                InAppUpdateHelperImpl.showUpdatePopup(value)
            }
        }
        this.handleDeepLinkUrl()
        AnalyticsTracker.logPageView("home", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ZalvoRixManager from notifying this activity once it is destroyed.
        ZalvoRixManager.removeObserver(this as ZalvoRixObserver)
        // Clears the listener only if it still points here, so a newer activity that registered
        // itself stays set.
        if (ZalvoRixManager.listener === this) ZalvoRixManager.listener = null
        // Cancels the scope, stopping any pending registerListener fetch and the update check.
        cancel()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent without extras resets extraParams to null.
        this.extraParams =
                if (intent != null) {
                    val extras = intent.extras
                    if (extras != null) extras.getSerializable("extra_params") as? HashMap<String, Any>
                    else null
                }
                else null
        homeFragment?.let {
            // Once a fragment exists, the "action_data" entry runs as a click action; a missing
            // entry passes null.
            onActionSelected(this.extraParams?.get("action_data") as? ActionItemData)
        }
    }

    /**
     * Reports exceptions thrown in coroutines launched with this handler to [CrashLogger].
     */
    private class CoroutineExceptionLogger
        : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashLogger.reportException(exception)
        }
    }

    /**
     * The SupervisorJob keeps one failed child from cancelling the others, and every launch starts
     * on the main thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /**
     * Used only by registerListener; the update check in onCreate is launched without it.
     */
    private val exceptionHandler = CoroutineExceptionLogger()
}
