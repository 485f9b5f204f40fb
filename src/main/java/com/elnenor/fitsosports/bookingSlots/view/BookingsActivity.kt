/*
 * Runs the booking flow screen. It reads a parameter map from the launching intent, uses the trial
 * flag and bottom-sheet type to pick the theme and header, and adds the fragment for the initial
 * page state into fragment_container. Each fragment it adds gets a back-stack entry, and back
 * presses log a dismissal for the top fragment, then either pop it or finish. The view model
 * raises popups and calls the overridden header methods. Multi-action API clicks go through
 * ActionHandler, and isApiCallInFlight blocks repeats until onSuccess or onFailure. SlotsEvent,
 * TrialEvent and DismissEvent each finish the activity; these observers are added in onStart and
 * removed in onDestroy.
 */
package com.elnenor.fitsosports.bookingSlots.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.elnenor.fitsosports.utils.CustomAlertPopupUtils
import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.BaseAppGarraniaActivity
import com.elnenor.fitsosports.bookingSlots.data.BookingData
import com.elnenor.fitsosports.bookingSlots.states.BookingActionStates
import com.elnenor.fitsosports.bookingSlots.viewModel.BookingsActivityVM
import com.elnenor.fitsosports.newbooking.booking.StatusBarUtils
import com.elnenor.fitsosports.newbooking.booking.slot.SlotFragment
import com.elnenor.fitsosports.router.DeepLinkRouter
import com.elnenor.fitsosports.uikit.ActionHandler
import com.elnenor.fitsosports.uikit.ApiCallMultiActionListener
import com.elnenor.fitsosports.utils.Util
import com.elnenor.uikit.ClickActionHandler
import com.elnenor.uikit.NitroZSeparator
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZProgressBar
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.BookingHeaderData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.action.APICallMultiActionData
import com.elnenor.uikit.data.action.APICallMultiActionResponse
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.ShowTrialPage
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.imageViews.ZImageView
import com.elnenor.uikit.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetDataType24
import com.elnenor.uikit.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetType24
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindImageDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.doOnLayout
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setOutlineExtendBottom
import com.elnenor.uikit.utils.rv.data.ProgressBarData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.callbacks2.SnippetActionCallback
import app.event.Event
import app.event.EventBus
import monitoring.ScreenMonitor
import shared.SharedResources
import appevents.DismissEvent
import appevents.SlotsEvent
import appevents.TrialEvent

