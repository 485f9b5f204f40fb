package com.elnenor.uikit.organisms.snippets.helper

/** A [ZLifecycleObserver] that also tells its snippets when the page is reloaded. */
class ZLifecycleEventHandlerWithRefreshProvider : ZLifecycleObserver() {

    /** A pull to refresh starts the page over: snippets reset their state. */
    fun setPullToRefresh(isPullToRefresh: Boolean) {
        if (isPullToRefresh) dispatch { it.onReset() }
    }

    /** Refreshing resets the snippets; the end of a refresh lets them start again. */
    fun setRefreshing(isRefreshing: Boolean) {
        if (isRefreshing) dispatch { it.onReset() } else dispatch { it.onRefresh() }
    }
}
