/*
 * Holds the concrete data for one type-1 video with all controls, combining the base video
 * contract with stroke, fullscreen, control, marker and spacing interfaces. Every property starts
 * at a default. The secondary constructors then fill the content fields through the shared copier
 * once those defaults are set. Session counters live on the instance and are zeroed by
 * clearVideoSession.
 */
package com.elnenor.uikit.video.data

import com.elnenor.uikit.data.video.NetworkVideoData
import com.elnenor.uikit.data.video.ShareData
import com.elnenor.uikit.data.video.VideoConfig
import com.elnenor.uikit.data.video.VideoThumbnailData
import com.elnenor.uikit.data.video.timeDependant.VideoTimeDependantSection
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker2
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.io.Serializable
import java.util.ArrayList
import videocontrols.VideoControlsData

open class VideoAllControlsType1Data() : Serializable, UniversalRvData, BaseVideoData,
    VideoViewStrokeData, VideoViewFullscreenData, VideoControlsData,
    SnippetMarker2, SpacingConfigurationHolder {

    override var id: String? = null
    override var url: String? = null
    override var shareData: ShareData? = null
    override var thumbnail: VideoThumbnailData? = null
    override var thumbBackgroundColor: Int? = null
    override var snippetVideoConfig: VideoConfig? = null
    override var fullScreenVideoConfig: VideoConfig? = null
    override var isFullscreen: Boolean = false
    override var showStroke: Boolean = false
    override var makeCornersRounded: Boolean = false
    /**
     * Default used when no source sets one; copying from any non-null source overwrites it.
     */
    override var aspectRatio: Float = 0.5625f
    override var totalBufferTime: Long = 0
    override var totalWatchTime: Long = 0
    override var startWatchTime: Long = 0
    override var endWatchTime: Long = 0
    override var totalSeekTime: Long = 0
    override var isPlaying: Boolean = false
    override var isPaused: Boolean = false
    override var timeDependantSectionArr: ArrayList<VideoTimeDependantSection>? = null
    override var baseTrackingData: BaseTrackingData? = null
    override var isAutoPlayTracked: Boolean = false
    /**
     * Controls auto-hide by default; neither setFrom overload copies this, isFullscreen,
     * showStroke, makeCornersRounded or spacingConfiguration.
     */
    override var autoHideControls: Boolean = true
    override var spacingConfiguration: SpacingConfiguration? = null

    /**
     * Only the five time totals are reset; isPlaying, isPaused and isAutoPlayTracked keep their
     * values.
     */
    override fun clearVideoSession() {
        totalBufferTime = 0
        totalWatchTime = 0
        startWatchTime = 0
        endWatchTime = 0
        totalSeekTime = 0
    }

    override fun setFrom(data: NetworkVideoData?) {
        BaseVideoData.BaseVideoDataCopier.copyFromNetwork(this, data)
    }

    override fun setFrom(data: BaseVideoData?) {
        BaseVideoData.BaseVideoDataCopier.copyFromBase(this, data)
    }

    /**
     * The primary constructor's defaults apply first, then the network fields overwrite them;
     * thumbBackgroundColor stays null.
     */
    constructor(networkVideoData: NetworkVideoData) : this() {
        setFrom(networkVideoData)
    }

    /**
     * Copies content fields from another BaseVideoData, including its background color and
     * tracking data, but not its session counters or flags.
     */
    constructor(baseVideoData: BaseVideoData) : this() {
        setFrom(baseVideoData)
    }
}