class BookingsActivity : BaseAppGarraniaActivity(), SnippetActionCallback, ApiCallMultiActionListener,
    ClickActionHandler {

    /* Parameters sent by application which we are acknowledging */
    private var params: HashMap<String, Any?>? = null
    /**
     * Set just before an APICallMultiActionData is handed to ActionHandler. It is cleared by
     * onSuccess(response) and onFailure. While it is true, further multi-action clicks are
     * dropped.
     */
    private var isApiCallInFlight = false
    /**
     * Filled by updateBookingHeader so that the right_icon click can pass this icon's click action
     * to the view model. It stays null until the header is first updated.
     */
    private var headerIcon: IconData? = null

    /**
     * Built on first access from the factory, with a SnippetInteractionProvider bound to this
     * activity. It is public so that the popup action listener can reach it.
     */
    val activityVM: BookingsActivityVM by lazy {
        val provider =
            SnippetInteractionProvider(this, "")
        BookingsActivityVM.Factory(provider).create(BookingsActivityVM::class.java)
    }

    /**
     * One observer is shared by all three EventBus registrations, so any of those events finishes
     * the activity.
     */
    private var eventObserver3 = Observer<Event> { finish() }

    /**
     * Read from params once, on first access. A missing or non-Boolean value counts as trial. A
     * later replacement of params in onActionItemClick does not change it, and the same holds for
     * the two lazy values below.
     */
    private val isTrial by lazy {
        params?.get("is_trial") as? Boolean ?: true
    }

    /**
     * Parsed from the value's string form, so 2 and "2" both give 2. A missing key gives 1, and a
     * non-numeric string throws NumberFormatException on first access. A value of 0 picks the
     * full-page layout, and 1 also expands the bottom sheet.
     */
    private val bottomSheetValue by lazy {
        params?.get("is_bottom_sheet")?.toString()?.toInt() ?: 1
    }

    /**
     * Maps page_type through toActionState: "slots" gives SELECT_SLOT, "centers" gives
     * SELECT_CENTER, and anything else gives SELECT_SPORT, including null or a non-String value.
     */
    private val pageState by lazy {
        (params?.get("page_type") as? String).toActionState()
    }

    /**
     * Does nothing with the values it receives. Observing only makes currentBookingState active
     * for this activity's lifecycle.
     */
    private val bookingStateObserver = Observer<BookingData> { }

    fun isTrialPage(): Boolean = isTrial

    fun getBottomSheetType(): Int = bottomSheetValue

    /**
     * Declared on a nullable receiver so that a missing page type falls back to SELECT_SPORT
     * instead of failing. onActionItemClick reuses it for ShowTrialPage.pageType.
     */
    private fun String?.toActionState(): BookingActionStates {
        return when (this) {
            "slots" -> {
                BookingActionStates.SELECT_SLOT
            }
            "centers" -> {
                BookingActionStates.SELECT_CENTER
            }
            else -> {
                BookingActionStates.SELECT_SPORT
            }
        }
    }

    private fun showFragment(fragmentType: BookingActionStates) {

        // No transaction is started once the activity is finishing or destroyed.
        if (isDestroyed || isFinishing) {
            return
        }

        // SELECT_CENTER, BOOKING_CONFIRMATION and SELECT_USERS share the tag "BookingCenter". Once
        // one of them is added, a request for another finds that fragment by tag and adds nothing.
        fun getFragmentTag(type: BookingActionStates): String {
            return when (type) {
                BookingActionStates.SELECT_SPORT -> {
                    "BookingSports"
                }
                BookingActionStates.SELECT_CENTER -> {
                    "BookingCenter"
                }
                BookingActionStates.SELECT_SLOT -> {
                    "OrderSchedulingSelectorFragment"
                }
                BookingActionStates.BOOKING_CONFIRMATION -> {
                    "BookingCenter"
                }
                BookingActionStates.SELECT_USERS -> {
                    "BookingCenter"
                }
            }
        }

        // Every state except SELECT_SLOT builds a BookingsGenericFragment with the current params.
        // The three states mapped to CENTER_PAGE get identical instances.
        fun getFragmentInstance(type: BookingActionStates): Fragment {
            return when (type) {
                BookingActionStates.SELECT_SPORT -> {
                    BookingsGenericFragment.newInstance(
                        BookingsGenericFragment.BookingFragmentPageType.SPORTS_PAGE,
                        isTrialPage(),
                        params
                    )
                }
                BookingActionStates.SELECT_CENTER -> {
                    BookingsGenericFragment.newInstance(
                        BookingsGenericFragment.BookingFragmentPageType.CENTER_PAGE,
                        isTrialPage(),
                        params
                    )
                }
                BookingActionStates.SELECT_SLOT -> {
                    // SlotFragment receives its setup as a serialized InitModel under
                    // "init_model". The entry point is TYPE_TRIAL whatever isTrial says, and
                    // params is passed on as the deeplink query map.
                    SlotFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable(
                                "init_model",
                                SlotFragment.InitModel(
                                    type = SlotFragment.Companion.EntryPoint.TYPE_TRIAL,
                                    deeplinkQueryParams = params,
                                )
                            )
                        }
                    }
                }
                BookingActionStates.BOOKING_CONFIRMATION -> {
                    BookingsGenericFragment.newInstance(
                        BookingsGenericFragment.BookingFragmentPageType.CENTER_PAGE,
                        isTrialPage(),
                        params
                    )
                }
                BookingActionStates.SELECT_USERS -> {
                    BookingsGenericFragment.newInstance(
                        BookingsGenericFragment.BookingFragmentPageType.CENTER_PAGE,
                        isTrialPage(),
                        params
                    )
                }
            }
        }

        val tag = getFragmentTag(fragmentType)
        // An existing fragment with the same tag is reused; a new instance is built only when none
        // is found.
        val fragment = supportFragmentManager.findFragmentByTag(tag) ?: getFragmentInstance(
            fragmentType
        )

        // If the state is already showing, nothing happens, so no duplicate back-stack entry is
        // created.
        if (fragment.isAdded) return

        supportFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, fragment, tag)
            // Each add gets its own back-stack entry. onBackPressed counts these entries to decide
            // whether to pop or finish.
            addToBackStack(fragment.tag)
            commit()
        }
    }

    /**
     * Only the "sports" page type reports a page type ("sports_select"); every other value, and a
     * missing one, gives null.
     */
    override fun getPageType(): String? {
        return if ((params?.get("page_type") as? String) == "sports") {
            "sports_select"
        } else {
            null
        }
    }

    override fun onBackPressed() {
        // The top fragment is taken from the fragments list at index backStackEntryCount − 1. For
        // example, two entries read index 1. getOrNull gives null when no fragment sits at that
        // index, and then no dismissal is tracked.
        val lastFragment =
            supportFragmentManager.fragments.getOrNull(
                supportFragmentManager.backStackEntryCount - 1
            )

        when (lastFragment) {
            is BookingsGenericFragment -> {
                // Logs "page_dismiss" with the leaving fragment's tracking data before any pop or
                // finish. SlotFragment's viewModel is nullable, so that branch uses safe calls
                // throughout.
                SharedResources.cachedModel?.getAnalytics()
                    ?.trackScreen(lastFragment.viewModel.trackingData.value, "page_dismiss", null)
            }
            is SlotFragment -> {
                SharedResources.cachedModel?.getAnalytics()
                    ?.trackScreen(lastFragment.viewModel?.trackingData?.value, "page_dismiss", null)
            }
        }
        // With a single entry left, popping would empty the container, so the whole activity
        // finishes instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            when (supportFragmentManager.fragments[supportFragmentManager.backStackEntryCount - 1].tag) {
                "BookingCenter" -> {
                }
                "OrderSchedulingSelectorFragment" -> {
                }
                else -> {
                }
            }
            // popBackStack is asynchronous; the fragment is removed on a later pass of the main
            // thread.
            supportFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // An unchecked cast. A missing extra or a non-HashMap value leaves params null, so the
        // lazy values fall back to trial = true, bottom sheet 1 and the sports page.
        params = intent?.extras?.get("PARAMS") as? HashMap<String, Any?>
        // The theme has to be set before super.onCreate and setContentView for it to apply to the
        // inflated layout. With no params, isTrial defaults to true, so this first branch is
        // taken.
        if (isTrialPage() || getBottomSheetType() == 0) {
            setTheme(R.style.ZomatoAppBaseTheme_NoActionBar)
            ScreenMonitor.setScreen("trial", "")
        } else {
            setTheme(R.style.TransparentThemeNoToolbar)
            ScreenMonitor.setScreen("slot_booking", "")
        }
        // Passing zero for both animations turns off the window enter transition.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bookings)
        StatusBarUtils.setStatusBarColor2(this, R.color.color_transparent)
        /* Fetch Data */
        activityVM.currentBookingState?.observe(this, bookingStateObserver)



        /* Handle Popups */
        activityVM.popupEvent.observe(this, Observer { event ->
            CustomAlertPopupUtils.showCustomAlertDialog(this, this, event, actionPerformedListener = SetObserversLambda(this))
        })


        // The close button goes through onBackPressed so that the dismissal tracking and
        // back-stack handling still run.
        findViewById<FrameLayout>(R.id.iv_close).setOnClickListener {
            onBackPressed()
        }
        findViewById<ZIconFontTextView>(R.id.right_icon).setOnClickListener {
            // Before updateBookingHeader has run, headerIcon is null and a null click action is
            // passed on.
            activityVM.handleClickActionEvent(headerIcon?.clickAction)
        }
        // Non-trial pages whose sheet type is not 0 use the custom header. Trial pages and type 0
        // use the standard header.
        if (!this.isTrialPage() && this.getBottomSheetType() != 0) {
            findViewById<View>(R.id.layout_bookings_header).visibility = View.GONE
            findViewById<View>(R.id.layout_booking_custom_header).visibility = View.VISIBLE
            if (this.getBottomSheetType() == 1) {
                findViewById<FrameLayout>(R.id.iv_close).visibility = View.GONE
            } else {
                findViewById<FrameLayout>(R.id.iv_close).visibility = View.GONE
            }
            // The custom header's outline is extended downward by the base spacing dimension.
            findViewById<View>(R.id.layout_booking_custom_header).setOutlineExtendBottom(
                AppResources.getDimension2(R.dimen.sushi_spacing_base)
            )
        } else {
            // In this full-page branch the container's CoordinatorLayout behavior is set to null.
            // The expand step below looks up that behavior as a BottomSheetBehavior, and it would
            // find nothing.
            findViewById<View>(R.id.layout_bookings_header).visibility = View.VISIBLE
            findViewById<View>(R.id.layout_booking_custom_header).visibility = View.GONE
            findViewById<FrameLayout>(R.id.iv_close).visibility = View.GONE

            (findViewById<LinearLayout>(R.id.container).layoutParams as CoordinatorLayout.LayoutParams).behavior =
                null
            }
        // The initial fragment comes from page_type: for example, "slots" adds SlotFragment under
        // the tag "OrderSchedulingSelectorFragment".
        showFragment(pageState)

        /* Should the bottom sheet be launched in FULL SCREEN */
        if (findViewById<LinearLayout>(R.id.container) != null &&
            !isTrialPage() &&
            getBottomSheetType() == 1
        ) {
            // Expansion waits for layout and then posts, so the sheet behavior already has its
            // measured sizes. skipCollapsed makes a downward drag hide the sheet rather than stop
            // at the collapsed state.
            findViewById<LinearLayout>(R.id.container)?.doOnLayout {
                val container = findViewById<LinearLayout>(R.id.container)
                container.post {
                    val sheetBehaviour =
                        (container.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*>
                    sheetBehaviour?.state = BottomSheetBehavior.STATE_EXPANDED
                    sheetBehaviour?.skipCollapsed = true
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Each of these events finishes the activity through eventObserver3; the matching removals
        // are in onDestroy.
        EventBus.addObserver(SlotsEvent, eventObserver3)
        EventBus.addObserver(TrialEvent, eventObserver3)
        EventBus.addObserver(DismissEvent, eventObserver3)
    }

    override fun onResume() {
        super.onResume()
        // When the base class reports an activity result, the slot fragment is looked up by its
        // tag and refetches slots. Nothing happens if it is absent or is not a SlotFragment.
        if(hasActivityResult) {
            val tag = "OrderSchedulingSelectorFragment"
            val fragment = supportFragmentManager.findFragmentByTag(tag)

            (fragment as? SlotFragment)?.fetchSlots()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.removeObserver(SlotsEvent, eventObserver3)
        EventBus.removeObserver(TrialEvent, eventObserver3)
        EventBus.removeObserver(DismissEvent, eventObserver3)
    }

    override fun handleClickActionEvent(item: Any?, clickData: SnippetClickHandlerData?) {
        // Snippet clicks go straight to the view model along with their click data.
        activityVM.handleClickActionEvent(item,clickData)
    }

    fun onData(data: Any?) {}

    override fun setApiCallMultiActionListener(apiCallMultiActionListener: ApiCallMultiActionListener) {
    }

    /**
     * Handles ShowTrialPage and APICallMultiActionData actions and ignores all others.
     */
    override fun onActionItemClick(actionItemData: ActionItemData?) {
        val dataItem = actionItemData?.actionData
        when (dataItem) {
            is ShowTrialPage -> {
                // A ShowTrialPage action replaces params with its postBackParams JSON parsed into
                // a map, or with the parse of an empty string when that is null. It then shows the
                // mapped page. An unrecognised pageType maps to SELECT_SPORT; only a null pageType
                // skips the step.
                dataItem.pageType?.toActionState()?.let {
                    val data = JsonHelper.fromJsonMap(dataItem.postBackParams ?: "")
                    params = HashMap<String, Any?>(data)
                    showFragment(it)
                }
            }
            is APICallMultiActionData -> {
                // Only one multi-action API call runs at a time; a click during a call is ignored.
                if (!isApiCallInFlight) {
                    isApiCallInFlight = true
                    ActionHandler.handleAction(this, actionItemData)
                }
            }
            else -> {

            }
        }
    }

    override fun onSuccess(response: APICallMultiActionResponse?) {
        isApiCallInFlight = false
        // Resets the in-flight flag and hands the response to the view model for processing.
        activityVM.handleMultiActionResponse(response)
    }

    override fun showBookingHeader(headerData: BookingHeaderData?, progressBarData: ProgressBarData?) {
        // Binds the title using text type 25. The header is forced visible only in the trial or
        // type-0 layout.
        findViewById<ZTextView>(R.id.z_title).bindTextViewDefaults(
            ZTextData.create(25, headerData?.title)
        )
        findViewById<ZTag>(R.id.tag).setTagData(headerData?.tagData)
        if (isTrialPage() || getBottomSheetType() == 0) {
            findViewById<View>(R.id.layout_bookings_header)?.visibility = View.VISIBLE
        }
        if (progressBarData != null) {
            val totalProgress = progressBarData.totalProgress
            findViewById<ZProgressBar>(R.id.z_progressbar)?.visibility = View.VISIBLE
            findViewById<ZProgressBar>(R.id.z_progressbar)?.progress = totalProgress
            progressBarData.bgColorData?.let {
                findViewById<ZProgressBar>(R.id.z_progressbar)?.setBackGroundColor(it)
            }
            // The gradient uses the first progress color and then the background color. For
            // example, colors [A, B] with background C give [A, C], and a null background leaves
            // only [A].
            progressBarData.progressColors?.takeIf { it.isNotEmpty() }?.let { colors ->
                findViewById<ZProgressBar>(R.id.z_progressbar)?.setGradientColor(
                    listOfNotNull(colors[0], progressBarData.bgColorData)
                )
            }
            findViewById<ZProgressBar>(R.id.z_progressbar)?.visibility = View.VISIBLE
        } else {
            findViewById<ZProgressBar>(R.id.z_progressbar)?.visibility = View.GONE
        }
        // The back arrow also goes through onBackPressed, so dismissal tracking applies.
        findViewById<ZIconFontTextView>(R.id.back_arrow)?.setOnClickListener {
            onBackPressed()
        }
    }

    override fun updateBookingHeader(headerData: BookingHeaderData?, progressBarData: ProgressBarData?) {

        if (!headerData?.items.isNullOrEmpty()) {
            // Items titled A, B and C become "A  <sep>  B  <sep>  C", where <sep> is the
            // dot_separator string. The result is bound using text type 34.
            val builder = StringBuilder()
            headerData?.items?.forEachIndexed { index, text ->
                builder.append(text.title)
                // Items are joined with a dot separator, none after the last one
                if (index != headerData?.items?.lastIndex) {
                    builder.append("  ")
                    builder.append(resources.getString(R.string.dot_separator))
                    builder.append("  ")
                }
            }
            findViewById<ZTextView>(R.id.custom_title).bindTextViewDefaults(
                ZTextData.create(34, TextData(builder.toString()))
            )
        }

        // A non-null title replaces the joined item text written just above, using type 25.
        if (headerData?.title != null) {
            findViewById<ZTextView>(R.id.custom_title).bindTextViewDefaults(
                ZTextData.create(25, headerData.title)
            )
        }

        findViewById<ZTextView>(R.id.custom_subtitle).bindTextViewDefaults(
            ZTextData.create(25, headerData?.subtitle)
        )
        findViewById<ZImageView>(R.id.left_image).bindImageDefaults(headerData?.imageData)

        // A background color is applied only when resolveColor can turn the header's bgColor into
        // a color.
        if (findViewById<View>(R.id.layout_booking_custom_header) != null && headerData?.bgColor != null) {
            resolveColor(this, headerData.bgColor)?.let {
                findViewById<View>(R.id.layout_booking_custom_header).setBackgroundColor(it)
            }
        }
        // Kept for the right_icon click listener set in onCreate. The icon and the header are then
        // made visible.
        headerIcon = headerData?.icon
        findViewById<ZIconFontTextView>(R.id.right_icon).visibility = View.VISIBLE
        findViewById<View>(R.id.layout_booking_custom_header)?.visibility = View.VISIBLE
        findViewById<NitroZSeparator>(R.id.header_separator)?.visibility = View.VISIBLE

    }

    override fun onSuccess(data: Any?) {}

    override fun onFailure() {
        // Clears the in-flight flag so the user can retry. The toast says offline when no network
        // is active, and gives a generic error otherwise.
        isApiCallInFlight = false
        if (!NetworkUtils.hasActiveNetwork(AppResources.getContext())) {
            Util.showToast(this, getString(R.string.no_internet_offline_error_message))
        } else {
            Util.showToast(this, getString(R.string.something_went_wrong))
        }
    }

    override fun onStarted() {}

    override fun showAlert(alertData: AlertData?) {}

    override fun onItemAction(data: Any?) {}

    override fun onV2EvleTo4Click(id: ZV2ImageTextSnippetDataType24?) {
        // Outside trial pages the info_container snippet is filled with the passed data and shown;
        // on trial pages it is hidden.
        if (!isTrialPage()) {
            findViewById<ZV2ImageTextSnippetType24>(R.id.info_container).setData(id)
            findViewById<ZV2ImageTextSnippetType24>(R.id.info_container).visibility = View.VISIBLE
        } else {
            findViewById<ZV2ImageTextSnippetType24>(R.id.info_container).visibility = View.GONE
        }
    }

    companion object {
        /**
         * The map travels as a Serializable extra under "PARAMS", which onCreate reads back.
         */
        fun launch(context: Context, intentParams: HashMap<String, Any?>) {
            context.startActivity(
                Intent(
                    context,
                    BookingsActivity::class.java
                ).apply {
                    putExtra("PARAMS", intentParams)
                }
            )
        }
    }
}
