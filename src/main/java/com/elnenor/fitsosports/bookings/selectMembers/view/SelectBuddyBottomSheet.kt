/*
 * Shows a bottom sheet for choosing booking members and renders whatever state its view model
 * emits. setupViews builds the view model from a factory that gets a network service and an
 * interaction provider, collects its state flow to switch the progress bar, overlay, empty view,
 * list, guest snippet, separator and footer, and then sends the first fetch intent. Adding a buddy
 * hides the sheet, opens a form fragment over the host, and refetches once the state reports the
 * sheet hidden or a member added. Event bus observers live from onStart to onDestroyView, view
 * lookups are cached until the view is destroyed, and dismissing the sheet finishes the host
 * activity.
 */
package com.elnenor.fitsosports.bookings.selectMembers.view

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookings.selectMembers.viewmodel.SelectBuddyViewModel
import com.elnenor.fitsosports.bookings.selectMembers.viewmodel.SelectBuddyViewModelFactory
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.atom.ZSeparator
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.torlaNia.type23.FImageTextSnippetType23
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewType1
import com.elnenor.uikit.organisms.snippets.filter.AdapterUpdateDataProvider
import com.elnenor.uikit.organisms.snippets.filter.ZTabSnippetType2PillsData
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.progressView.ZProgressView
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.setOutlineExtendBottom
import api.ApiClient
import com.elnenor.fitsosports.bookings.selectMembers.repo.SelectBuddyService
import app.buddy.state.BuddyState
import buddy.state.BuddyAction
import app.event.Event
import app.event.EventBus
import bookingevents.BuddyUpdateEvent
import bookingevents.SnippetInteractionProviderHandler
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import tracking.PageEvent
import shared.SharedResources
import utils.AdapterItemUtils as ListUtils

class SelectBuddyBottomSheet : BaseSelectMembersBottomSheet() {
    companion object {}
    /**
     * Holds views by id, filled lazily by findCachedView and emptied in clearViewCache and
     * onDestroyView so that views from a destroyed hierarchy are never handed out.
     */
    private val viewCache20: MutableMap<Int, View> = mutableMapOf()
    /**
     * Returns the cached view, otherwise searches the current root view and caches a hit; a
     * missing id or a null root is not cached, so it is searched again on the next call.
     */
    override fun findCachedView(byId: Int): View? =
        viewCache20[byId] ?: (view?.findViewById<View>(byId))?.also {
            viewCache20[byId] = it
        }

    override fun clearViewCache() {
        viewCache20.clear()
    }

    /**
     * The view model itself acts as the interaction handler the base sheet asks for.
     */
    override fun getInteraction(): BaseSelectMemberInteraction {
        return viewModel
    }

