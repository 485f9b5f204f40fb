/*
 * T is contravariant, so a listener for a broader video data type can serve a narrower one.
 */
package app.video.controls

import com.elnenor.uikit.video.data.BaseVideoData
import com.elnenor.uikit.video.toro.media.PlaybackInfo

interface PlaybackInfoListener<in T : BaseVideoData?> {
    fun onPlaybackInfoUpdated(
        data: T,
        playbackInfo: PlaybackInfo?,
    )

    fun isReady(): Boolean
}
