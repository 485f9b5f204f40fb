/*
 * Turns LiveData emissions into updates on a slot-booking fragment, and the constructor's kind
 * picks which emission it handles and how. Kind 2 does most of the work. It stores the slots
 * response on the fragment and renders the title and session views. It then builds one tab per day
 * with getTransformedModifiedList and decides whether to play a daily-limited scroll past disabled
 * tabs. Finally it rebinds the view pager, tab layout and their listeners. The other kinds clear
 * slot selections, track the first page view once, show the footer, keep the booking status,
 * toggle an overlay or refetch slots. All kinds share state through fields on the fragment, and
 * kind 0 and the fallback kind read what the last kind-2 run stored there.
 */
package com.elnenor.fitsosports.newbooking.booking.slot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookings.slots.BookingStatusResponse
import com.elnenor.fitsosports.bookings.slots.SlotsConfigData
import com.elnenor.fitsosports.bookings.slots.SlotsResponse
import com.elnenor.fitsosports.bookings.slots.TabData
import com.elnenor.fitsosports.newbooking.booking.slot.data.BottomContainer
import com.elnenor.fitsosports.newbooking.booking.slot.data.SchedulingItemConfig
import com.elnenor.fitsosports.newbooking.booking.slot.data.SchedulingTimeTabData
import com.elnenor.fitsosports.newbooking.booking.slot.data.ZSlotData
import com.elnenor.fitsosports.newbooking.booking.slot.views.ZFSessionsView
import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.atom.ZProgressBar
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.BookingHeaderData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.torlaNia.type7.FImageTextSnippetDataType7
import com.elnenor.uikit.organisms.navigation.WrapContentViewPager
import com.elnenor.uikit.organisms.navigation.ZTabsLayout
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.imagetext.v2type24.DetailsData
import com.elnenor.uikit.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetDataType24
import com.elnenor.uikit.organisms.snippets.models.SnippetItemListResponse
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.ViewHelper
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.rv.data.HorizontalRvData
import com.elnenor.uikit.utils.rv.data.HorizontalTitleRvData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.android.material.tabs.TabLayout
import app.event.Event
import app.event.EventBus
import events.DayChangeEvent
import events.UnselectDateTabEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tracking.PageEvent
import shared.SharedResources

/**
 * The value is cast to the type its kind expects, so a LiveData that emits another non-null type
 * for that kind throws ClassCastException.
 */
class SlotObserver(val fragment: SlotFragment, val kind: Int) : Observer<Any?> {
    /**
     * These three fields keep the listeners added by the previous kind-2 run so the next run can
     * detach them first; without that, each new response would stack another set of listeners on
     * the pager and tab layout.
     */
    private var slotPageChangeListener: SlotPageChangeListener? = null
    private var tabPageChangeListener: TabLayout.TabLayoutOnPageChangeListener? = null
    private var tabSelectedListener: SlotTabSelectedListener? = null

