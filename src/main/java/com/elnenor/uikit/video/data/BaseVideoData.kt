/*
 * Defines the contract for serializable video data: identity, media and config references,
 * playback-session counters and state flags, plus two setFrom overloads. BaseVideoDataCopier holds
 * the shared copy logic so implementations can delegate setFrom to it. It copies content fields
 * and leaves every session field untouched.
 */
package com.elnenor.uikit.video.data

import com.elnenor.uikit.data.video.NetworkVideoData
import com.elnenor.uikit.data.video.ShareData
import com.elnenor.uikit.data.video.VideoConfig
import com.elnenor.uikit.data.video.VideoThumbnailData
import com.elnenor.uikit.data.video.timeDependant.VideoTimeDependantSection
import com.elnenor.uikit.organisms.BaseTrackingData
import java.io.Serializable
import java.util.ArrayList

interface BaseVideoData : Serializable {

    /**
     * In VideoAllControlsType1Data this zeroes the five time totals and leaves the flags as they
     * are.
     */
    fun clearVideoSession()

    var id: String?

    var url: String?

    var thumbnail: VideoThumbnailData?

    var thumbBackgroundColor: Int?

    var aspectRatio: Float

    var totalBufferTime: Long

    var totalWatchTime: Long

    var startWatchTime: Long

    var endWatchTime: Long

    var totalSeekTime: Long

    var isPlaying: Boolean

    var isPaused: Boolean

    var timeDependantSectionArr: ArrayList<VideoTimeDependantSection>?

    var baseTrackingData: BaseTrackingData?

    var isAutoPlayTracked: Boolean

    var shareData: ShareData?

    var fullScreenVideoConfig: VideoConfig?

    var snippetVideoConfig: VideoConfig?

    fun setFrom(data: NetworkVideoData?)

    fun setFrom(data: BaseVideoData?)

    /**
     * Both copies assign references, so the target shares the source's section list, thumbnail and
     * config objects. Neither copy touches the timing counters, isPlaying, isPaused or
     * isAutoPlayTracked, and a null source leaves the target unchanged.
     */
    object BaseVideoDataCopier {
        fun copyFromNetwork(target: BaseVideoData, source: NetworkVideoData?) {
            source ?: return
            target.id = source.id
            target.url = source.url
            target.thumbnail = source.thumbnail
            target.aspectRatio = source.aspectRatio
            target.timeDependantSectionArr = source.timeDependantSectionArr
            target.shareData = source.shareData
            target.fullScreenVideoConfig = source.fullScreenVideoConfig
            target.snippetVideoConfig = source.snippetVideoConfig
            // The network source object itself becomes the tracking data, whereas copyFromBase
            // copies the source's field; thumbBackgroundColor is not copied from a network source.
            target.baseTrackingData = source
        }

        fun copyFromBase(target: BaseVideoData, source: BaseVideoData?) {
            source ?: return
            target.id = source.id
            target.url = source.url
            target.thumbnail = source.thumbnail
            target.aspectRatio = source.aspectRatio
            target.timeDependantSectionArr = source.timeDependantSectionArr
            target.shareData = source.shareData
            target.fullScreenVideoConfig = source.fullScreenVideoConfig
            target.snippetVideoConfig = source.snippetVideoConfig
            target.thumbBackgroundColor = source.thumbBackgroundColor
            target.baseTrackingData = source.baseTrackingData
        }
    }
}
