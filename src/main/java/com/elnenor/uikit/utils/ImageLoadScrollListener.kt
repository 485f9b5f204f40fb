/*
 * Wraps a RecyclerView scroll listener so that image loading follows the scroll state. Idle always
 * resumes image requests. Dragging and settling either resume them or call FImageLoader.clear,
 * depending on the two flags. Every event is then forwarded to the optional delegate.
 */
package com.elnenor.uikit.utils

import androidx.recyclerview.widget.RecyclerView
import com.elnenor.commons.imageLoader.FImageLoader
import com.elnenor.commons.imageLoader.getRequestManager

class ImageLoadScrollListener(
    private val loadOnDragging: Boolean,
    private val loadOnSettling: Boolean,
    val delegate: RecyclerView.OnScrollListener?
) : RecyclerView.OnScrollListener() {
    /**
     * Records whether requests were last resumed. It starts false, so a drag or settle state with
     * loading off calls clear only after some state has set this flag.
     */
    private var imagesLoaded = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // Idle always resumes loading and sets the flag, whatever the settings are.
                if (!FImageLoader.isViewDestroyed(recyclerView)) {
                    recyclerView.getRequestManager().resumeRequests()
                }
                imagesLoaded = true
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                if (loadOnDragging) {
                    // resumeRequests() is only called on a view that is not destroyed, but the flag
                    // is still set.
                    if (!FImageLoader.isViewDestroyed(recyclerView)) {
                        recyclerView.getRequestManager().resumeRequests()
                    }
                    imagesLoaded = true
                } else if (imagesLoaded) {
                    // Resetting the flag means repeated non-loading states call clear once. Clear
                    // runs again only after idle or a loading state sets the flag again.
                    FImageLoader.clear(recyclerView)
                    imagesLoaded = false
                }
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                if (loadOnSettling) {
                    if (!FImageLoader.isViewDestroyed(recyclerView)) {
                        recyclerView.getRequestManager().resumeRequests()
                    }
                    imagesLoaded = true
                } else if (imagesLoaded) {
                    FImageLoader.clear(recyclerView)
                    imagesLoaded = false
                }
            }
        }

        // The delegate always sees the state after this listener has acted on it.
        delegate?.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        delegate?.onScrolled(recyclerView, dx, dy)
    }

    companion object
}