    override fun onChanged(value: Any?) {
        when (kind) {
            // Reads modifiedTabList with !!, so it throws if no kind-2 response has been handled
            // yet; the emitted value itself is ignored.
            0 -> {
                // Clears the slot selection on every tab except the selected day
                fragment.modifiedTabList!!.forEachIndexed { index, it ->
                    if(index != (fragment.selectedDayIndex)){
                        (it.list?.filterIsInstance<HorizontalRvData>()?.mapNotNull { it.horizontalListItems }?.flatten()?.filterIsInstance<ZSlotData>())?.onEach {
                            it.isSelected = false
                        }
                        // Dispatched once for each non-selected tab index, including tabs that
                        // hold no slots.
                        EventBus.dispatch(Event(UnselectDateTabEvent(index)))
                    }
                }
            }
            1 -> {
                val data = value as PageEvent?
                if (!fragment.isFirstLoad) {
                    SharedResources.cachedModel?.getAnalytics()?.trackScreen(
                        data,
                        "page_success",
                        null
                    )
                    SharedResources.cachedModel?.getAnalytics()?.flush(data)
                    fragment.isFirstLoad = true
                }
            }
            2 -> {
                val data = value as SlotsResponse?
                fragment.slotsResponse = data
                // Cached so that the fallback kind can re-show it; it becomes null when the
                // disabled footer is not a FooterSnippetType2Data.
                fragment.footerData = data?.disabledFooterData?.snippetData as? FooterSnippetType2Data
                SchedulingItemConfig(
                    0,
                    0,
                    data?.slotsConfig?.headerConfig?.selectedTitleColor,
                    data?.slotsConfig?.headerConfig?.unselectedTitleColor
                )
                // requireView throws IllegalStateException when the fragment has no view, so this
                // kind must only emit while the view exists.
                val rootView = fragment.requireView()
                val title = data?.selectionTitle
                if(title != null){
                    rootView.findViewById<ZTextView>(R.id.title).visibility = View.VISIBLE
                    bindTextViewDefaults(
                        rootView.findViewById<ZTextView>(R.id.title),
                        ZTextData.fromTextData(
                            viewType = 36,
                            data = title
                        )
                    )
                } else {
                    rootView.findViewById<ZTextView>(R.id.title).visibility = View.GONE
                }
                val sessions = data?.sessionInfo ?: mutableListOf()
                // The sessions row is cleared on every response, so session views never pile up; a
                // null sessionInfo leaves the row empty.
                rootView.findViewById<LinearLayout>(R.id.sessions).removeAllViews()
                if(sessions.isNotEmpty()){
                    sessions.forEachIndexed { index, it ->
                        it.bottomButton?.id = index.toString()
                        it.position = index
                        val view = fragment.context?.let {
                            ZFSessionsView(it)
                        }
                        view?.setData(it)
                        view?.interaction = SessionClickListener(fragment)
                        // With several sessions, each gets weight 1 so they split the row's
                        // leftover width equally; a single session keeps its wrapped width.
                        val params: LinearLayout.LayoutParams = if(sessions.size > 1){
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                1f
                            )
                        }else {
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        }
                        rootView.findViewById<LinearLayout>(R.id.sessions).addView(view, params)
                    }
                }
                val transformedModified =
                    getTransformedModifiedList(
                        activity = fragment.activity,
                        items = data?.items,
                        slotsConfig = data?.slotsConfig,
                        details = data?.detailsContainer,
                        footer = data?.supportContainer
                    )
                val modifiedList = transformedModified
                var transitionFrequency = data?.transitionFreq ?: 0
                // Counts the disabled tabs; the later code skips or scrolls past the first
                // updateIndex tabs, e.g. 2 disabled tabs of 7 means tabs 0 and 1.
                val updateIndex = modifiedList.count { it.isDisabled == true }
                // The day key comes from the default locale's clock, so the daily count resets at
                // local midnight.
                val initialDate = SimpleDateFormat("yyyy_MM_dd", Locale.getDefault()).format(Date())
                val lastSavedDate = PreferenceStore.getString("last_saved_date_for_slot_frequency", "")

                // The stored count limits how often per day the tabs scroll past the disabled ones
                if (initialDate == lastSavedDate) {
                    transitionFrequency = PreferenceStore.getInt("slot_transition_frequency", 0)
                } else {
                    // Save today's date as the last saved date
                    PreferenceStore.putString("last_saved_date_for_slot_frequency", initialDate)
                }
                // Trace with a server value of 3: the first load of the day stores the date, uses
                // 3 and saves 2; the next loads use 2 then 1; the fourth reads 0, so no transition
                // runs, and the count keeps falling below zero.
                PreferenceStore.putInt("slot_transition_frequency", transitionFrequency - 1)

                // The animation needs a positive daily count, at least one disabled tab and at
                // least one enabled tab.
                val shouldRunTransition = transitionFrequency > 0 && updateIndex > 0 && updateIndex < modifiedList.size

                // Without the transition the leading disabled tabs are dropped
                fragment.modifiedTabList = if(updateIndex>0 && !shouldRunTransition){
                    // E.g. 7 tabs with the first 2 disabled and no transition leaves tabs 2 to 6,
                    // a sublist view backed by modifiedList; when every tab is disabled the result
                    // is empty.
                    modifiedList.subList(updateIndex, modifiedList.size)
                }else{
                    modifiedList
                }
                // The fragment's observer is registered for day changes each time a response is
                // handled here.
                EventBus.addObserver(DayChangeEvent, fragment.eventObserver)
                // The old listeners are removed before the adapter is replaced, so callbacks from
                // the previous tab set cannot act on the new one.
                slotPageChangeListener?.let {
                    rootView.findViewById<WrapContentViewPager>(R.id.viewPager).removeOnPageChangeListener(it)
                }
                slotPageChangeListener = null
                tabPageChangeListener?.let {
                    rootView.findViewById<WrapContentViewPager>(R.id.viewPager).removeOnPageChangeListener(it)
                }
                tabSelectedListener?.let {
                    rootView.findViewById<ZTabsLayout>(R.id.tabLayout).removeOnTabSelectedListener(it)
                }
                // The new pager adapter is stored in the fragment field named clickListener and
                // built from the filtered or full tab list.
                fragment.clickListener =  SlotsTabPagerAdapter(
                    fragment.childFragmentManager,
                    fragment.modifiedTabList!!
                )
                rootView.findViewById<WrapContentViewPager>(R.id.viewPager).adapter = fragment.clickListener
                // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views
                // below must be set after this call.
                rootView.findViewById<ZTabsLayout>(R.id.tabLayout)
                    .setupWithViewPager(rootView.findViewById<WrapContentViewPager>(R.id.viewPager))
                // The range includes size, and getTabAt returns null for that index, which the
                // null check skips.
                for (i in 0..fragment.modifiedTabList!!.size) {
                    val tab = rootView.findViewById<ZTabsLayout>(R.id.tabLayout).getTabAt(i)
                    if (tab != null) {
                        val list = fragment.modifiedTabList!!
                        // Inflated with attachToRoot false, so the tab layout supplies the layout
                        // params and the view is attached only as the tab's customView.
                        val rowTabView = LayoutInflater.from(fragment.context)
                            .inflate(
                                R.layout.order_scheduling_custom_tab,
                                rootView.findViewById<ZTabsLayout>(R.id.tabLayout),
                                false
                            )
                        val title = rowTabView.findViewById<ZTextView>(R.id.title)
                        val subtitle = rowTabView.findViewById<ZTextView>(R.id.subtitle)

                        bindTextViewDefaults(title, list[i].title)
                        bindTextViewDefaults(subtitle, list[i].subtitle)
                        tab.customView = rowTabView
                    }
                }

                // Starts with the first tab selected, which is a disabled tab when the transition
                // runs.
                fragment.updateTabSelection(rootView.findViewById<ZTabsLayout>(R.id.tabLayout).getTabAt(0), 0)
                if (updateIndex > 0 && shouldRunTransition) {
                    val screenWidth = ViewHelper.getScreenWidth()
                    // Sizes every tab so that the enabled ones fill the screen, e.g. a 1080 px
                    // screen with 7 tabs, 2 of them disabled, gives 1080 / 5 = 216 px per tab and
                    // a strip width of 7 * 216 = 1512.
                    rootView.findViewById<ZTabsLayout>(R.id.tabLayout).layoutParams.width =
                        fragment.modifiedTabList!!.size * (screenWidth / (modifiedList.size - updateIndex))

                    rootView.findViewById<ZTabsLayout>(R.id.tabLayout).requestLayout()
                    // The animation is kept on the fragment and started here only when its
                    // lifecycle is at least STARTED; otherwise it is built but not started here.
                    fragment.subscription = ViewCompat.animate(rootView.findViewById<ZTabsLayout>(R.id.tabLayout)).apply {
                        // Integer division happens before the float multiply, so in the example
                        // above the strip moves left by 216 * 2 = 432 px, which lines up the first
                        // enabled tab with the screen's left edge.
                        xBy(screenWidth / (modifiedList.size - updateIndex) * updateIndex * -1f) // xBy-relative, x-absolute
                        // It waits one second, then slides for 1.2 seconds with an overshoot.
                        setDuration(1200)
                        setStartDelay(1000)
                        setInterpolator(OvershootInterpolator())
                        // Reads the view again through fragment.view with null checks, because the
                        // view may be gone by the time the animation ends.
                        withEndAction {
                            fragment.updateTabSelection(
                                fragment.view?.findViewById<ZTabsLayout>(R.id.tabLayout)?.getTabAt(0),
                                0
                            )
                        }
                    }
                    if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        fragment.subscription?.start()
                    }
                    // Added only when the transition runs, and it receives the count of disabled
                    // tabs the strip scrolled past.
                    rootView.findViewById<WrapContentViewPager>(R.id.viewPager).addOnPageChangeListener(
                        SlotPageChangeListener(
                            updateIndex,
                            fragment
                        ).also { slotPageChangeListener = it }
                    )
                }

                // Moves the tab indicator in step with pager swipes; its reference is kept so the
                // next kind-2 run can remove it.
                rootView.findViewById<WrapContentViewPager>(R.id.viewPager).addOnPageChangeListener(
                    TabLayout.TabLayoutOnPageChangeListener(rootView.findViewById<ZTabsLayout>(R.id.tabLayout))
                        .also { tabPageChangeListener = it }
                )
                // The new tab-selection listener is attached last, after all tabs and their custom
                // views exist.
                rootView.findViewById<ZTabsLayout>(R.id.tabLayout)
                    .addOnTabSelectedListener(SlotTabSelectedListener(fragment).also { tabSelectedListener = it })

                // Called after the tabs and the pager exist, so the session visibility is updated
                // against the new tab set.
                fragment.updateSessionsVisibility()
                // The header and its progress bar are handled only when the response has a header;
                // the progress data goes both to the host callback and to the local bar.
                data?.header?.let { headerData ->
                    fragment.callback?.showBookingHeader(headerData, data.progressBar)
                    val progress = data.progressBar
                    if (progress != null) {
                        val progressBar = rootView.findViewById<ZProgressBar>(R.id.z_progressbar)
                        progressBar?.visibility = View.VISIBLE
                        progressBar?.progress = progress.totalProgress
                        progress.bgColorData?.let {
                            rootView.findViewById<ZProgressBar>(R.id.z_progressbar)
                                ?.setBackGroundColor(it)
                        }
                        // Only the first progress color is used, paired with the background color;
                        // listOfNotNull drops the background when it is null, leaving a single
                        // color.
                        progress.progressColors?.takeIf { !it.isNullOrEmpty() }?.let {
                            rootView.findViewById<ZProgressBar>(R.id.z_progressbar)?.setGradientColor(
                                listOfNotNull(it[0], progress.bgColorData)
                            )
                        }
                    } else {
                        rootView.findViewById<ZProgressBar>(R.id.z_progressbar)?.visibility =
                            View.GONE
                    }

                }
                // A custom header whose data is not a BookingHeaderData is passed on as null.
                data?.customHeader?.let { nonNullData ->
                    fragment.callback?.updateBookingHeader(nonNullData.data as? BookingHeaderData, null)
                }
                // The info container is wrapped in a type-24 image-text snippet and passed to the
                // host callback.
                data?.infoContainer?.let {
                    fragment.callback?.onV2EvleTo4Click(
                        ZV2ImageTextSnippetDataType24(data = it)
                    )
                }
            }
            3 -> {
                val data = value as FooterSnippetType2Data?
                fragment.showFooter(data)
            }
            4 -> {
                // Only SUCCESS stores the response; any other status, or a null value, keeps the
                // previous bookingStatusResponse.
                val data = value as Resource<BookingStatusResponse>?
                when(data?.status){
                    Resource.Status.SUCCESS -> {
                        fragment.bookingStatusResponse = data?.data
                    }
                    else -> {}
                }
            }
            5 -> {
                val rootView = fragment.view
                // A non-null item is bound to the overlay. A height of 0 hides the overlay; any
                // other height shows it. A null value leaves the old item in place and still shows
                // the overlay, because null != 0.
                val data = value as NitroOverlayData?
                data?.let {
                    rootView?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.parent_overlay)?.setItem(data)
                }
                if (data?.height != 0) {
                    rootView?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.parent_overlay)?.visibility = View.VISIBLE
                } else {
                    rootView?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.parent_overlay)?.visibility = View.GONE
                }
            }
            6 -> {
                // Every emission for this kind triggers a new slot fetch, whatever its value.
                fragment.fetchSlots()
            }
            else -> {
                // Every other kind re-shows the footer cached by the last kind-2 run, or null if
                // none has run.
                fragment.showFooter(fragment.footerData)
            }
        }
    }

    /**
     * Maps each tab to its display data. Each tab's list holds, for every row with slots, a title
     * item followed by a horizontal slot row. Then come the error, the loader and any additional
     * snippets. The details and the first support item are added only for tabs without an error. A
     * null list gives an empty result, and a null tab still yields a tab with null-based fields.
     */
    private fun getTransformedModifiedList(
        activity: FragmentActivity?,
        items: List<TabData?>?,
        slotsConfig: SlotsConfigData?,
        details: DetailsData?,
        footer: SnippetResponseData?
    ): MutableList<SchedulingTimeTabData> {
        return items?.map {
            val rows = it?.rows
            // The colors come from the shared config and are resolved again for each tab; they
            // fall back to white when there is no activity or the color does not resolve.
            val selectedColor: Int =
                activity?.resolveColor(slotsConfig?.itemConfig?.selectedItemColor)
                    ?: AppResources.getColor(R.color.sushi_white)
            val unSelectedColor: Int =
                activity?.resolveColor(slotsConfig?.itemConfig?.unselectedItemColor)
                    ?: AppResources.getColor(R.color.sushi_white)

            val error = it?.error
            val loader = it?.loader
            val localList = mutableListOf<UniversalRvData>()
            // Rows with null or empty slots are skipped entirely, including their title item.
            rows?.filterNotNull()?.filter { item ->
                !item.slots.isNullOrEmpty()
            }?.forEach {
                localList.add(
                    HorizontalTitleRvData(
                        titleData = it.titleSubtitleContainer.titleData,
                        subtitleData = it.titleSubtitleContainer.subtitle
                    )
                )
                // slots is non-null here because of the filter above; each raw slot becomes a
                // ZSlotData that keeps its disabled and selected flags.
                localList.add(HorizontalRvData(it.slots!!.map { data ->
                    ZSlotData(
                        titleData = ZTextData.fromTextData(
                            23,
                            data?.title,
                            colorResId = if (data.isDisabled==true) {
                                R.color.sushi_grey_400
                            } else {
                                R.color.sushi_grey_900
                            }
                        ),
                        subtitleData = ZTextData.fromTextData(
                            20,
                            data?.subtitle,
                            colorResId = R.color.sushi_red_500
                        ),
                        endImages = (data?.images ?: ArrayList()).map { imageData ->
                            ZImageData.fromImageData(imageData)
                        },
                        clickAction = data?.clickAction,
                        isDisabled = data?.isDisabled ?: false,
                        slotId = data?.slotId ?: "",
                        isSelected = data?.isSelected ?: false,
                        selectedItemColor = selectedColor,
                        unselectedItemColor = unSelectedColor,
                        bottomContainer = data?.bottomContainer?.let { item ->
                            BottomContainer(
                                ZTextData.fromTextData(viewType = 23, data = item.title),
                                bgColor = item.bgColor
                            )
                        }).apply {
                        // The tracking data is taken from the raw slot that built this item.
                        extractAndSaveBaseTrackingData(data)
                    }
                }.toMutableList()))
            }
            if (error != null) {
                localList.add(error)
            }
            if (loader != null) {
                localList.add(loader)
            }
            localList.addAll(
                SnippetCurator.convertSnippetListTo(
                    it?.additionalInfo
                )
            )
            // Details and support snippets are only shown for tabs without an error
            if (it?.error == null) {
                details?.let { data ->
                    localList.add(
                        (ZV2ImageTextSnippetDataType24(
                            data = data
                        ))
                    )
                }
                // Only the first item of the support list is added, and only when it is an
                // FImageTextSnippetDataType7.
                footer?.snippetData.let { data ->
                    val footerItemList = (data as? SnippetItemListResponse<*>)?.itemList
                    val dataType7 = footerItemList?.firstOrNull() as? FImageTextSnippetDataType7
                    dataType7?.let {
                        localList.add(it)
                    }
                }
            }

            // Changes the colors on the incoming tab object itself, so every tab title starts in
            // the unselected header colors; a missing config sets them to null.
            it?.title?.color = slotsConfig?.headerConfig?.unselectedTitleColor
            it?.subtitle?.color = slotsConfig?.headerConfig?.unselectedSubtitleColor
            val title = ZTextData.fromTextData(
                viewType = 36,
                data = it?.title
            )
            val subtitle = ZTextData.fromTextData(
                viewType = 23,
                data = it?.subtitle
            )
            // isDisabled is copied from the tab and counted by the kind-2 branch to find how many
            // tabs to skip.
            SchedulingTimeTabData(
                title = title,
                subtitle = subtitle,
                list = localList,
                isDisabled = it?.isDisabled,
            ).apply {
                it?.let {
                    extractAndSaveBaseTrackingData(it)
                }
            }
        }?.toMutableList() ?: mutableListOf()
    }
}
