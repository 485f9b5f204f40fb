/*
 * Player contract that also exposes the video data, which the autoplay selector reads to decide
 * whether an item qualifies.
 */
package com.elnenor.uikit.video.utils

import com.elnenor.uikit.utils.rv.viewrenderer.ViewHolderActions
import com.elnenor.uikit.video.data.BaseVideoData
import videoplayer.ViewContainer

interface ToroVideoPlayer : ViewContainer, ViewHolderActions {
    fun getVideoData(): BaseVideoData?
}
