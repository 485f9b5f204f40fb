/*
 * Shows one booking's details as a RecyclerView of snippets fed by BookingDetailVM, and reloads
 * them through fetchData on create, on pull-to-refresh, on snackbar dismissal and after some
 * activity or action results. onCreate builds the view model, adapter, LiveData observers and an
 * accordion-action channel loop, and it must run before anything reads bookingId, viewModel or
 * adapter. The header switches between applyExpandedState and applyCollapsedState, which recolor
 * the toolbar and set the status bar mode. Calendar sync goes from requestCalendarSync, which
 * loads calendar ids when permission is held, into syncWithCalendar, which inserts or deletes an
 * event for bookingData; a granted permission re-enters requestCalendarSync.
 */
package com.elnenor.fitsosports.bookingDetail.view

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.planDetails.view.TrackingEventObserver
import com.elnenor.fitsosports.app.repository.SplashRepo
import com.elnenor.fitsosports.baseClasses.BaseAppGarraniaActivity
import com.elnenor.fitsosports.bookingDetail.data.BookingData
import com.elnenor.fitsosports.bookingDetail.repo.BookingRepo
import com.elnenor.fitsosports.bookingDetail.repo.BookingService
import com.elnenor.fitsosports.bookingDetail.viewModel.BookingDetailVM
import com.elnenor.fitsosports.bookings.ActionDataPopupDataHandlerImpl
import com.elnenor.fitsosports.bookingsNoShow.NoShowBottomSheet
import com.elnenor.fitsosports.inapp.update.InAppUpdateHelperImpl
import com.elnenor.fitsosports.newbooking.booking.StatusBarUtils
import com.elnenor.fitsosports.uikit.ApiCallMultiActionListener
import com.elnenor.fitsosports.utils.CalendarPermissionHelper
import com.elnenor.fitsosports.utils.CustomAlertPopupUtils
import com.elnenor.fitsosports.utils.ScrollDisabledLayoutManager
import com.elnenor.fitsosports.utils.Util
import com.elnenor.uikit.PopupDataHandlers
import com.elnenor.uikit.SnippetActionData
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.SnippetViewRendererFactory
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.action.APICallMultiActionResponse
import com.elnenor.uikit.data.action.ReversalRequestDismissActionData
import com.elnenor.uikit.torlaNia.bottomSticky.BottomStickyZalvorix
import com.elnenor.uikit.torlaNia.bottomSticky.BottomStickyData
import com.elnenor.uikit.torlaNia.type17.FImageTextSnippetDataType17
import com.elnenor.uikit.imageViews.ZImageView
import com.elnenor.uikit.organisms.snippets.accordion.type3.AccordionSnippetViewActionData
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.organisms.snippets.helper.ImageTextSnippetSpacingHelper
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.SnippetCollapseListener
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.runWhenRecyclerLaidOut
import com.google.android.material.appbar.AppBarLayout

import api.ApiClient
import service.SplashService
import app.event.Event
import app.event.EventBus
import eventkeys.BookingDetailUpdateKey
import eventkeys.BookingSyncedKey
import app.eventkey.ConfigSyncedEvent
import app.eventkey.TrialStatusEvent
import app.ui.callbacks.ClickDispatcher
import analytics.AnalyticsTracker
import analytics.CustomEvent
import bottomsticky.BottomStickyClickListener
import data.ConfigurableSpacingDecoration
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.elnenor.fitsosports.uikit.ActionHandler

