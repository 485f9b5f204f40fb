/*
 * A view model for a slot scheduling screen. fetchTimeSlots loads the booking status and then the
 * slot data from the repository, and puts the slot result into schedulingTimeResponseLD as a
 * Resource. A MediatorLiveData watches that result and, depending on its status, publishes the
 * response, the footer and the tracking data, and sets the height on one shared overlay object.
 * Click handlers send action data either to the communicator or to the delegated
 * handleClickActionEvent. The footer handler turns trial deeplinks into a show_trial_page action.
 */
package com.elnenor.fitsosports.newbooking.booking.slot.viewmodel

import android.net.Uri

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.bookings.slots.BookingStatusResponse
import com.elnenor.fitsosports.bookings.slots.SlotsResponse
import com.elnenor.fitsosports.bookings.slots.repository.SlotsRepo
import com.elnenor.fitsosports.newbooking.booking.slot.data.ZSlotData
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.data.action.APICallMultiActionData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.DeeplinkActionData
import com.elnenor.uikit.data.action.ShowTrialPage
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.elnenor.uikit.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import com.elnenor.uikit.overlay.NitroOverlayData
import tracking.PageEvent
import app.ui.callbacks2.SnippetActionCallback

import java.util.HashMap

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The class is its own CoroutineScope, built on viewModelScope, so work it launches is cancelled
 * when the view model is cleared. Snippet interaction calls that are not overridden here go to the
 * supplied provider.
 */
class OrderSchedulingSelectorViewModelImpl(
    val repo: SlotsRepo,
    private val communicator: SnippetActionCallback,
    snippetInteractionProvider: BaseSnippetInteractionProvider,
) : ViewModel(),
    OrderSchedulingSelectorViewModel,
    CoroutineScope,
    BaseSnippetInteractionProvider by snippetInteractionProvider {

    override val bottomButtonData: MutableLiveData<FooterSnippetType2Data?> = MutableLiveData()
    override val parentOverlayLD: MutableLiveData<NitroOverlayData?> = MutableLiveData()
    override var schedulingResponseData: SlotsResponse? = null
    override val trackingData: MutableLiveData<PageEvent> = MutableLiveData()
    /**
     * This single instance is reused for every overlay update. Each status change mutates its
     * height and posts the same object again, so observers receive the same reference each time.
     */
    private val overlayData = NitroOverlayData().apply {
        data?.type = 1
        overlayType = 1
        topMargin =
            com.elnenor.fitsosports.R.layout.shimmer_home
    }

    override val refreshLD: MutableLiveData<Boolean?> = MutableLiveData()
    override val resetFooterButton: MutableLiveData<Boolean?> = MutableLiveData()
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext

    override val schedulingTimeResponseLD = MutableLiveData<Resource<SlotsResponse>>()
    override val bookingStatusData: MutableLiveData<Resource<BookingStatusResponse>?> =
        MutableLiveData()
    /**
     * Properties initialise in declaration order, so parentOverlayLD and overlayData must stay
     * declared above this one. The apply block uses them while the mediator is being built.
     */
    override val schedulingResponseDataLD: MediatorLiveData<SlotsResponse?> =
        MediatorLiveData<SlotsResponse?>().apply {
            // This runs once at construction, so the overlay starts at height 3 before any fetch,
            // which is the same value that LOADING sets.
            parentOverlayLD.value = overlayData.apply {
                height = 3
            }
            // MediatorLiveData only observes this source while the mediator itself has an active
            // observer, so none of these side effects happen without a subscriber.
            addSource(schedulingTimeResponseLD) { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        trackingData.value = resource.data
                        schedulingResponseData = resource.data
                        // This throws if a SUCCESS carries null data. fetchTimeSlots only posts
                        // success with a response whose items are non-null.
                        value = resource.data!!
                        // The safe cast gives null when the footer snippet is of another type,
                        // which clears the button.
                        bottomButtonData.value =
                            resource.data?.footerData?.snippetData as? FooterSnippetType2Data
                        parentOverlayLD.value = overlayData.apply {
                            height = 0
                        }

                    }
                    Resource.Status.LOADING -> {
                        parentOverlayLD.value = overlayData.apply {
                            height = 3
                        }
                    }
                    Resource.Status.ERROR -> {
                        parentOverlayLD.value = overlayData.apply {
                            height = 1
                        }
                    }
                    else -> {
                        // handle nothing
                    }
                }
            }
        }

    override fun fetchTimeSlots(
        slotId: String?,
        date: String?,
        deeplinkQueryParams: HashMap<String, Any?>?
    ) {
        // The two repository calls run one after the other in this coroutine. The status result is
        // posted before the slot data is requested, and both calls receive the same params, with
        // null replaced by an empty map.
        launch(coroutineContext) {
            // The status is always wrapped as success, whatever value the repository returns.
            bookingStatusData.value = Resource.success(
                data = repo.fetchSlotsStatus(deeplinkQueryParams ?: HashMap())
            )
            val response = repo.fetchSlotsData(deeplinkQueryParams ?: HashMap())
            // The only check is on items. A null response and a response with null items both end
            // up as Resource.error(), which sets the overlay height to 1.
            if (response?.items != null) {
                schedulingTimeResponseLD.value = Resource.success(data = response)
            } else {
                schedulingTimeResponseLD.value = Resource.error()
            }
        }
    }

    override fun onFooterButtonClicked(buttonData: ButtonData) {
        // Any action type not matched below falls through to handleClickActionEvent.
        when (val actionData = buttonData.clickAction?.actionData) {
            is DeeplinkActionData -> {
                val deeplinkUri = Uri.parse(actionData.url)
                // Only a deeplink whose host is exactly trial is rerouted. Its page_type query
                // value and postback params become a ShowTrialPage. Every other deeplink goes to
                // handleClickActionEvent unchanged.
                if (deeplinkUri.host == "trial") {
                    communicator.onActionItemClick(
                        ActionItemData(
                            "show_trial_page",
                            ShowTrialPage(
                                deeplinkUri.getQueryParameter("page_type"),
                                actionData.postbackParams
                            ),
                        )
                    )
                } else handleClickActionEvent(actionData)
            }
            is ShowTrialPage -> {
                // These two action types hand the whole clickAction to the communicator, not just
                // its action data.
                communicator.onActionItemClick(buttonData.clickAction)
            }
            is APICallMultiActionData -> {
                communicator.onActionItemClick(buttonData.clickAction)
            }
            else -> handleClickActionEvent(actionData)
        }
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        // The null-safe chains here and in the next two handlers pass null whenever any link in
        // the chain is missing.
        handleClickActionEvent(data.clickAction?.actionData)
    }

    override fun onSlotClicked(data: ZSlotData?) {
        handleClickActionEvent(data?.clickAction?.actionData)
    }

    override fun onTextButtonType3Clicked(type: TextButtonSnippetDataType3?) {
        handleClickActionEvent(type?.buttonData?.clickAction?.actionData)
    }

    // This screen does not look up slot ids by position.
    override fun getSlotId(position: Int, innerPosition: Int): String? {
        return null
    }

    override fun resetFooterButton(reset: Boolean) {
        // Only true is posted, and false is ignored. Once true is set, the LiveData keeps holding
        // it.
        if(reset) {
            resetFooterButton.value = reset
        }
    }

    class ViewModelFactory(
        val repo: SlotsRepo,
        val communicator: SnippetActionCallback,
        val snippetInteractionProvider: BaseSnippetInteractionProvider,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked, so the factory returns this view model whatever class is
            // requested.
            return OrderSchedulingSelectorViewModelImpl(repo, communicator,snippetInteractionProvider) as T
        }
    }

}
