/*
 * Runs a multi-page safety-info flow: the base class fetches data through fetchDataFromRepo, and
 * handleResult turns the items into pages in the backend's order. showNextPage saves the current
 * page's input to the backend and moves forward only when the save reports "success".
 * onPreviousPageShown steps back without any backend call. currentPageIndex and currentPage are
 * always updated together, because each page is looked up by index in pageOrder.
 */
package com.elnenor.fitsosports.membership.safetyinfo.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elnenor.fitsosports.baseClasses.BaseApiVM
import com.elnenor.fitsosports.membership.safetyinfo.SafetyPageType
import com.elnenor.fitsosports.membership.safetyinfo.data.SafetyInfoData
import com.elnenor.fitsosports.membership.safetyinfo.data.SafetyInfoPageData
import com.elnenor.fitsosports.membership.safetyinfo.repository.SafetyInfoRepo
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.data.action.APICallMultiActionResponse
import com.elnenor.uikit.overlay.NitroOverlayData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Snippet interaction calls are delegated to snippetInteractionProvider, and extraParams is the
 * base of every save request.
 */
class SafetyInfoActivityVM(
    val repo: SafetyInfoRepo,
    val extraParams: HashMap<String, Any>,
    val userId: String,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
) : BaseApiVM<SafetyInfoData>(), BaseSnippetInteractionProvider by snippetInteractionProvider {

    companion object {
        /**
         * Keys that cacheDataOnBackend adds on top of extraParams.
         */
        const val PAGE_INDEX = "page_index"
        const val DATA = "data"
    }

    /**
     * Position in pageOrder. It starts at 0 and is replaced by the response's pageIndex in
     * handleResult.
     */
    var currentPageIndex = 0

    val currentPage = MutableStateFlow<SafetyPageType?>(null)
    /**
     * Only the three known type strings are kept, so pageOrder can be shorter than the response
     * list. A repeated type overwrites its map entry but is added to pageOrder again.
     */
    val safetyInfoData = mutableMapOf<SafetyPageType, SafetyInfoPageData>()
    val pageOrder = mutableListOf<SafetyPageType>()
    val cachedDataResponseLd = MutableLiveData<APICallMultiActionResponse>()
    val fragmentNitroOverlay = MutableLiveData<NitroOverlayData>()

    fun canNavigateBack(): Boolean {
        // Only an explicit false blocks going back. A missing page, or a null flag, allows it.
        val pageData = safetyInfoData[currentPage.value]
        return pageData?.canNavigateBack != false
    }

    override suspend fun fetchDataFromRepo(): SafetyInfoData? {
        return repo.fetchInitialData(
            userId = userId
        )
    }

    fun onPreviousPageShown() {
        val pageIndex = currentPageIndex
        // On the first page (index 0) this does nothing.
        if (pageIndex - 1 < 0) {
            return
        }
        currentPageIndex = pageIndex - 1
        currentPage.value = pageOrder[currentPageIndex]
    }

    fun showNextPage(data: HashMap<String, Any>) {
        // The finally block resets the overlay with getNitroOverlayData(0), even when the save
        // throws.
        fragmentNitroOverlay.value = getNitroOverlayData(3)
        launch(exceptionHandler) {
            withContext(Dispatchers.Default) {
                try {
                    val pageType = currentPage.value
                    // With no current page, nothing is saved and the page does not advance.
                    if (pageType != null && cacheDataOnBackend(pageType, data)) {
                        val nextIndex = currentPageIndex + 1
                        // On the last page, a successful save leaves the index unchanged.
                        if (nextIndex < pageOrder.size) {
                            currentPageIndex = nextIndex
                            currentPage.value = pageOrder[nextIndex]
                        }
                    }
                } finally {
                    fragmentNitroOverlay.postValue(getNitroOverlayData(0))
                }
            }
        }
    }

    // Sends the entered page data along with the current page index; returns whether the backend accepted it.
    internal suspend fun cacheDataOnBackend(pageType: SafetyPageType, data: HashMap<String, Any>): Boolean {
        // A copy is used so that extraParams itself is never changed. For example, {a=1} at index
        // 2 becomes {a=1, page_index=2, data=...}. Any existing page_index or data entries are
        // overwritten.
        val params = HashMap<String, Any>(extraParams)
        params[PAGE_INDEX] = currentPageIndex
        params[DATA] = data
        val response = repo.service.saveMedical(params)
        // A null response counts as failure and shows no toast. A non-null response is always
        // posted, whatever its status.
        return if (response != null) {
            cachedDataResponseLd.postValue(response)
            // The status must equal "success" exactly, and a failure toast appears only if the
            // message is not blank.
            if (response.status != "success") {
                val message = response.message
                if (!message.isNullOrBlank()) {
                    showToastLd.postValue(message)
                }
            }
            response.status == "success"
        } else {
            false
        }
    }

    override suspend fun handleResult(data: SafetyInfoData?) {
        if (data == null) {
            doOnError()
            return
        }
        data.safetyInfo.orEmpty().forEach { item ->
            when (item.pageData?.type) {
                "declaration" -> {
                    safetyInfoData[SafetyPageType.DECLARATION] = item
                    pageOrder.add(SafetyPageType.DECLARATION)
                }
                "consent_form" -> {
                    safetyInfoData[SafetyPageType.CONSENT_FORM] = item
                    pageOrder.add(SafetyPageType.CONSENT_FORM)
                }
                "emergency_contact" -> {
                    safetyInfoData[SafetyPageType.EMERGENCY_CONTACT] = item
                    pageOrder.add(SafetyPageType.EMERGENCY_CONTACT)
                }
            }
        }
        // If pageIndex is out of range, getOrNull leaves currentPage null, so neither navigation
        // method can move.
        currentPageIndex = data.pageIndex ?: 0
        withContext(Dispatchers.Main) {
            currentPage.value = pageOrder.getOrNull(currentPageIndex)
        }
        // This is the activity-level overlay, which is separate from fragmentNitroOverlay.
        nitroOverlayLd.postValue(getNitroOverlayData(0))
    }

    class SafetyInfoActivityVMFactory(
        private val repo: SafetyInfoRepo,
        val extraParams: HashMap<String, Any>,
        val userId: String,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds the view model from the stored arguments whatever modelClass is requested.
            return SafetyInfoActivityVM(
                repo = repo,
                extraParams = extraParams,
                userId = userId,
                snippetInteractionProvider = snippetInteractionProvider
            ) as T
        }
    }
}
