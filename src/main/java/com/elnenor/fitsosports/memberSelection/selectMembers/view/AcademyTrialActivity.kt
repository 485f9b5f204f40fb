/*
 * Hosts a trial-booking flow in one activity that stacks pages as fragments: a members page, a
 * slots page or a centers page, picked first by the intent's "page" extra and later by
 * ShowTrialPage actions. It runs either full screen or, when the "bottom_sheet" extra is 1, with a
 * transparent theme and a custom header. Snippet clicks reach onActionItemClick, which either
 * opens the next page with routeParams taken from the action or hands off to ActionHandler. API
 * multi-action results go to a BookingsActivityVM, whose popupEvent drives handlePopupEvent, which
 * may dispatch finish events and close the activity.
 */
package com.elnenor.fitsosports.memberSelection.selectMembers.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ui.callbacks2.SnippetActionCallback
import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.BaseAppGarraniaActivity
import com.elnenor.fitsosports.bookingSlots.view.BookingsGenericFragment
import com.elnenor.fitsosports.bookingSlots.viewModel.BookingsActivityVM
import com.elnenor.fitsosports.membership.safetyinfo.view.ZSafetyInfoHeader
import com.elnenor.fitsosports.newbooking.booking.slot.SlotFragment
import com.elnenor.fitsosports.router.DeepLinkRouter
import com.elnenor.fitsosports.uikit.ActionHandler
import com.elnenor.fitsosports.uikit.ApiCallMultiActionListener
import com.elnenor.fitsosports.utils.CustomAlertPopupUtils
import com.elnenor.fitsosports.utils.Util
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.BookingHeaderData
import com.elnenor.uikit.data.action.APICallMultiActionResponse
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.ShowTrialPage
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.imageViews.ZImageView
import com.elnenor.uikit.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetDataType24
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindImageDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setOutlineExtendBottom
import com.elnenor.uikit.utils.rv.data.ProgressBarData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.event.Event
import app.event.EventBus
import eventkeys.BookingFlowFinishedEvent
import eventkeys.ClosePageEvent
import events.RefreshPageEvent
import eventkeys.TrialBookedEvent
import safetydata.HeaderTypeData
import app.action.JsonParser
import safetyinfo.SafetyInfoListener

