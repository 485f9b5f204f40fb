/*
 * A view-model base that publishes a response of type T to LiveData for a recycler screen: footer,
 * header, list items, overlay and load-more state. handleResult hands any BookingsResponse to a
 * BookingDataHolderImpl delegate, then sends a non-null result to doOnSuccess and a null one to
 * doOnError. The delegate also supplies the request body map and the has-more flag. A load-more
 * request reruns fetchInitialData with RequestType.LOAD_MORE, and getOverlayFromState mirrors each
 * status into loadMoreStateLd while fetchType is LOAD_MORE. Subclasses supply getCuratedRvData.
 */
package com.elnenor.fitsosports.baseClasses

import androidx.lifecycle.MutableLiveData
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.bookings.BookingsResponse
import com.elnenor.fitsosports.newbooking.booking.BookingDataHolder
import com.elnenor.fitsosports.newbooking.booking.BookingDataHolderImpl
import com.elnenor.fitsosports.newbooking.booking.RequestType
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import app.overlay.GarraniaLoadMoreHelper
import app.snippet.data.FooterDataProvider
import app.snippet.data.HeaderTypeProvider
import app.snippet.data.HeaderSnippetData
import footer.FooterData
import ui.callbacks.AdapterRefreshListener
import ui.callbacks.IdentifiableItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseRvVM<T : FooterDataProvider> : BaseApiVM<T>(), BookingDataHolder,
    GarraniaLoadMoreHelper where T : HeaderTypeProvider {

    /**
     * Holds the stored booking response state read by fetchRequestBodyMap and getLoadMore.
     */
    private val delegate = BookingDataHolderImpl()

    val curatedListRvLd = MutableLiveData<List<UniversalRvData>>()
    val footerData = MutableLiveData<FooterData?>()
    val headerData = MutableLiveData<HeaderSnippetData?>()
    val updateProcessorLd = MutableLiveData<AdapterRefreshListener?>()
    val smoothScrollLd = MutableLiveData<IdentifiableItem?>()
    val loadMoreStateLd = MutableLiveData<UniversalAdapter.LoadMoreRequestState>()




    /**
     * Each assignment switches to Dispatchers.Main because LiveData value must be set on the main
     * thread. The footer is set even when null, while the header is set only when non-null, so a
     * null header leaves the previous one shown.
     */
    open suspend fun doOnSuccess(baseResponse : T) {
        baseResponse.getFooterData().let {
            withContext(Dispatchers.Main) {
                footerData.value = it
            }
        }
        baseResponse.getHeaderTypeInterface()?.let {
            withContext(Dispatchers.Main) {
                headerData.value = it
            }
        }
        // getCuratedRvData runs on the caller's dispatcher; only publishing the result moves to
        // Main.
        getCuratedRvData(baseResponse).let {
            withContext(Dispatchers.Main) {
                loadMoreStateLd.value = UniversalAdapter.LoadMoreRequestState.FINISHED
                curatedListRvLd.value = it
                // For a LOAD_MORE fetch this call also posts FINISHED again through
                // getOverlayFromState.
                nitroOverlayLd.value = getOverlayFromState(Resource.Status.SUCCESS)
            }
        }
    }

    abstract suspend fun getCuratedRvData(baseResponse: T): List<UniversalRvData>

    /**
     * Uses postValue, so it can be called off the main thread. The side effect applies only to
     * LOAD_MORE; the returned overlay always comes from the superclass.
     */
    override fun getOverlayFromState(state: Resource.Status): NitroOverlayData? {
        if(fetchType == RequestType.LOAD_MORE){
            when(state){
                Resource.Status.LOADING -> {
                    loadMoreStateLd.postValue(UniversalAdapter.LoadMoreRequestState.STARTED)
                }
                Resource.Status.SUCCESS -> {
                    loadMoreStateLd.postValue(UniversalAdapter.LoadMoreRequestState.FINISHED)
                }
                Resource.Status.ERROR -> {
                    loadMoreStateLd.postValue(UniversalAdapter.LoadMoreRequestState.ERROR)
                }
                else -> {
                    loadMoreStateLd.postValue(UniversalAdapter.LoadMoreRequestState.FINISHED)
                }
            }
        }
        return super.getOverlayFromState(state)
    }

    override fun handleLoadMoreRequest(extra: Any?) {
        fetchInitialData(RequestType.LOAD_MORE)
    }

    override fun getHasMore(): Boolean {
        return  getLoadMore()
    }

    override fun fetchRequestBodyMap(): HashMap<String, Any?> = delegate.fetchRequestBodyMap()

    override fun storeBaseGarraniaResponse(data: BookingsResponse) = delegate.storeBaseGarraniaResponse(data)

    override fun getLoadMore(): Boolean = delegate.getLoadMore()

    override suspend fun handleResult(res: T?) {
        // booking responses are stored in the booking data holder
        (res as? BookingsResponse)?.let {
            storeBaseGarraniaResponse(it)
        }

        if(res != null){
            doOnSuccess(res)
        } else {
            doOnError()
        }
    }
}
