/*
 * Loads the next page of bookings for the view model and merges it into its per-filter lists. It
 * sends the page size, filter and stored postback params to the repository, then updates the
 * overlay. On success it updates paging state, colours the items, saves them and pushes an adapter
 * update only if the filter is unchanged. It then notifies the provider's monitor and marks
 * load-more finished. Errors go to handleException.
 */
package com.elnenor.fitsosports.bookingsList.viewModel

import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.bookingsList.data.BookingsListData
import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.organisms.snippets.filter.AdapterUpdateDataProvider
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import kotlin.collections.z_2

internal suspend fun UserBookingsVM.getMoreBookings() {
    val params: HashMap<String, Any?> = HashMap()
    params["count"] = 10
    params["filter_id"] = filterId
    params["postback_params"] = postBackParam
    // The filter as it was at request time; after the suspending call it is checked against the
    // current filter, so a page for a filter that was left is saved but not shown.
    val filterId = filterId.toString()
    val resource: Resource<BookingsListData> = repository.getUserBookings(params)
    nitroOverlayLd.j(getNitroOverlayData(0))
    when (resource.status) {
        Resource.Status.SUCCESS -> {
            // The lock must be held here because notify() below throws
            // IllegalMonitorStateException without it.
            synchronized(adapterUpdateDataProvider) {
                hasMore = resource.data?.hasMore ?: false
                hasMoreList[filterId] = hasMore
                postBackParam = resource.data?.postBackParams
                val updatedList: MutableList<UniversalRvData> =
                    z_2.D(SnippetCurator.convertSnippetListTo(resource.data?.pastList?.results))
                // Every item gets the page's background colour, or the view model's default when
                // the page has none.
                updatedList.forEach {
                    (it as? BackgroundColorProvider)?.bgColor =
                        resource.data?.pastList?.bgColor?:bgColor
                }
                saveInList(updatedList, filterId)
                if(filterId == this.filterId){
                    // Needs pastBookingList to be non-empty, because it reads its last element.
                    adapterUpdateDataProvider.j(
                        AdapterUpdateDataProvider(updatedList,pastBookingList[pastBookingList.size-1],0))
                }

                (adapterUpdateDataProvider as Object).notify()
                mergeFilterBookings()
                loadMoreRequestState.j(UniversalAdapter.LoadMoreRequestState.FINISHED)
            }
        }
        Resource.Status.LOADING -> {
        }
        Resource.Status.ERROR -> {
            handleException()
            loadMoreRequestState.j(UniversalAdapter.LoadMoreRequestState.ERROR)
        }
        else -> handleException()
    }
}
