/*
 * Shows a time-slot booking sheet. It reads an InitModel from the arguments, fetches slots through
 * a view model, and keeps the footer, session header and tabs in step with the view model's
 * LiveData. onAttach must run first, because onViewCreated passes the stored callback into the
 * view model factory. The footer depends on per-day flags in bookingStatusResponse and on
 * selectedDayIndex: it is hidden and the status actions are dispatched when the chosen day is
 * booked, and footerData is shown otherwise. A slot-event observer re-applies session visibility
 * and tab selection on a footer reset, and it reads modifiedTabList, which must be assigned first.
 */
package com.elnenor.fitsosports.newbooking.booking.slot

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api.ApiClient
import app.ui.callbacks2.SnippetActionCallback
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookings.ActionDataPopupDataHandlerImpl
import com.elnenor.fitsosports.bookings.slots.BookingStatusResponse
import com.elnenor.fitsosports.bookings.slots.SlotsResponse
import com.elnenor.fitsosports.bookings.slots.repository.SlotsRepo
import com.elnenor.fitsosports.newbooking.booking.slot.data.SchedulingTimeTabData
import com.elnenor.fitsosports.newbooking.booking.slot.viewmodel.OrderSchedulingSelectorViewModel
import com.elnenor.fitsosports.newbooking.booking.slot.viewmodel.OrderSchedulingSelectorViewModelImpl
import com.elnenor.uikit.PopupDataHandlers
import com.elnenor.uikit.SnippetActionData
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.data.action.ApiCallActionData
import com.elnenor.uikit.data.tooltip.TooltipActionData
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.showTooltip
import com.google.android.material.tabs.TabLayout
import app.event.Event
import app.event.EventBus
import events.EventTypes
import kotlinx.android.synthetic.main.layout_update_order_schedule_promt.*
import kotlinx.coroutines.launch
import app.ui.common.ServiceLocator
import com.elnenor.fitsosports.bookings.slots.repository.SlotsService
import java.io.Serializable

/**
 * Implements ServiceLocator so that code given this fragment can look up the view model through
 * SlotFragmentContract.
 */
class SlotFragment : Fragment(), ServiceLocator {

    /**
     * Holds slot data; updateSessionsVisibility reads only its sessionInfo.
     */
    var slotsResponse: SlotsResponse? = null
    /**
     * Per-day booked flags and follow-up actions, read by the bottom-button handler and the
     * booking-status observer.
     */
    var bookingStatusResponse: BookingStatusResponse? = null
    /**
     * Assigned in onAttach from the host context and handed to the view model factory.
     */
    lateinit var callback: SnippetActionCallback
    var isFirstLoad = false
    /**
     * Shown in the footer whenever the selected day is not booked.
     */
    var footerData: FooterSnippetType2Data? = null
    var clickListener: SlotsTabPagerAdapter? = null
    var subscription: ViewPropertyAnimatorCompat? = null

    /**
     * Repeats the first request with the same url, post body and deeplink params from initModel,
     * and does nothing while viewModel is null.
     */
    fun fetchSlots() {
        viewModel?.let {
            val slotInitModel = initModel?.actionData
            val deeplinkQueryParams = initModel?.deeplinkQueryParams
            it.fetchTimeSlots(slotInitModel?.url, slotInitModel?.postBody, deeplinkQueryParams)
        }
    }

    companion object {
        /**
         * Tags how the sheet was opened; InitModel carries it.
         */
        enum class EntryPoint {
            TYPE_TRIAL,
            TYPE_DEEPLINK
        }
    }

    /**
     * Serializable so it can travel in the arguments bundle under "init_model", where
     * onViewCreated reads it back.
     */
    class InitModel(
        val type: EntryPoint,
        val actionData: ApiCallActionData? = null,
        val deeplinkQueryParams: HashMap<String, Any?>? = null
    ) : Serializable

