/*
 * Chooses at most one player to autoplay in a container: the most visible item whose data has
 * autoplay set to 1 or is already playing. Items that are not ToroVideoPlayer have no data, so
 * they are never picked.
 */
package com.elnenor.uikit.video.utils

import com.elnenor.uikit.video.toro.widget.Container
import videoplayer.ItemSelector
import videoplayer.ViewContainer
import videoplayer.ViewUtils

class VideoAutoplaySelector {
    companion object {
        val autoplaySelector: ItemSelector = object : ItemSelector {
            override fun select(
                container: Container, items: List<ViewContainer>
            ): Collection<ViewContainer?> {
                if (items.isEmpty()) return emptyList()
                var selectedItem: ViewContainer? = null
                var maxVisibleFraction = 0f

                for (it in items) {
                    val visibleFraction = ViewUtils.visibleFractionOf(it, container)
                    val videoData = (it as? ToroVideoPlayer)?.getVideoData()

                    // A strict greater-than keeps the earlier item on a tie, and an item with
                    // fraction 0 can never win because the maximum starts at 0.
                    if (visibleFraction > maxVisibleFraction && ((videoData?.snippetVideoConfig?.autoplay == 1) || videoData?.isPlaying == true)) {
                        maxVisibleFraction = visibleFraction
                        selectedItem = it
                    }
                }

                return selectedItem?.let { listOf(it) } ?: emptyList()
            }
        }
    }
}
