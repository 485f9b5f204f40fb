/*
 * Backs a booking detail screen: getHomeData loads a booking from the repository in viewModelScope
 * and turns the result into LiveData updates for an overlay, the booking itself and a one-time
 * page tracking event. One NitroOverlayData instance is changed and published again at each stage,
 * with a different height for loading, success and error. Accordion and button callbacks land
 * here, and most pass the button's click action data to the injected interaction provider. That
 * provider also supplies, by delegation, every BaseSnippetInteractionProvider member not
 * overridden here.
 */
package com.elnenor.fitsosports.bookingDetail.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.bookingDetail.data.BookingDetailData
import com.elnenor.fitsosports.bookingDetail.repo.BookingRepo
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.torlaNia.accordionType1.FAccordionSnippetDataTypes1
import com.elnenor.uikit.torlaNia.accordionType1.FAccordionSnippetType1
import com.elnenor.uikit.organisms.snippets.accordion.type3.AccordionSnippetViewActionData
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetType3
import com.elnenor.uikit.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.elnenor.uikit.overlay.NitroOverlayData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import tracking.PageEvent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class BookingDetailVM(
    private val repository: BookingRepo,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : ViewModel(), BaseSnippetInteractionProvider by snippetInteractionProvider, ZAccordionSnippetType3.AccordionInteraction, FAccordionSnippetType1.Interaction {

    /**
     * Set on the first non-null success and never reset, so a later reload of the same view model
     * sends no second tracking event.
     */
    private var isPageSuccessTracked = false

    /**
     * The lazy LiveData fields are created on first access, so observing one before any load is
     * fine.
     */
    val noShowData by lazy { MutableLiveData<ButtonData>() }

    val bookingData by lazy { MutableLiveData<BookingDetailData>() }
    val nitroOverlayLd by lazy { MutableLiveData<NitroOverlayData>() }
    val syncWithCalendar by lazy { MutableLiveData<Boolean>() }
    val trackingData = MutableLiveData<PageEvent>()

    /**
     * One shared instance is reused, so observers always receive the same object with only its
     * height changed.
     */
    private val overlayData = NitroOverlayData().apply {
        data?.type = 1
        overlayType = 1
        topMargin = com.elnenor.fitsosports.R.layout.shimmer_home
    }

    /**
     * Created with default capacity, so it is a rendezvous channel: a send waits until some
     * receiver takes the value.
     */
    val accordionSnippetActionDataChannel = Channel<AccordionSnippetViewActionData>()

    private fun handleError() {
        // postValue hands the update to the main thread later, so this works from the exception
        // handler as well as from the coroutine.
        nitroOverlayLd.postValue(overlayData.apply { height = 1 })
    }

    private fun handleSuccessData(data: BookingDetailData?) {
        nitroOverlayLd.value = overlayData.apply { height = 0 }
        if (data != null) {
            // The lock is held while the value is set, and notify wakes one thread waiting on the
            // same LiveData object, if any.
            synchronized(bookingData) {
                bookingData.value = data
                (bookingData as java.lang.Object).notify()
            }
            // Page success is tracked only once per view model
            synchronized(trackingData) {
                if (!isPageSuccessTracked) {
                    isPageSuccessTracked = true
                    trackingData.value = data
                    (trackingData as java.lang.Object).notify()
                }
            }
        }
    }

    fun getHomeData(bookingId: String) {
        // The loading height is set right away, before the request runs.
        nitroOverlayLd.value = overlayData.apply { height = 3 }
        viewModelScope.launch(ErrorHandler(this@BookingDetailVM)) {
            val resource = repository.getBookingData(bookingId)
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val data = resource.data
                    // A SUCCESS status with null data is treated the same as a failure.
                    if (data != null) {
                        handleSuccessData(data)
                    } else {
                        handleError()
                    }
                }
                Resource.Status.ERROR -> {
                    handleError()
                }

                else -> {
                    handleError()
                }
            }
        }
    }

    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        AccordionSnippetViewActionData.emitActionData(type, viewModelScope, accordionSnippetActionDataChannel)
    }

    /**
     * Taps on the accordion item itself do nothing; only its button clicks are forwarded.
     */
    override fun handleFAccordionSnippetType1Tap(item: FAccordionSnippetDataTypes1?) {}

    override fun handleFAccordionSnippetType1ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.handleFAccordionSnippetType1ButtonClick(data)
    }

    override fun onCenterButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.handleClickActionEvent(data?.clickAction?.actionData)
    }

    override fun onEditButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.handleClickActionEvent(data?.clickAction?.actionData)
    }

    override fun onRatingButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.handleClickActionEvent(data?.clickAction?.actionData)
    }

    override fun onType19RightButtonClicked(data: ButtonData?) {
        val actionType = data?.clickAction?.actionType
        // String?.equals returns false for a null actionType, so a missing click action falls
        // through to the provider with null action data.
        if (actionType.equals("booking_sync_with_calendar")) {
            syncWithCalendar.value = true
        } else {
            snippetInteractionProvider.handleClickActionEvent(data?.clickAction?.actionData)
        }
    }

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.handleClickActionEvent(type?.clickAction?.actionData)
    }

    override fun handleNoShowClick(data: ButtonData?) {
        synchronized(noShowData) {
            // A null argument throws NullPointerException here, inside the lock, before any value
            // is set.
            noShowData.value = data!!
            (noShowData as java.lang.Object).notify()
        }
    }

    /**
     * Exceptions thrown by the getHomeData coroutine come here. The exception is reported and the
     * error overlay is shown, so a failed request never leaves the loading state on screen.
     */
    private class ErrorHandler(private val vm: BookingDetailVM) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashLogger.reportException(exception)
            vm.handleError()
        }
    }

    class ViewModelFactory(
        private val repository: BookingRepo,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BookingDetailVM(repository, snippetInteractionProvider) as T
        }
    }
}