    /**
     * The cast throws ClassCastException if the host does not implement SnippetActionCallback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as SnippetActionCallback
    }

    /**
     * Inflates with a clone of the inflater under the app theme; with no activity attached, it
     * falls back to the inflater it was given.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val themedInflater = activity?.let { activity ->
            inflater.cloneInContext(ContextThemeWrapper(activity, R.style.ZomatoAppBaseTheme_NoActionBar))
        }
        return (themedInflater ?: inflater).inflate(
            R.layout.layout_update_order_schedule_promt, container, false
        )
    }

    /**
     * Removes eventObserver from the bus and cancels any pending animation before the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        EventBus.removeObserver(EventTypes.SLOT_EVENT, eventObserver)
        subscription?.cancel()
        super.onDestroy()
    }

    /**
     * Acts only on SLOT_EVENT whose data is the RESET_FOOTER string; non-string data becomes null
     * and matches nothing.
     */
    val eventObserver =
        Observer<Event> {
            val eventString = it?.data as? String
            when (it?.type) {
                EventTypes.SLOT_EVENT -> when (eventString) {
                    EventKeys.RESET_FOOTER -> {
                        updateSessionsVisibility()
                        updateTabSelection(
                            tabLayout.getTabAt(tabLayout.selectedTabPosition),
                            tabLayout.selectedTabPosition
                        )
                    }
                }
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Selects the day for the footer logic: 0 reads isTodayBooked, 1 isTomorrowBooked, 2
     * isDayAfterTomorrowBooked; any other value leaves the footer untouched.
     */
    var selectedDayIndex: Int = 0

    var viewModel: OrderSchedulingSelectorViewModel? = null

    /**
     * Returns the view model only for SlotFragmentContract, and null for every other class or when
     * the cast fails.
     */
    override fun <T> resolve(clazz: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return when (clazz) {
            SlotFragmentContract::class.java -> viewModel as? T
            else -> null
        }
    }

    private var initModel: InitModel? = null
    /**
     * Must be assigned before updateSessionsVisibility runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var modifiedTabList: List<SchedulingTimeTabData>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val service: SlotsService =
            ApiClient.create(SlotsService::class.java)
        val repository: SlotsRepo = SlotsRepo(service)
        // The popup handler's dismiss action passes the CTA's action back to the view model with
        // skipPopUp set, and shouldDismiss always answers false.
        val factory = OrderSchedulingSelectorViewModelImpl.ViewModelFactory(
            repository,
            callback,
            object : SnippetInteractionProvider(
                activity as FragmentActivity,
                "key_garrania_interaction_source_sports",
                popupDataHandlers = PopupDataHandlers(
                    customAlertPopupDataHandler = ActionDataPopupDataHandlerImpl(
                        dismissAction = { ctaAndUrlActionData ->
                            viewModel?.handleClickActionEvent(
                                ctaAndUrlActionData?.actionData,
                                SnippetActionData(skipPopUp = true)
                            )
                        },
                        shouldDismiss = { false }
                    )
                )
            ) {
                // Swaps one bottom button in place: with buttons [A(id 1), B(id 2)] and buttonId
                // 2, the index is 1, B is removed and the new data, given id 2, goes in at index
                // 1. If no id matches, the whole method returns and the footer logic below is
                // skipped.
                override fun onChangeBottomButtonEvent(changeBottomButtonActionData: ChangeBottomButtonActionData) {
                    val bottomButtonData = viewModel?.bottomButtonData
                    // Writing the value back makes the bottomButtonData observer push the new list
                    // to the footer.
                    bottomButtonData?.value = viewModel?.bottomButtonData?.value?.apply {
                        val offerIndex = buttonItems?.buttonList?.filterNotNull()?.indexOfFirst {
                            it.id == changeBottomButtonActionData.buttonId
                        }?.takeIf { it != -1 } ?: return

                        buttonItems?.let {
                            val buttonList =
                                buttonItems?.buttonList?.toMutableList() ?: mutableListOf()
                            changeBottomButtonActionData.buttonData?.apply {
                                id = changeBottomButtonActionData.buttonId
                                buttonList.removeAt(offerIndex)
                                buttonList.add(offerIndex, this)
                            }
                            it.buttonList = ArrayList(buttonList)
                        }
                    }

                    // When none of the three days is booked, the footer keeps its current state.
                    if (bookingStatusResponse?.isTodayBooked != true &&
                        bookingStatusResponse?.isTomorrowBooked != true &&
                        bookingStatusResponse?.isDayAfterTomorrowBooked != true) {
                        return
                    }

                    // For the selected day, a booked day hides the footer and dispatches each
                    // status action without a popup; otherwise the footer shows footerData.
                    when (selectedDayIndex) {
                        0 -> {
                            if (bookingStatusResponse?.isTodayBooked == true) {
                                footer.visibility = View.GONE

                                bookingStatusResponse?.actionList?.forEach {
                                    viewModel?.handleClickActionEvent(
                                        it, SnippetActionData(skipPopUp = true)
                                    )
                                }
                            } else {
                                footer.visibility = View.VISIBLE
                                showFooter(footerData)
                            }
                        }
                        1 -> {
                            if (bookingStatusResponse?.isTomorrowBooked == true) {
                                footer.visibility = View.GONE

                                bookingStatusResponse?.actionList?.forEach {
                                    viewModel?.handleClickActionEvent(
                                        it, SnippetActionData(skipPopUp = true)
                                    )
                                }
                            } else {
                                footer.visibility = View.VISIBLE
                                showFooter(footerData)
                            }
                        }
                        2 -> {
                            if (bookingStatusResponse?.isDayAfterTomorrowBooked == true) {
                                footer.visibility = View.GONE

                                bookingStatusResponse?.actionList?.forEach {
                                    viewModel?.handleClickActionEvent(
                                        it, SnippetActionData(skipPopUp = true)
                                    )
                                }
                            } else {
                                footer.visibility = View.VISIBLE
                                showFooter(footerData)
                            }
                        }
                    }

                    when (selectedDayIndex) {
                        0 -> {
                            if (bookingStatusResponse?.isTodayBooked == true) {
                                footer.visibility = View.GONE
                            } else {
                                footer.visibility = View.VISIBLE
                            }
                        }
                        1 -> {
                            if (bookingStatusResponse?.isTomorrowBooked == true) {
                                footer.visibility = View.GONE
                            } else {
                                footer.visibility = View.VISIBLE
                            }
                        }
                        2 -> {
                            if (bookingStatusResponse?.isDayAfterTomorrowBooked == true) {
                                footer.visibility = View.GONE
                            } else {
                                footer.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            })
        viewModel =
            ViewModelProvider(this, factory).get(
                OrderSchedulingSelectorViewModelImpl::class.java
            )

        // If the argument is missing or of another type, the host is asked to go back and
        // initModel stays null, so the fetch below gets a null url, body and params.
        initModel = arguments?.getSerializable("init_model") as? InitModel ?: run {
            activity?.onBackPressed()
            null
        }

        close.setOnClickListener { activity?.onBackPressed() }
        // This cast throws if the provider ever returns another OrderSchedulingSelectorViewModel
        // implementation.
        footer.interaction = viewModel as OrderSchedulingSelectorViewModelImpl

        val slotInitModel = initModel?.actionData
        val deeplinkQueryParams = initModel?.deeplinkQueryParams
        viewModel?.fetchTimeSlots(slotInitModel?.url, slotInitModel?.postBody, deeplinkQueryParams)

        // These LiveData streams go to SlotObserver, which gets this fragment and a numeric tag.
        viewModel?.trackingData?.observe(viewLifecycleOwner, SlotObserver(this, 1))
        viewModel?.schedulingResponseDataLD?.observe(viewLifecycleOwner, SlotObserver(this, 2))

        // Every new button set, including replacements from onChangeBottomButtonEvent, is rendered
        // straight into the footer.
        viewModel?.bottomButtonData?.observe(viewLifecycleOwner) {
            footer.setData(it)
        }

        viewModel?.bookingStatusData?.observe(viewLifecycleOwner, SlotObserver(this, 4))
        // This observer checks only today's flag, and it takes the actions from the emitted value,
        // not from the field.
        viewModel?.bookingStatusData?.observe(viewLifecycleOwner) {
            if (bookingStatusResponse?.isTodayBooked == true) {
                footer.visibility = View.GONE

                it?.data?.actionList?.forEach {
                    viewModel?.handleClickActionEvent(
                        it, SnippetActionData(skipPopUp = true)
                    )
                }
            } else {
                footer.visibility = View.VISIBLE
                showFooter(footerData)
            }
        }

        viewModel?.parentOverlayLD?.observe(viewLifecycleOwner, SlotObserver(this, 5))
        viewModel?.refreshLD?.observe(viewLifecycleOwner, SlotObserver(this, 6))

        // Any emission makes the footer visible, whatever its value.
        viewModel?.resetFooterButton?.observe(viewLifecycleOwner) {
            footer.visibility = View.VISIBLE
        }

        // Rounded white background for the sheet
        val backgroundColor = AppResources.getColor2(R.color.sushi_white)
        // GradientDrawable takes eight radii, an x and y pair for each of the four corners, so one
        // spacing on all eight rounds every corner equally.
        val cornerRadii = floatArrayOf(
            AppResources.getDimension2(R.dimen.sushi_spacing_femto),
            AppResources.getDimension2(R.dimen.sushi_spacing_femto),
            AppResources.getDimension2(R.dimen.sushi_spacing_femto),
            AppResources.getDimension2(R.dimen.sushi_spacing_femto),
            AppResources.getDimension2(R.dimen.sushi_spacing_femto),
            AppResources.getDimension2(R.dimen.sushi_spacing_femto),
            AppResources.getDimension2(R.dimen.sushi_spacing_femto),
            AppResources.getDimension2(R.dimen.sushi_spacing_femto)
        )
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(backgroundColor)
        drawable.cornerRadii = cornerRadii
        linear_layout.background = drawable

        footer.interaction = viewModel

        // Tapping the overlay repeats the slot request.
        parent_overlay.setOverlayClickInterface { fetchSlots() }
    }

    /**
     * A null argument leaves the footer's visibility and content as they are.
     */
    fun showFooter(data: FooterSnippetType2Data?) {
        if (data == null) {
            return
        }
        footer.visibility = View.VISIBLE
        footer.setData(data)
    }

    /**
     * If the current page's first item is an empty state, the session header and both separators
     * are hidden. Otherwise the bottom separator is shown, and the header and top separator follow
     * whether sessionInfo is present: a page of slots with null sessionInfo shows only the bottom
     * separator.
     */
    fun updateSessionsVisibility() {
        val data = modifiedTabList.getOrNull(viewPager.currentItem)
        val item = data?.list?.getOrNull(0)
        if (item is EmptyViewDataType1) {
            sessions.visibility = View.GONE
            top_separator.visibility = View.GONE
            bottom_separator.visibility = View.GONE
        } else {
            if (slotsResponse?.sessionInfo == null) {
                sessions.visibility = View.GONE
                top_separator.visibility = View.GONE
            } else {
                sessions.visibility = View.VISIBLE
                top_separator.visibility = View.VISIBLE
            }
            bottom_separator.visibility = View.VISIBLE
        }
    }

    /**
     * Moves the pager to position and colours the tab's title and subtitle views red; a null tab
     * or custom view only moves the pager.
     */
    fun updateTabSelection(tab: TabLayout.Tab?, position: Int) {
        tab?.customView?.findViewById<TextView>(R.id.subTitle)?.text.toString()
        viewPager.setCurrentItem(position)
        tab?.customView?.findViewById<TextView>(R.id.title)?.setTextColor(
            AppResources.getColor2(
                R.color.sushi_red_500
            )
        )
        tab?.customView?.findViewById<TextView>(R.id.subtitle)?.setTextColor(
            AppResources.getColor2(
                R.color.sushi_red_500
            )
        )
    }

    /**
     * Returns null before the view is created or after it is destroyed.
     */
    fun getCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * Runs in lifecycleScope, so the work is cancelled with the fragment's lifecycle. It returns
     * early if the fragment is detached or actionData is null.
     */
    fun showTooltip(id: Int, actionData: TooltipActionData?) {
        lifecycleScope.launch {
            activity ?: return@launch
            val context = context ?: return@launch
            // The anchor is the child of sessions at index id; an index out of range throws
            // IndexOutOfBoundsException.
            val anchorView = sessions[id]
            actionData ?: return@launch
            showTooltip(context, anchorView, 48, 4, true, true, false, false, true, 200L, actionData)
        }
    }
}