class AcademyTrialActivity : BaseAppGarraniaActivity(), SnippetActionCallback,
    SafetyInfoListener,
    ApiCallMultiActionListener {

    /**
     * Parameters parsed from the last ShowTrialPage action. This is null until one arrives, so the
     * first page shown from onCreate gets no route params, and only the slots and centers pages
     * read it.
     */
    private var routeParams: HashMap<String, Any?>? = null

    /**
     * Holds the intent extra "params". It is null when the extra is missing or is not a HashMap,
     * so callers must handle null.
     */
    private val params: HashMap<String, Any?>? by lazy {
        intent.extras?.getSerializable("params")?.let {
            it as? HashMap<String, Any?>
        }
    }

    /**
     * Created on first access by calling the factory's create directly, with a
     * SnippetInteractionProvider bound to this activity.
     */
    private val activityVM: BookingsActivityVM by lazy {
        BookingsActivityVM.Factory(
            snippetInteractionProvider = SnippetInteractionProvider(this, "")
        ).create(BookingsActivityVM::class.java)
    }

    /**
     * True only when the value's string form parses as the integer 1. Int 1 or "1" give true,
     * while a missing value (string "null") or 1.0 (string "1.0") give false.
     */
    val isBottomSheet : Boolean by lazy {
        params?.get("bottom_sheet").toString().toIntOrNull() == 1
    }

    /**
     * Only a String value is kept. Any other type yields null, which showPage treats as the
     * members page.
     */
    private val page : String? by lazy {
        params?.get("page")?.let {
            it as? String
        }
    }
    private var currentFragment : Fragment? = null
    override fun onSuccess(obj : Any?){

    }
    override fun setApiCallMultiActionListener(
        apiCallMultiActionListener: com.elnenor.fitsosports.uikit.ApiCallMultiActionListener
    ) {

    }
    /**
     * Multi-action API results are handed to the view model, which may later post to popupEvent.
     */
    override fun onSuccess(response: APICallMultiActionResponse?) {
        activityVM.handleMultiActionResponse(response)
    }

    /**
     * Picks the toast text by checking network state when the failure happens: the offline message
     * with no active network, the generic error otherwise.
     */
    override fun onFailure() {
        if(!NetworkUtils.hasActiveNetwork(AppResources.getContext())) {
            Util.showToast(this, getString(R.string.no_internet_offline_error_message))
        } else {
            Util.showToast(this, getString(R.string.something_went_wrong))
        }
    }

    override fun onStarted(){

    }

    /**
     * The header's close action reuses the back-press logic, so it finishes the activity only when
     * one back stack entry remains.
     */
    override fun onSafetyInfoAction() {
        onBackPressed()
    }
    override fun getPageType(): String {
        return "SelectMembersFragment"
    }
    override fun shouldMonitorNetwork(): Boolean {
        return false
    }

    companion object {
        /** The my_bookings refresh is dispatched whenever a popup arrives, before the dialog shows. */
        @JvmStatic
        fun handlePopupEvent(activity: AcademyTrialActivity, data: AlertData) {
            with(activity) {
            EventBus.dispatch(Event(RefreshPageEvent("my_bookings")))
            CustomAlertPopupUtils.showCustomAlertDialog(
                    this,
                    this,
                    data
            ) {
                // Runs from the dialog callback. When shouldDismiss is false, the click does
                // nothing here and the activity stays open.
                if (activityVM.shouldDismiss) {
                    activityVM.handleClickActionEvent((it?.actionData), null)
                    // The three events go out in this order after the click's action data is
                    // handed to the view model, and only then does the activity finish.
                    EventBus.dispatch(Event(TrialBookedEvent))
                    EventBus.dispatch(Event(BookingFlowFinishedEvent))
                    EventBus.dispatch(Event(ClosePageEvent("select_sports_page_type")))
                    finish()
                }

            }
            }
        }
    }

    private fun addObserver() {
        // Bound to this activity's lifecycle; each AlertData posted to popupEvent opens a popup
        // through handlePopupEvent.
        activityVM.popupEvent.observe(this, Observer<AlertData> { data -> handlePopupEvent(this, data) })
    }

    override fun onBackPressed() {
        // Pages added through showPage's container path each go on the back stack, so a count of 1
        // means only the first page is left. Finishing here avoids popping to an empty container.
        if (supportFragmentManager.backStackEntryCount  == 1) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and setContentView, so the window and the
        // inflated views use it.
        if(isBottomSheet)
            setTheme(R.style.TransparentThemeNoToolbar)
        else
            setTheme(R.style.ZomatoAppBaseTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_members_activity)
        // On a fresh start the initial page is added. After recreation the fragment manager has
        // restored the fragments, so the last one is taken as current instead of adding a
        // duplicate.
        if (savedInstanceState == null)
            showPage(page)
        else
            currentFragment = supportFragmentManager.fragments.lastOrNull()

        (findCachedView(R.id.header) as? ZSafetyInfoHeader)?.safetyHeaderInteraction = this


        addObserver()
        if(isBottomSheet) {
            (findCachedView(R.id.header) as? ZSafetyInfoHeader)?.visibility = View.GONE
            findCachedView(R.id.layout_booking_custom_header)?.apply {
                setOutlineExtendBottom(this, AppResources.getDimension2(R.dimen.sushi_spacing_base))

            }
            // The custom header and close button are hidden while the members page is current, and
            // shown for the slots or centers pages.
            if (currentFragment !is SelectMembersFragment) {
                findCachedView(R.id.layout_booking_custom_header)?.visibility = View.VISIBLE
                (findCachedView(R.id.iv_close) as? FrameLayout)?.visibility = View.VISIBLE
            }
            else {
                findCachedView(R.id.layout_booking_custom_header)?.visibility = View.GONE
                (findCachedView(R.id.iv_close) as? FrameLayout)?.visibility = View.GONE
            }
        }
        else {
            (findCachedView(R.id.header) as? ZSafetyInfoHeader)?.visibility = View.VISIBLE
            findCachedView(R.id.layout_booking_custom_header)?.visibility = View.GONE
            (findCachedView(R.id.iv_close) as? FrameLayout)?.visibility = View.GONE
            // Full-screen mode: the container no longer follows a scrolling behavior
            val lp = (findViewById<View>(R.id.container) as LinearLayout).layoutParams
            // Requires the container's parent to be a CoordinatorLayout; any other layout params
            // type throws here.
            val params = lp as CoordinatorLayout.LayoutParams
            params.behavior = null
        }
    }

    override fun showBookingHeader(header: BookingHeaderData?, additionalData: ProgressBarData?) {
        // Only the title and tag data are used; additionalData is ignored.
        val headerData = HeaderTypeData.create(header?.title, header?.tagData, null)
        (findCachedView(R.id.header) as? ZSafetyInfoHeader)?.setData(headerData)
        (findCachedView(R.id.header) as? ZSafetyInfoHeader)?.safetyHeaderInteraction = this
    }

    override fun updateBookingHeader(
        header: BookingHeaderData?,
        additionalData: ProgressBarData?
    ) {
        header?.let {
            // When items are present, their titles are joined into custom_title with the
            // dot_separator string, padded by two spaces, between neighbours and none after the
            // last: items A, B, C give "A  <dot>  B  <dot>  C".
            if(!it.items.isNullOrEmpty()) {
                val stringBuilder = StringBuilder()
                header?.let {
                    header.items?.forEachIndexed { index, item ->
                        stringBuilder.append(item.title)
                        if (!(header.items?.let {
                                index == it.size - 1
                            } == true)) {
                            stringBuilder.append("  ")
                            stringBuilder.append(resources.getString(R.string.dot_separator))
                            stringBuilder.append("  ")
                        }
                    }
                }
                (findCachedView(R.id.custom_title) as? ZTextView)?.bindTextViewDefaults(
                    ZTextData.fromTextData(
                        34,
                        TextData(stringBuilder.toString())
                    )
                )
            }
        }
        // A non-null title is bound afterwards, so it replaces any joined item text.
        if (header?.title!=null){
            (findCachedView(R.id.custom_title) as? ZTextView)?.bindTextViewDefaults(
                ZTextData.fromTextData(
                    25,
                    header?.title
                )
            )
        }

        (findCachedView(R.id.custom_subtitle) as? ZTextView)?.bindTextViewDefaults(
            ZTextData.fromTextData(
                25,
                header?.subtitle
            )
        )
        (findCachedView(R.id.left_image) as? ZImageView)?.bindImageDefaults(
            data = header?.imageData,
        )

        // The background color is applied only when the header's bgColor resolves to a color;
        // otherwise the previous background stays.
        findCachedView(R.id.layout_booking_custom_header)?.let {
            header?.bgColor?.let {
                val resolvedColor = resolveColor(this, it)
                resolvedColor?.let { color ->
                    findCachedView(R.id.layout_booking_custom_header)?.setBackgroundColor(color)
                }
            }
        }
        // The header is made visible even when header is null, showing whatever the bindings above
        // produced.
        findCachedView(R.id.layout_booking_custom_header)?.visibility = View.VISIBLE

    }

    override fun onV2EvleTo4Click(data: ZV2ImageTextSnippetDataType24?) {

    }
    override fun onActionItemClick(item: ActionItemData?) {
        val data = item?.actionData
        // ShowTrialPage actions with a page type navigate inside this activity. A null page type
        // makes the click do nothing.
        if (data is ShowTrialPage) {
            val pageType = data.pageType
            pageType?.let { pageType ->
                val params = JsonParser.parseMap(data.postBackParams ?: "")
                // Replaces any earlier routeParams, which showPage passes only to the slots and
                // centers pages.
                routeParams = HashMap<String, Any?>(DeepLinkRouter.toNonNullHashMap(@Suppress("UNCHECKED_CAST") (params as Map<String, Any?>)))
                showPage(pageType)
            }
        }
        else {
            // Any other action goes to the shared ActionHandler; a null item is ignored.
            item?.let {
                ActionHandler.handleAction(this, item)
            }
        }
    }

    override fun onItemAction(item: Any?) {

    }
    override fun showAlert(alertData: AlertData?) {

    }

    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Caches only views that were found, so an id with no view is looked up again on every call.
     */
    open fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    private fun getFragmentTag(page: String?) : String {
        // Maps a page to its fragment tag. Null or any unknown page maps to the members tag,
        // matching showPage's default branch.
        return  if(page == "slots") "OrderSchedulingSelectorFragment" else if(page == "centers") "BookingCenter" else "AddMembersBottomSheet"

    }


    private fun showPage(page: String?) {
        // Every call builds a new fragment. Slots and centers receive the current routeParams, and
        // anything else falls back to SelectMembersFragment with the intent's params.
        currentFragment = if (page == "slots") {
            val initModel = SlotFragment.InitModel(
                type = SlotFragment.Companion.EntryPoint.TYPE_TRIAL, deeplinkQueryParams = routeParams
            )
            SlotFragment().apply {
                val args = Bundle()
                args.putSerializable("init_model", initModel)
                arguments = args
            }
        } else if (page == "centers") {
            BookingsGenericFragment.newInstance(
                type = BookingsGenericFragment.BookingFragmentPageType.CENTER_PAGE,
                isTrial = true,
                params = routeParams
            )
        }
        else {
            // Falls back to an empty map so the fragment always receives an extra_params argument.
            val extraParams = params ?: HashMap()
            SelectMembersFragment().apply {
                val args = Bundle()
                args.putSerializable("extra_params", extraParams)
                arguments = args
            }
        }
        // In bottom sheet mode a bottom sheet fragment is shown as a dialog instead of being added to the container
        if (isBottomSheet && currentFragment is BottomSheetDialogFragment)
            (currentFragment as BottomSheetDialogFragment).show(supportFragmentManager, getFragmentTag(page))
        else {
            // The fragment is added over the previous ones rather than replacing them, and its
            // back stack entry gets the same tag, so back presses pop one page at a time.
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            val tag = getFragmentTag(page)
            currentFragment?.let {
                fragmentTransaction.add(
                    R.id.fragment_container,
                    it,
                    tag
                )
                fragmentTransaction.addToBackStack(tag)
                // commit is asynchronous, so the back stack count includes this entry only after
                // the transaction runs.
                fragmentTransaction.commit()
            }
        }
    }


}
