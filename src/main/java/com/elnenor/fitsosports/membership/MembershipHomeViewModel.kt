/*
 * Drives a membership home screen: fetchInitialData shows a loading overlay, fetches purchase
 * details off the main thread, and routes the response through handleResult to either the error
 * path or doOnSuccess. Results reach the screen through the LiveData fields; setValue writes are
 * wrapped in withContext(Dispatchers.Main), and the remaining writes use postValue. A single
 * overlayData object is mutated and re-published on every path, so the height set last is what
 * observers see. Footer clicks go to the injected interaction provider, which also supplies the
 * rest of BaseSnippetInteractionProvider by delegation, and Factory builds the view model from its
 * three dependencies.
 */
package com.elnenor.fitsosports.membership

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.elnenor.fitsosports.R
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.data.action.DeeplinkActionData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import app.snippet.data.HeaderSnippetData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking.PageEvent
import kotlin.coroutines.CoroutineContext

class MembershipHomeViewModel(
    internal val fetcher: MembershipDataFetcher,
    internal val extraParams: HashMap<String, Any>,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : ViewModel(), CoroutineScope, BaseSnippetInteractionProvider by snippetInteractionProvider {

    val curatedListRvLd = MutableLiveData<List<UniversalRvData>>()
    val bottomButtonData = MutableLiveData<FooterSnippetType2Data?>()
    val headerData = MutableLiveData<HeaderSnippetData>()
    val nitroOverlayLd = MutableLiveData<NitroOverlayData>()
    val trackingLd = MutableLiveData<PageEvent>()
    val emptyViewLD = MutableLiveData<EmptyViewDataType1>()
    val changeLocation = MutableLiveData<Boolean>()
    val floatingButtonLD = MutableLiveData<ButtonData>()
    var isPageSuccessTracked: Boolean = false
    var bgImageData: ImageData? = null

    private val overlayData = NitroOverlayData().apply {
        data?.type = 1
        overlayType = 1
        topMargin = R.layout.shimmer_home
    }

    /**
     * Reusing viewModelScope's context ties every coroutine launched on this scope to the view
     * model's lifetime, so they are cancelled when it is cleared.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext

    /**
     * Sets height 1 on the shared overlay, overwriting any height a previous call left, then
     * re-publishes the same object.
     */
    suspend fun doOnError() {
        withContext(Dispatchers.Main) {
            overlayData.height = 1
            nitroOverlayLd.value = overlayData
        }
    }

    suspend fun handleResult(data: MemberHomeData?) {
        if (data != null) {
            doOnSuccess(data)
        } else {
            doOnError()
        }
    }

    suspend fun doOnSuccess(data: MemberHomeData) {
        // Only a response with neither results nor an empty view counts as an error; an empty view
        // with null results still goes ahead.
        if (data.results == null && data.emptyView == null) {
            doOnError()
            return
        }

        // The response object itself is posted as the tracking event, before the empty-view branch
        // can return.
        trackingLd.postValue(data)
        // With an empty view, the footer, snippets and selection replay below are all skipped.
        data.emptyView?.let { handleEmptyData(it); return }
        // The footer is pushed even when missing, clearing any previous bottom button
        (data.footer?.snippetData as? FooterSnippetType2Data).let {
            withContext(Dispatchers.Main) {
                bottomButtonData.value = it
            }
        }

        val model = this@MembershipHomeViewModel
        val snippets =
            SnippetCurator.convertSnippetListTo(
                data.results,
                sourceId = "key_garrania_interaction_source_membership"
            )
                .toMutableList()

        // Each type-33 snippet already flagged as selected is replayed through the click handler
        // on Main before the list is published, so its selection effects run first.
        for (item in snippets) {
            if (item is ImageTextSnippetDataType33 && item.isSelected == true) {
                withContext(Dispatchers.Main) {
                    model.onImageTextSnippetType33Clicked(
                        item
                    )
                }
            }
        }

        // Clearing the overlay and publishing the list happen in one main-thread block.
        withContext(Dispatchers.Main) {
            model.overlayData.height = 0
            model.nitroOverlayLd.value = model.overlayData
            model.curatedListRvLd.value = snippets
        }
    }

    /**
     * Null data or snippet data of another type publishes nothing, so the overlay keeps the height
     * it had.
     */
    suspend fun handleEmptyData(data: SnippetResponseData?) {
        (data?.snippetData as? EmptyViewDataType1)?.let {
            withContext(Dispatchers.Main) {
                overlayData.height = 0
                nitroOverlayLd.value = overlayData
                emptyViewLD.value = it
            }
        }
    }

    fun fetchInitialData() {
        val model = this@MembershipHomeViewModel
        overlayData.height = 3
        nitroOverlayLd.postValue(overlayData)

        // The exception handler is not a suspend context, so it launches a new coroutine on this
        // scope to run doOnError for any failure in the fetch or its handling.
        launch(CoroutineExceptionHandler { _, _ -> model.launch { model.doOnError() } }) {
            withContext(Dispatchers.IO) {
                // Both the network call and handleResult start on IO; handleResult's helpers
                // switch to Main for each setValue.
                model.handleResult(model.fetcher.apiService.fetchPurchaseDetails(model.extraParams))
            }
        }
    }

    override fun onFooterButtonClicked(buttonData: ButtonData) {
        if (buttonData.clickAction?.actionData is DeeplinkActionData) {
            val url =
                (buttonData.clickAction?.actionData as DeeplinkActionData).url
            val uri = Uri.parse(url)
            // A deeplink whose host is change_location sets changeLocation to true; every other
            // deeplink, a non-deeplink action, or a null action goes to the provider.
            if (uri.host == "change_location") {
                synchronized(changeLocation) {
                    changeLocation.postValue(true)
                    (changeLocation as Object).notify()
                }
            } else {
                snippetInteractionProvider.handleClickActionEvent(
                    buttonData.clickAction?.actionData
                )
            }
        } else {
            snippetInteractionProvider.handleClickActionEvent(
                buttonData.clickAction?.actionData
            )
        }
    }

    class Factory(
        val fetcher: MembershipDataFetcher,
        val extraParams: HashMap<String, Any>,
        val snippetInteractionProvider: BaseSnippetInteractionProvider
    ) : ViewModelProvider.Factory {

        /**
         * The cast is unchecked: a MembershipHomeViewModel is returned whatever class is
         * requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(clazz: Class<T>): T {
            return MembershipHomeViewModel(fetcher, extraParams, snippetInteractionProvider) as T
        }
    }
}
