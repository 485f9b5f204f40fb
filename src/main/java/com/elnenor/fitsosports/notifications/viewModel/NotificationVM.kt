/*
 * Backs a paged notification inbox. getNotifications, refreshList and getMoreNotification each set
 * requestType and call load. load fetches a page from the repo, rebuilds the private loaded list,
 * and publishes a copy of it together with the unread count. Marking an item read changes the
 * loaded items and the count at once, then sends the request to the repo.
 */
package com.elnenor.fitsosports.notifications.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.newbooking.booking.RequestType
import com.elnenor.fitsosports.notifications.data.NotificationContent
import com.elnenor.fitsosports.notifications.repo.NotificationRepo
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.overlay.NitroOverlayData
import kotlinx.coroutines.launch

/**
 * The notifications inbox: pages of [pageCount] from v1/notification/getNotificationsForUser,
 * read marking (single or all) and the count of unread items the mark-all button depends on.
 */
class NotificationVM(
    private val repo: NotificationRepo,
    interactionProvider: BaseSnippetInteractionProvider
) : ViewModel(), BaseSnippetInteractionProvider by interactionProvider {

    val pageCount = 20
    /**
     * Observers read this to tell a first load, a pull-to-refresh and a load-more apart; only the
     * three entry methods set it.
     */
    var requestType = RequestType.NORMAL
        private set

    /** The whole list loaded so far; a page that brings nothing new is not published, which ends paging. */
    val notificationList = MutableLiveData<ArrayList<NotificationContent>>()
    val nitroOverlayLd = MutableLiveData<NitroOverlayData>()
    val currentlyUnreadNotificationCount = MutableLiveData<Int>()

    /**
     * This list holds all pages. The published lists are shallow copies, so marking an item read
     * here also changes that same item in lists already published.
     */
    private val loaded = ArrayList<NotificationContent>()

    /**
     * The height value tells the overlay states apart: 3 when getNotifications starts, 0 after any
     * successful page, and 1 when a page at start 0 fails.
     */
    private fun overlay(height: Int) = NitroOverlayData().apply {
        overlayType = 1
        topMargin = R.layout.shimmer_home
        this.height = height
    }

    fun getNotifications() {
        requestType = RequestType.NORMAL
        nitroOverlayLd.value = overlay(3)
        load(0)
    }

    fun refreshList() {
        requestType = RequestType.PULL_TO_REFRESH
        load(0)
    }

    fun getMoreNotification(start: Int) {
        requestType = RequestType.LOAD_MORE
        load(start)
    }

    private fun load(start: Int) {
        viewModelScope.launch {
            val resource = repo.getNotification(start, pageCount)
            if (resource.status == Resource.Status.SUCCESS) {
                val page = resource.data?.results ?: arrayListOf()
                // A start of 0 replaces the list, so a refresh drops stale items; any other start
                // appends to it.
                if (start == 0) loaded.clear()
                loaded.addAll(page)
                nitroOverlayLd.value = overlay(0)
                if (start == 0 || page.isNotEmpty()) notificationList.value = ArrayList(loaded)
                // Items whose isRead is null count as unread, since only true is excluded.
                currentlyUnreadNotificationCount.value = loaded.count { it.isRead != true }
            } else if (start == 0) {
                nitroOverlayLd.value = overlay(1)
            }
        }
    }

    fun markReadNotification(notificationId: String) {
        // An unknown id changes no item, but the count is still recomputed and the request is
        // still sent.
        loaded.firstOrNull { it.notificationId == notificationId }?.isRead = true
        currentlyUnreadNotificationCount.value = loaded.count { it.isRead != true }
        viewModelScope.launch {
            repo.markNotificationRead(notificationId, true, null)
        }
    }

    /** Marks everything read on the server; the given items are marked read locally. */
    fun markAllReadNotification(items: List<NotificationContent>) {
        (items + loaded).forEach { it.isRead = true }
        // The count is set to 0 outright rather than counted, since every loaded item was just
        // marked read.
        currentlyUnreadNotificationCount.value = 0
        viewModelScope.launch {
            repo.markNotificationRead(null, true, true)
        }
    }

    /**
     * Builds a NotificationVM whatever modelClass is asked for; the unchecked cast fails at the
     * call site if another class is requested.
     */
    class Factory(
        private val repo: NotificationRepo,
        private val interactionProvider: BaseSnippetInteractionProvider
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            NotificationVM(repo, interactionProvider) as T
    }
}