import java.util.Hashtable
import java.util.HashMap
import java.util.TimeZone

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class BookingDetailActivity :
    BaseAppGarraniaActivity(),
    CoroutineScope,
    ApiCallMultiActionListener,
    BottomStickyClickListener {
    /**
     * Filled from the "PARAMS" intent extra in onCreate and stays null when that extra is missing
     * or is not a HashMap.
     */
    var params: HashMap<String, Any>? = null
    /**
     * Lazy, so it reads params once and caches the result; any access before onCreate assigns
     * params would cache null for the activity's lifetime.
     */
    val bookingId: String? by lazy { params?.get("booking_ref_id") as? String }
    @Suppress("UNCHECKED_CAST")
    private val eventObserver2: Observer<Event> = BookingDetailCallback(this, 4) as Observer<Event>
    var currentStatusBar: CurrentStatusBar? = null
    lateinit var adapter: UniversalAdapter
    lateinit var nitroOverlay: NitroOverlay<NitroOverlayData>
    /**
     * Compared against the id of the first visible ZAccordionSnippetDataType3 in scrollListener to
     * decide when to hide the bottom sticky bar.
     */
    var expandedAccordionId: String? = ""
    var bookingData: BookingData? = null
    /**
     * Maps the keys compared with the "userEmail" preference to calendar id strings;
     * requestCalendarSync fills it, and syncWithCalendar returns at once while it is null.
     */
    private var calendarIdsByEmail: Hashtable<String, String>? = null
    /**
     * Kept across sync calls; it is replaced only when a key matches the stored user email or
     * while it is still null.
     */
    private var selectedEmail: String? = null
    var noShowBottomSheet: NoShowBottomSheet? = null

    /**
     * Attached to the header AppBarLayout in onCreate.
     */
    private val offsetListener = AppBarOffsetListener(this)

    var isFirstLaunch = true
    /**
     * DARK makes applyExpandedState take its clearLightStatusBar branch.
     */
    private val expandedStatusBar = CurrentStatusBar.DARK
    /**
     * LIGHT makes applyCollapsedState take its setLightStatusBar branch.
     */
    val collapsedStatusBar = CurrentStatusBar.LIGHT

    /**
     * Hides the bottom zalvorix once the first visible item is the accordion whose id matches
     * expandedAccordionId, or the last adapter index is completely visible. It never shows the bar again.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The cast holds because onCreate installs a SpanLayoutConfigGridLayoutManager, which
            // is typed as a LinearLayoutManager.
            val layoutManager = findViewById<RecyclerView>(R.id.bottom_detail_rcv).layoutManager as LinearLayoutManager
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

            val firstItem = adapter.getItemOrNull(firstVisiblePosition)
            val isFirstSnippetVisible = (
                firstItem is ZAccordionSnippetDataType3 &&
                    (firstItem).id.equals(expandedAccordionId)
                ) ||
                layoutManager.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1
            if (isFirstSnippetVisible) {
                findViewById<BottomStickyZalvorix>(R.id.bottom_sticky_zalvorix).visibility = View.GONE
            }
        }
    }

    /**
     * Only RESULT_OK with request code 100 or 5001 is acted on; both reload the booking when
     * bookingId is known, and 5001 also broadcasts BookingSyncedKey even when bookingId is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            bookingId?.let {
                viewModel.getHomeData(it)
            }
        }
        if (requestCode == 5001 && resultCode == Activity.RESULT_OK) {
            bookingId?.let {
                viewModel.getHomeData(it)
            }
            EventBus.dispatch(Event(BookingSyncedKey))
        }
    }

    lateinit var viewModel: BookingDetailVM
    /**
     * Records which status bar mode the header last applied, as set by applyCollapsedState and
     * applyExpandedState.
     */
    enum class CurrentStatusBar {
        LIGHT,
        DARK
    }

    /**
     * The order matters: setContentView precedes every findViewById, params is set before
     * fetchData first reads the lazy bookingId, and viewModel and adapter are assigned before any
     * listener or callback that uses them can fire.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_detail)

        StatusBarUtils.makeStatusBarTransparent(this)
        StatusBarUtils.setStatusBarColor2(this, R.color.color_transparent)

        // as? checks only the outer HashMap type; any other extra yields null, and then no booking
        // is loaded.
        params = intent?.extras?.get("PARAMS") as? HashMap<String, Any>

        nitroOverlay = findViewById(R.id.nitro_overlay)

        val apiService = ApiClient.create(BookingService::class.java)
        val repo = BookingRepo(apiService)
        // The popup handler lambda reads the lateinit viewModel only when a popup action runs,
        // which is after the assignment below has completed.
        val bookingDetailVMFactory =
            BookingDetailVM.ViewModelFactory(
                repo,
                snippetInteractionProvider = object : SnippetInteractionProvider(
                    this@BookingDetailActivity,
                    "key_garrania_interaction_source_booking",
                    popupDataHandlers = PopupDataHandlers(
                        ActionDataPopupDataHandlerImpl(
                            {
                                viewModel.handleClickActionEvent(
                                    it,
                                    SnippetActionData(
                                        openClickActionInSnippetInteractionProvider = true
                                    )
                                )
                            }
                        )
                    )
                ) {
                    // When the type 17 snippet already has expandedData, the tap is handled
                    // locally by refreshing the adapter through SnippetCollapseListener; otherwise
                    // the default provider handling runs.
                    override fun onFImageTextType17ActionClick(type: FImageTextSnippetDataType17?) {
                        if (type?.expandedData != null) {
                            SnippetCollapseListener(adapter.items, type).apply {
                                onAdapterRefresh(adapter)
                            }
                        } else {
                            super.onFImageTextType17ActionClick(type)
                        }
                    }
                }
            )

        viewModel = ViewModelProvider(
            this,
            bookingDetailVMFactory
        ).get("", BookingDetailVM::class.java)

        // Renderers receive the view model, so snippet interactions inside list items reach it
        // directly.
        val renderers = SnippetViewRendererFactory.createRenderers(viewModel)
        adapter = UniversalAdapter(renderers)

        val recyclerView = findViewById<RecyclerView>(R.id.bottom_detail_rcv)
        val layoutManager: LinearLayoutManager =
            SpanLayoutConfigGridLayoutManager(
                this,
                gridRecyclerViewLayoutSpanLookupProvider = BookingDetailItemProvider(this)
            )
        // Lets the layout manager prefetch upcoming items while the list scrolls.
        layoutManager.isItemPrefetchEnabled = true
        recyclerView.setLayoutManager(layoutManager)

        // Spacing between snippets is computed from the adapter's items, with sushi_spacing_base
        // as the base gap.
        recyclerView.addItemDecoration(
            ConfigurableSpacingDecoration(
                HomeSpacingConfigurationExtensionProvider(
                    spacingHelper = ImageTextSnippetSpacingHelper(adapter),
                    spacing = AppResources.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                    adapter = adapter
                )
            )
        )
        recyclerView.setAdapter(adapter)

        // Runs on this activity's Main scope, so applying accordion actions to the adapter happens
        // on the UI thread; the loop ends when the channel closes or onDestroy cancels the scope,
        // and exceptions go to CrashLogger.
        launch(
            CoroutineExceptionHandler { _, exception ->
                CrashLogger.reportException(exception)
            }
        ) {
            for (accordionSnippetActionData in viewModel.accordionSnippetActionDataChannel) {
                AccordionSnippetViewActionData.applyToAdapter(accordionSnippetActionData, adapter)
            }
        }

        // Booking screen tracking events from the view model go to the shared bookingTracker
        // observer.
        viewModel.trackingData.observe(this, TrackingEventObserver.bookingTracker)

        // Each LiveData gets its own BookingDetailCallback, told apart by the index 0 to 3; index
        // 4 belongs to the event bus observer.
        viewModel.bookingData.observe(this, BookingDetailCallback(this, 0))
        viewModel.syncWithCalendar.observe(this, BookingDetailCallback(this, 1))
        viewModel.nitroOverlayLd.observe(this, BookingDetailCallback(this, 2))
        viewModel.noShowData.observe(this, BookingDetailCallback(this, 3))

        // The offset listener receives the header's collapse offset as the app bar scrolls.
        findViewById<AppBarLayout>(R.id.header_root).addOnOffsetChangedListener(offsetListener)
        findViewById<ZIconFontTextView>(R.id.back_button).setOnClickListener(ClickDispatcher(this))
        // Pull-to-refresh reruns the same fetchData used at startup.
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener { fetchData() }
        findViewById<RecyclerView>(R.id.bottom_detail_rcv).addOnScrollListener(scrollListener)

        // First load of the booking, made after every observer is attached so the first emissions
        // reach the callbacks.
        fetchData()
        // Reads the platform status_bar_height dimension; getIdentifier returns 0 when it is
        // missing, and then the top of the visible window frame is used instead.
        val statusBarHeight = run {
            val resourceId =
                resources.getIdentifier(
                    "status_bar_height",
                    "dimen",
                    "android"
                )
            if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                // Fall back to the top of the visible window frame
                val rect = Rect()
                window.decorView.getWindowVisibleDisplayFrame(rect)
                rect.top
            }
        }

        // Pushes the collapsed header below the transparent status bar, for example a status bar
        // height of 63 px and a base spacing of 16 px give a top padding of 79 px.
        findViewById<LinearLayout>(R.id.collapsed_state_container).setPadding(
            AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
            statusBarHeight + AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
            AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        )

        // The in-app update check runs only when the "update_available" preference is set.
        if (PreferenceStore.getBoolean("update_available", false)) {
            InAppUpdateHelperImpl.checkUpdateAvailability(0)
        }

        // Logs the page view with an empty string when there is no bookingId.
        AnalyticsTracker.logPageView("booking_detail", bookingId ?: "")
    }

    /**
     * Created once per activity; the SupervisorJob keeps one failing child from cancelling the
     * others, and onDestroy cancels the whole context.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override fun setApiCallMultiActionListener(apiCallMultiActionListener: ApiCallMultiActionListener) {
    }

    /**
     * Network monitoring is paused while the full-screen overlay is showing.
     */
    override fun shouldMonitorNetwork() = nitroOverlay.visibility != View.VISIBLE

    /**
     * Dismissing the snackbar also retries the load.
     */
    override fun dismissSnackbar() {
        super.dismissSnackbar()
        fetchData()
    }

    override fun dismissOfflineSnackbar() {
        super.dismissOfflineSnackbar()
        fetchData()
    }

    /**
     * Does two independent jobs: it reloads the booking when bookingId is known, and, for an
     * active trial of product type "masterkey", it refreshes the config preferences on a
     * background thread.
     */
    fun fetchData() {
        bookingId?.let {
            viewModel.getHomeData(it)
        }
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            CrashLogger.reportException(exception)
        }
        if (PreferenceStore.getBoolean("is_trial_active", false) &&
            PreferenceStore.getString(
                "product_type",
                ""
            ) == "masterkey"
        ) {
            // Runs in a standalone IO scope, so onDestroy's cancel does not stop it.
            CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                val apiService = ApiClient.create(SplashService::class.java)
                val splashRepo = SplashRepo(apiService)
                val phpConfig = splashRepo.getPHPConfig()
                // A null result writes nothing and dispatches no event.
                if (phpConfig != null) {
                    val phpConfigResponse = phpConfig.data
                    if (phpConfig.status == Resource.Status.SUCCESS && phpConfigResponse != null) {
                        // isTrialActive is written only when present, so a missing value keeps the
                        // stored one, while the three flags below are always overwritten.
                        phpConfigResponse.isTrialActive?.let { isTrialActive ->
                            PreferenceStore.putBoolean("is_trial_active", isTrialActive)
                        }
                        PreferenceStore.putBoolean("should_call_php_for_center_details", phpConfigResponse.shouldCallPHPCenterDetail)
                        PreferenceStore.putBoolean("should_call_php_for_sport_selection", phpConfigResponse.shouldCallPHPSportsSelection)
                        PreferenceStore.putBoolean("should_call_php_for_preferred_center", phpConfigResponse.shouldCallPHPPreferredCenter)
                        phpConfigResponse.totalTrialCount?.let {
                            PreferenceStore.putInt("total_trial_taken", it.toInt())
                        }
                        // A null sportTrialCount is cached as an empty map.
                        phpConfigResponse.sportTrialCount.let { trialCount ->
                            PreferenceStore.setCache(trialCount ?: HashMap())
                        }
                        // Dispatched only after every preference is written, so observers of these
                        // events read the updated values.
                        EventBus.dispatch(Event(ConfigSyncedEvent))
                        EventBus.dispatch(Event(TrialStatusEvent))
                    } else {
                        // A failed or empty response logs only the php_config_error message to
                        // Crashlytics and changes no preferences.
                        val r3 = resources.getString(R.string.php_config_error)
                        FirebaseCrashlytics.getInstance().log(r3 ?: "")
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineContext.cancel()
        // The bus observer added in onStart is removed here, after the scope above has been
        // cancelled.
        EventBus.removeObserver(BookingDetailUpdateKey, eventObserver2)
    }

    override fun onStarted() {
    }

    override fun onSuccess(o1: Any?) {
    }

    /**
     * Skips the work when the activity is finishing or destroyed, so no dialog is attached to a
     * dead window; actions other than the two handled types are ignored.
     */
    override fun onSuccess(response: APICallMultiActionResponse?) {
        if (isFinishing || isDestroyed || response == null) return

        val actions = response.successActionList
        actions?.forEach { actionType ->
            when (val actionData = actionType.actionData) {
                is ReversalRequestDismissActionData -> {
                    // A reversal dismiss closes the no-show sheet first; then, if the nested data
                    // is an AlertData, the alert is shown and confirming it reloads the booking.
                    noShowBottomSheet?.dismiss()
                    (actionData.actionData as? AlertData)?.let { alertData ->
                        CustomAlertPopupUtils.showCustomAlertDialog(
                            this,
                            this,
                            alertData,
                            actionPerformedListener = {
                                bookingId?.let {
                                    viewModel.getHomeData(it)
                                }
                            }
                        )
                    }
                }

                is AlertData -> {
                    // A plain alert is shown without any reload afterwards.
                    CustomAlertPopupUtils.showCustomAlertDialog(this, this, actionData)
                }

                else -> {
                }
            }
        }
    }

    /**
     * Sets black text and icons on a white header, hides the expanded image and records LIGHT as
     * the current status bar.
     */
    fun applyCollapsedState() {
        findViewById<ZIconFontTextView>(R.id.back_button).setTextColor(
            AppResources.getColor(
                R.color.sushi_black
            )
        )

        findViewById<ZTextView>(R.id.toolbar_title).setTextColor(
            AppResources.getColor(
                R.color.sushi_black
            )
        )

        // Only ZIconFontTextView children are recolored; any other child in the right action
        // container keeps its color.
        findViewById<LinearLayout>(R.id.right_action_container).apply {
            for (i in 0 until this.childCount) {
                val view = this.getChildAt(i)
                if (view is ZIconFontTextView) {
                    (view as ZIconFontTextView).setTextColor(
                        AppResources.getColor(
                            R.color.sushi_black
                        )
                    )
                }
            }
        }

        findViewById<LinearLayout>(R.id.collapsed_state_container).setBackgroundColor(
            AppResources.getColor(
                R.color.sushi_white
            )
        )

        findViewById<ZImageView>(R.id.expanded_image).visibility = View.GONE
        currentStatusBar = collapsedStatusBar

        // collapsedStatusBar is LIGHT, so this branch always calls setLightStatusBar.
        if (currentStatusBar == CurrentStatusBar.LIGHT) {
            StatusBarUtils.setLightStatusBar(this)
        } else {
            StatusBarUtils.clearLightStatusBar(this)
        }
    }

    /**
     * Mirrors applyCollapsedState with white text and icons over a transparent header, shows the
     * expanded image and records DARK.
     */
    fun applyExpandedState() {
        findViewById<ZIconFontTextView>(R.id.back_button).setTextColor(
            AppResources.getColor(
                R.color.sushi_white
            )
        )

        findViewById<ZTextView>(R.id.toolbar_title).setTextColor(
            AppResources.getColor(
                R.color.sushi_white
            )
        )

        findViewById<LinearLayout>(R.id.right_action_container).apply {
            for (i in 0 until this.childCount) {
                val view = this.getChildAt(i)
                if (view is ZIconFontTextView) {
                    (view as ZIconFontTextView).setTextColor(
                        AppResources.getColor(
                            R.color.sushi_white
                        )
                    )
                }
            }
        }

        findViewById<ZImageView>(R.id.expanded_image).visibility = View.VISIBLE

        findViewById<LinearLayout>(R.id.collapsed_state_container).setBackgroundColor(
            AppResources.getColor(
                R.color.color_transparent
            )
        )

        currentStatusBar = expandedStatusBar

        // expandedStatusBar is DARK, so this branch always calls clearLightStatusBar.
        if (currentStatusBar == CurrentStatusBar.LIGHT) {
            StatusBarUtils.setLightStatusBar(this)
        } else {
            StatusBarUtils.clearLightStatusBar(this)
        }
    }

    /**
     * Needs calendarIdsByEmail to be set, which requestCalendarSync does; it chooses a calendar
     * account and then adds an event for an upcoming booking or deletes the event for a booking
     * that is not upcoming.
     */
    fun syncWithCalendar() {
        val idsMap = calendarIdsByEmail ?: return
        val userEmails = ArrayList(idsMap.keys().toList())
        for (email in userEmails) {
            val userEmail = PreferenceStore.getString("userEmail", "")
            // A key equal to the stored user email wins; if none matches, the earlier selection is
            // kept.
            if (email == userEmail) {
                selectedEmail = email
                break
            }
        }
        if (selectedEmail == null) {
            // Falls back to the first key that the Hashtable enumerates, which follows no defined
            // order; an empty map leaves it null, and then no event is inserted.
            selectedEmail = if (userEmails.size > 0) {
                userEmails[0]
            } else {
                null
            }
        }

        // Without bookingData nothing happens, and no permission request is made either.
        bookingData?.let { data ->
            if (CalendarPermissionHelper.hasCalendarPermission(this)) {
                if (data.isUpComing == true) {
                    val timeInMillis = data.bookingDatetime
                    val duration = data.slotDuration
                    val title = data.title
                    val location = data.description

                    // A booking without a start time inserts nothing.
                    if (timeInMillis != null) {
                        calendarIdsByEmail.let { result ->
                            if (result == null) {
                                calendarIdsByEmail = CalendarPermissionHelper.getCalendarIds(this)
                                syncWithCalendar()
                            } else {
                                selectedEmail?.let { emailId ->
                                    val id = result[emailId]?.toInt() ?: 0

                                    val cr = contentResolver
                                    val values = ContentValues().apply {
                                        // The ID of the calendar
                                        put(CalendarContract.Events.CALENDAR_ID, id)

                                        // The event row id is the booking's start time, which is
                                        // the same id the delete branch below appends to the
                                        // events URI.
                                        put(CalendarContract.Events._ID, timeInMillis)

                                        // Set the event start time in UTC milliseconds since the epoch
                                        put(CalendarContract.Events.DTSTART, timeInMillis)

                                        // A null slotDuration falls back to 3000000, for example a
                                        // start of 1000000 with no duration gives an end of
                                        // 4000000.
                                        put(
                                            CalendarContract.Events.DTEND,
                                            timeInMillis + (duration ?: 3000000)
                                        )

                                        put(CalendarContract.Events.TITLE, title)
                                        put(CalendarContract.Events.DESCRIPTION, location)

                                        val timeZone = TimeZone.getDefault()
                                        put(CalendarContract.Events.STATUS, 1) // Set the event status to Confirmed
                                        put(CalendarContract.Events.ALL_DAY, false) // Event is not an all-day event
                                        // The alarm flag goes with the reminder row inserted after
                                        // the event.
                                        put(CalendarContract.Events.HAS_ALARM, true)
                                        put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.id)
                                    }

                                    val uri = cr.insert(CalendarContract.Events.CONTENT_URI, values)

                                    // If the insert returns null or its URI has no last segment,
                                    // the reminder is still inserted with event id 0.
                                    val eventId = uri?.lastPathSegment?.toLong() ?: 0L

                                    val reminderValues = ContentValues()
                                    reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventId)
                                    reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                                    // MINUTES counts minutes before the event start, so the alert
                                    // fires 60 minutes ahead.
                                    reminderValues.put(CalendarContract.Reminders.MINUTES, 60)

                                    cr.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues)
                                }
                            }
                        }
                    }
                } else {
                    // Remove the previously synced event of a booking that is no longer upcoming
                    if (data.bookingDatetime != null && data.bookingDatetime!! > System.currentTimeMillis()) {
                        // Only bookings whose start time is still in the future are deleted,
                        // addressed by the start time used as _ID when the event was inserted.
                        val removeUri = ContentUris.withAppendedId(
                            CalendarContract.Events.CONTENT_URI,
                            data.bookingDatetime!!
                        )
                        contentResolver.delete(removeUri, null, null)
                    }
                }
            } else {
                // Missing calendar permission only triggers the request; the grant path in
                // onRequestPermissionsResult then calls requestCalendarSync.
                CalendarPermissionHelper.requestCalendarPermission(this)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 332 is handled. On grant, sync is marked on and the calendar ids are loaded for a sync.
        if (requestCode == 332) {
            // On grant, requestCalendarSync now takes its permission branch and loads the calendar
            // ids before syncing.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PreferenceStore.putBoolean("is_calendar_sync_on", true)
                requestCalendarSync()
                Util.showToast(this, "Synced Successfully.")

                val event = CustomEvent("user_allow_calendar_permission")
                event.addProperty("user_id", PreferenceStore.getInt("userId", 0))
                AnalyticsTracker.logEvent(event)
            } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                val event = CustomEvent("user_denied_calendar_permission")
                event.addProperty("user_id", PreferenceStore.getInt("userId", 0))
                AnalyticsTracker.logEvent(event)
            }
        }
    }

    /**
     * Reloads the calendar ids on every call so syncWithCalendar sees the current accounts; it is
     * called from the action item handler and from the permission grant path.
     */
    fun requestCalendarSync() {
        if (CalendarPermissionHelper.hasCalendarPermission(this)) {
            calendarIdsByEmail = CalendarPermissionHelper.getCalendarIds(this)
            syncWithCalendar()
        } else {
            CalendarPermissionHelper.requestCalendarPermission(this)
        }
    }

    /**
     * Any failed multi-action API call shows the generic error toast.
     */
    override fun onFailure() {
        Util.showToast(this, getString(R.string.something_went_wrong))
    }

    override fun onStart() {
        super.onStart()
        // Paired with the removal in onDestroy; every onStart adds the observer again.
        EventBus.addObserver(BookingDetailUpdateKey, eventObserver2)
    }

    /**
     * Marks the policy as read, runs the right button's click action, scrolls to the accordion
     * whose id equals data.id, and hides the bar.
     */
    override fun onBottomStickyClicked(data: BottomStickyData) {
        PreferenceStore.putBoolean("is_policy_read", true)
        ActionHandler.handleAction(this, data.rightButton?.clickAction)

        adapter.items.forEachIndexed { index, item ->
            if (item is ZAccordionSnippetDataType3) {
                // Each accordion item schedules its own block to run after layout, and only the
                // block whose id matches data.id scrolls.
                findViewById<RecyclerView>(R.id.bottom_detail_rcv).runWhenRecyclerLaidOut {
                    if (item.id.equals(data.id)) {
                        val layoutManager = (findViewById<RecyclerView>(R.id.bottom_detail_rcv).layoutManager as LinearLayoutManager).apply {
                            isSmoothScrollbarEnabled = true
                        }
                        layoutManager.startSmoothScroll(
                            ScrollDisabledLayoutManager(this).apply {
                                // The target is the adapter index of the matching accordion, for
                                // example an accordion at index 3 scrolls to position 3.
                                targetPosition = index
                            }
                        )
                    }
                }
            }
        }
        // Hidden immediately, before the scheduled scroll runs.
        findViewById<BottomStickyZalvorix>(R.id.bottom_sticky_zalvorix).visibility = View.GONE
    }

    companion object
}
