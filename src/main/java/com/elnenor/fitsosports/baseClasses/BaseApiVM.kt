/*
 * View model base that loads a page of data off the main thread and drives overlay, toast and
 * tracking LiveData from the result. fetchInitialData records the request type and posts the
 * loading overlay. On the IO dispatcher it then calls fetchDataFromRepo, posts tracking when the
 * result is a PageEvent, and passes the result to handleResult. Coroutines run in viewModelScope
 * with exceptionHandler, which reports failures and switches the overlay to its error state.
 */
package com.elnenor.fitsosports.baseClasses

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.newbooking.booking.RequestType
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.AppResources

import tracking.PageEvent

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseApiVM<T> : ViewModel(), CoroutineScope {

    private val overlayData: NitroOverlayData = NitroOverlayData().apply {
        data?.type = 1
        overlayType = 1
        topMargin = R.layout.shimmer_home
    }

    val nitroOverlayLd =
        MutableLiveData<NitroOverlayData>()

    val showToastLd = MutableLiveData<String>()

    val trackingLd = MutableLiveData<PageEvent>()

    override val coroutineContext: CoroutineContext =
        viewModelScope.coroutineContext

    var fetchType = RequestType.NORMAL

    val exceptionHandler: CoroutineExceptionHandler = CoroutineErrorHandler(this)

    open fun getOverlayFromState(state: Resource.Status): NitroOverlayData? {
        // Load-more requests always get state 0, so paging never shows the loading or error
        // overlay. Otherwise LOADING maps to 3, ERROR to 1 and every other status to 0.
        if (fetchType == RequestType.LOAD_MORE) return getNitroOverlayData(0)

        return when (state) {
            Resource.Status.LOADING -> getNitroOverlayData(3)
            Resource.Status.ERROR -> getNitroOverlayData(1)
            Resource.Status.SUCCESS -> getNitroOverlayData(0)
            else -> getNitroOverlayData(0)
        }
    }

    fun fetchInitialData(fetchType: RequestType = RequestType.NORMAL) {
        this.fetchType = fetchType
        // postValue lets this be called from any thread.
        nitroOverlayLd.postValue(getOverlayFromState(Resource.Status.LOADING))

        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                val fetchedData = fetchDataFromRepo()
                (fetchedData as? PageEvent)?.apply {
                    postTrackingData(this)
                }
                // This runs on the IO dispatcher, so implementations must switch to Main before
                // setting LiveData values directly.
                handleResult(fetchedData)
            }
        }
    }

    abstract suspend fun handleResult(data: T?)

    /**
     * called only from Io thread
     */
    abstract suspend fun fetchDataFromRepo(): T?

    suspend fun doOnError() {
        // setValue in doOnErrorMain needs the main thread, hence the switch.
        withContext(Dispatchers.Main) {
            doOnErrorMain()
        }
    }

    open fun postTrackingData(trackingData: PageEvent) {
        // posting tracking data only for one time and for normal page loads
        if (trackingLd.value == null && fetchType != RequestType.LOAD_MORE) {
            trackingLd.postValue(trackingData)
        }
    }

    fun doOnErrorMain() {
        nitroOverlayLd.value = getOverlayFromState(Resource.Status.ERROR)
    }

    fun showFailure() {
        nitroOverlayLd.value = getNitroOverlayData(0)
        showToastLd.value = AppResources.getString(R.string.something_went_wrong)
    }

    fun showLoading() {
        nitroOverlayLd.value = getNitroOverlayData(2)
    }

    /**
     * Each call changes and returns the same overlayData object, so a reference obtained earlier
     * also shows the new state. For example, calling getNitroOverlayData(2) and then
     * getNitroOverlayData(0) leaves both results with height 0.
     */
    fun getNitroOverlayData(state: Int): NitroOverlayData =
        overlayData.apply {
            this.height = state
        }
}
