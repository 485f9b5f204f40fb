/*
 * Backs a booking feedback screen. getFeedbackData loads a booking's feedback through the
 * repository and publishes one shared overlay object whose height is 3 while loading, 1 on error
 * and 0 on success; on success it posts the data to feedbackData. Rating changes pick the matching
 * rating config from the loaded data into tagsList, and footer clicks are forwarded to
 * footerClick. saveFeedbackData submits a map and dispatches events on success. onRatingChanged
 * only finds configs after a successful load.
 */
package com.elnenor.fitsosports.bookingDetail.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookingDetail.data.FeedbackData
import com.elnenor.fitsosports.bookingDetail.data.RatingConfig
import com.elnenor.fitsosports.bookingDetail.repo.FeedbackRepo
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.organisms.snippets.ratingBar.ZStarRatingBar
import com.elnenor.uikit.overlay.NitroOverlayData
import app.event.Event
import app.event.EventBus
import events.FeedbackSavedEvent
import events.ScreenName
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import shared.SharedResources

/**
 * Any BaseSnippetInteractionProvider member not overridden here is handled by the injected
 * provider.
 */
class FeedbackDetailVM(
    private val repository: FeedbackRepo,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
) : ViewModel(), BaseSnippetInteractionProvider by snippetInteractionProvider, ZStarRatingBar.OnRatingChangeListener  {

    val feedbackData by lazy { MutableLiveData<FeedbackData>() }
    val footerClick by lazy { MutableLiveData<ButtonData>() }
    val tagsList by lazy { MutableLiveData<RatingConfig>() }
    val nitroOverlayLd by lazy { MutableLiveData<NitroOverlayData>() }
    /**
     * One overlay instance is reused and mutated on every state change, so observers receive the
     * same object each time, with only height changed.
     */
    private val overlayData = NitroOverlayData().apply {
        data?.type = 1
        overlayType = 1
        topMargin = R.layout.shimmer_home
    }

    private fun handleError() {
        overlayData.height = 1
        nitroOverlayLd.value = overlayData
    }

    private fun handleSuccessData(data: FeedbackData) {
        overlayData.height = 0
        nitroOverlayLd.postValue(overlayData)

        // Wake up any thread waiting on this LiveData
        synchronized(feedbackData) {
            feedbackData.postValue(data)
            (feedbackData as Object).notify()
        }
    }

    override fun onFooterButtonClicked(buttonData: ButtonData) {
        synchronized(footerClick) {
            footerClick.postValue(buttonData)
            (footerClick as Object).notify()
        }
    }

    override fun onRatingChanged(progress: Int): Boolean {
        val currentData = feedbackData.value
        // Every config whose rating equals progress is posted. If several match, postValue keeps
        // only the last one before the main thread dispatches. Nothing happens while feedbackData
        // is still empty.
        currentData?.ratingData?.rating_config?.forEach {
            if (it.rating == progress) {
                synchronized(tagsList) {
                    tagsList.postValue(it)
                    (tagsList as Object).notify()
                    SharedResources.cachedModel?.getAnalytics()?.trackPurchase(it)
                }
            }
        }
        // Returns true whether or not any config matched.
        return true
    }

    fun saveFeedbackData(feedBackdata: HashMap<String, Any>) {
        // A repository exception is reported and then shown as the error overlay instead of
        // propagating.
        val handler = CoroutineExceptionHandler { _, exception ->
            CrashLogger.reportException(exception)
            handleError()
        }

        viewModelScope.launch(handler) {
            val res = repository.saveFeedbackData(feedBackdata)
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    // On success the saved event is dispatched before the screen-name event, and
                    // no LiveData is updated.
                    EventBus.dispatch(Event(FeedbackSavedEvent))
                    EventBus.dispatch(Event(ScreenName("my_bookings")))
                }

                else -> {
                    handleError()
                }
            }
        }
    }

    fun getFeedbackData(bookingId: String) {
        overlayData.height = 3
        nitroOverlayLd.postValue(overlayData)

        val handler = CoroutineExceptionHandler { _, exception ->
            CrashLogger.reportException(exception)
            handleError()
        }

        viewModelScope.launch(handler) {

            val res = repository.getFeedbackData(bookingId)
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    // A success result that carries null data falls through to the error overlay.
                    res.data?.let {
                        handleSuccessData(it)
                    } ?: handleError()
                }

                Resource.Status.LOADING -> {
                    overlayData.height = 3
                    nitroOverlayLd.value = overlayData
                }

                else -> {
                    handleError()
                }
            }
        }
    }

    /**
     * Returns a FeedbackDetailVM for any requested modelClass, cast to T.
     */
    class Factory(
        private val repository: FeedbackRepo,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FeedbackDetailVM(repository, snippetInteractionProvider) as T
        }
    }
}