    /**
     * Assigned in setupViews; reading it earlier, for example from onDismiss, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SelectBuddyViewModel

    /**
     * Written only by the guest snippet's checkbox callback, which passes a nullable Boolean.
     */
    var checkboxChecked: Boolean? = false
    /**
     * Read from the arguments once, on first use; it is null when there are no arguments or the
     * value is not a HashMap, and it is passed to every members fetch.
     */
    val extraParams: HashMap<String, Any>? by lazy {
        arguments?.getSerializable("extraParams") as? HashMap<String, Any>
    }
    override fun setupViews() {
        // Building the interaction provider calls requireActivity, so this must run while the
        // sheet is attached.
        val viewModelFactory = SelectBuddyViewModelFactory(
            ApiClient.create(SelectBuddyService::class.java),
            object : SnippetInteractionProvider(
                requireActivity(),
                "key_interaction_source_booking_for",
                "pageTYpe"
            ) {
                // On a tab switch the old and new tabs are looked up by index, and the safe calls
                // let a missing tab give a null list.
                override fun onPositionSelected(
                    categoryPosition: Int,
                    position: Int,
                    filterItem: ZTabSnippetType2PillsData
                ) {
                    super.onPositionSelected(categoryPosition, position, filterItem)
                    val oldPosition = ListUtils.getOrNull(filterItem.tabs, categoryPosition)
                    val newPosition = ListUtils.getOrNull(filterItem.tabs, position)
                    val oldSnippetList = oldPosition?.rvItemList
                    val newSnippetList = newPosition?.rvItemList


                    // The new tab's item count, or 0 when it has no list; for example, going from
                    // a 3-item tab to a 5-item tab passes the 3-item old list and a size of 5 to
                    // refresh the adapter.
                    val size = newSnippetList?.size ?:0
                    AdapterUpdateDataProvider(
                        oldSnippetList,
                        filterItem,
                        size
                    ).onAdapterRefresh(adapter)
                }


                override fun onSnippetType23CheckboxClick(checkboxChecked: Boolean?) {
                    super.onSnippetType23CheckboxClick(checkboxChecked)
                    // Qualified with the sheet's name because the parameter shadows the field of
                    // the same name.
                    this@SelectBuddyBottomSheet.checkboxChecked = checkboxChecked
                }
            }
        )
        // The provider keeps one instance per fragment, so the factory is used only when no view
        // model exists yet.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[SelectBuddyViewModel::class.java]
        lifecycleScope.launch {
            if (isActive) {
                // Collection runs until lifecycleScope is cancelled when the fragment is
                // destroyed.
                viewModel.state.collect {
                    // Only render while the fragment can still show the result
                    if (!isAdded || isHidden || view == null) {
                        return@collect
                    }
                    when (it) {
                        is BuddyState.Empty -> {
                            // Loading state: the overlay and empty view are hidden and only the
                            // progress bar shows.
                            findCachedView(R.id.nitro_overlay)?.let {
                                (it as NitroOverlay<NitroOverlayData>).visibility = View.GONE
                            }
                            findCachedView(R.id.empty_view)?.let {
                                (it as EmptyViewType1).visibility = View.GONE
                            }
                            findCachedView(R.id.progress_bar)?.let {
                                (it as ZProgressView).visibility = View.VISIBLE
                            }
                        }

                        is BuddyState.InitData -> {
                            findCachedView(R.id.progress_bar)?.let {
                                (it as ZProgressView).visibility = View.GONE
                            }
                            findCachedView(R.id.nitro_overlay)?.let {
                                (it as NitroOverlay<NitroOverlayData>).visibility = View.GONE
                            }
                            (findCachedView(R.id.header_layout)!!.findViewById<View>(R.id.header_title) as ZTextView?)?.text =
                                it.headerData.title?.text
                            // Null snippets are dropped before the adapter's whole list is
                            // replaced.
                            adapter.replaceItems(it.snippets.filterNotNull())

                            (findCachedView(R.id.guest_data) as FImageTextSnippetType23).apply {
                                this.setData(it.guestData)
                                this.setSnippetInteraction(viewModel)
                            }
                            // The separator under the guest snippet is shown only when there is
                            // guest data.
                            if (it.guestData == null) {
                                (findCachedView(R.id.separator) as ZSeparator).visibility = View.GONE
                            }

                            else{
                                (findCachedView(R.id.separator) as ZSeparator).visibility = View.VISIBLE
                            }
                        }

                        is BuddyState.Error -> {
                            val errorText = it.message
                            val overlayData = it.overlayData
                            (findCachedView(R.id.nitro_overlay) as? NitroOverlay<NitroOverlayData>)?.setItem(
                                overlayData
                            )
                            // The overlay is filled with the state's overlay data first, then
                            // shown, while the progress bar is hidden.
                            findCachedView(R.id.nitro_overlay)?.let {
                                (it as NitroOverlay<NitroOverlayData>).visibility = View.VISIBLE
                            }
                            findCachedView(R.id.progress_bar)?.let {
                                (it as ZProgressView).visibility = View.GONE
                            }
                        }

                        is BuddyState.ErrorView -> {
                            // The empty view gets new data here, but its visibility is left as it
                            // was.
                            findCachedView(R.id.nitro_overlay)?.let {
                                (it as NitroOverlay<NitroOverlayData>).visibility = View.GONE
                            }
                            findCachedView(R.id.progress_bar)?.let {
                                (it as ZProgressView).visibility = View.GONE
                            }
                            (findCachedView(R.id.empty_view) as EmptyViewType1).setData(it.errorView.snippetData as EmptyViewDataType1)
                        }

                        is BuddyState.MemberSelected -> {
                            // The state carries its own update processor, which applies the
                            // selection change to the adapter.
                            it.updateProcessor.onAdapterRefresh(adapter, true)
                        }

                        is BuddyState.FooterData -> {
                            (findCachedView(R.id.bottom_button) as? ZFooterSnippetType2)?.setData(it.footer)
                            (findCachedView(R.id.bottom_button) as? ZFooterSnippetType2)?.interaction = viewModel
                        }

                        // The add-a-buddy form opens over the host, the sheet hidden until the form
                        // closes; then the list is fetched again with the buddy added.
                        BuddyState.Dismissed -> {
                            // hide() keeps the dialog alive without dismissing it, so onDismiss
                            // does not run and the activity stays open while the form is shown.
                            dialog?.hide()
                            // The form is added over the activity's content view and put on the
                            // back stack, so Back removes it.
                            parentFragmentManager.beginTransaction().add(android.R.id.content, AddProBuddyFragment(viewModel))
                                .addToBackStack(null).commit()
                        }

                        // Brings the sheet back and reloads the list with the same extra params,
                        // calling the view model directly rather than through the intent channel.
                        BuddyState.Hidden, is BuddyState.AddedMember -> {
                            dialog?.show()
                            viewModel.fetchMembersData(extraParams)
                        }

                        is BuddyState.AddGuestError -> {
                            (findCachedView(R.id.guest_data) as FImageTextSnippetType23).setErrorData(it.errorData)
                        }

                        else -> {
                            // Any other state shows the overlay with a fixed loading configuration
                            // and hides the progress bar.
                            val loadingView =
                                findCachedView(R.id.nitro_overlay) as? NitroOverlay<NitroOverlayData>
                            loadingView?.setItem(
                                NitroOverlayData().apply {
                                    // Set only when the overlay data already has a data object;
                                    // otherwise the safe call skips it.
                                    data?.type = 1
                                    overlayType = 3
                                    height = 1
                                }
                            )
                            findCachedView(R.id.nitro_overlay)?.let {
                                (it as NitroOverlay<NitroOverlayData>).visibility = View.VISIBLE
                            }
                            findCachedView(R.id.progress_bar)?.let {
                                (it as ZProgressView).visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
        // The first fetch is sent through the intent channel in its own coroutine, launched after
        // the state collector.
        lifecycleScope.launch {
            viewModel.intent.send(BuddyAction.FetchMembersData(extraParams))
        }
        // A footer click posts the chosen guests' and buddies' params; they go on to the slots page.
        viewModel.bottomButtonLd.observe(viewLifecycleOwner, SelectBuddyObserver(this, 2))

        // Each page event the view model posts is tracked as a page view.
        viewModel.pageTrackingLd.observe(
            viewLifecycleOwner,
            Observer { value ->
                trackPageEvent(value, "page_view")
            }
        )

        (findCachedView(R.id.container) as FrameLayout).setOutlineExtendBottom(AppResources.getDimension(R.dimen.sushi_spacing_base))

    }
    override fun onStart() {
        super.onStart()
        // These observers are registered here and removed in onDestroyView with the same instances. Removal
        // only matches the exact objects that were added.
        EventBus.addObserver(SnippetInteractionProviderHandler, firstEventObserver)
        EventBus.addObserver(BuddyUpdateEvent, secondEventObserver)
    }

    /**
     * Sends a screen event through the shared cached model's analytics; nothing is sent when that
     * model or its analytics is null.
     */
    fun trackPageEvent(pageEvent: PageEvent?,name:String) {
        val act = activity
        // An event is tracked only while an activity is attached, not finishing, and the sheet is visible.
        if (!(act == null || act.isFinishing) && isVisible) {
            SharedResources.cachedModel?.getAnalytics()?.run {

                trackScreen(pageEvent, name, null)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
            // Reports the dismissal with the last posted page event, which may be null, before the
            // base dismissal runs.
            trackPageEvent(viewModel.pageTrackingLd.value as PageEvent?,"page_dismiss")
        super.onDismiss(dialog)
        // Closing the sheet closes the whole host screen.
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the same observer instances that onStart registered.
        EventBus.removeObserver(SnippetInteractionProviderHandler, firstEventObserver)
        EventBus.removeObserver(BuddyUpdateEvent, secondEventObserver)
        // Clears the cache so a recreated view never gets views from the old hierarchy.
        viewCache20.clear()
    }

    /**
     * These are initialized at construction, so they already exist by the time onStart registers them.
     */
    @Suppress("UNCHECKED_CAST")
    private val firstEventObserver = SelectBuddyObserver(this, 0) as Observer<Event>

    /**
     * Built from the same observer class as the footer observer, told apart by the number it is
     * given, and cast so the event bus accepts it as an Observer of Event.
     */
    @Suppress("UNCHECKED_CAST")
    private val secondEventObserver = SelectBuddyObserver(this, 1) as Observer<Event>
}
