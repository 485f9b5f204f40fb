/*
 * Holds the state of one video item in a recycler list: its source, playback flags, per-session
 * watch timings, display options and spacing, and a one-time impression report. Both secondary
 * constructors fill fields through setFrom, which hands the work to the shared BaseVideoDataCopier
 * for either network data or another BaseVideoData. Impression tracking runs through shouldTrack
 * and trackImpression: the latter stores the list position, sets isTracked so shouldTrack turns
 * false, and then calls trackVideoImpression. clearVideoSession zeroes the five timing counters.
 */
package com.elnenor.uikit.video.data

import com.elnenor.uikit.data.video.NetworkVideoData
import com.elnenor.uikit.data.video.ShareData
import com.elnenor.uikit.data.video.VideoConfig
import com.elnenor.uikit.data.video.VideoThumbnailData
import com.elnenor.uikit.data.video.timeDependant.VideoTimeDependantSection
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.adapter.Trackable
import uikitsetup.UiKitProvider
import videosession.VideoSession
import java.io.Serializable
import java.util.ArrayList

open class VideoSelectiveControlsType1Data() : Serializable, UniversalRvData,
    BaseVideoData,
    VideoViewStrokeData,
    VideoViewFullscreenData,
    SpacingConfigurationHolder,
    VideoSession,
    Trackable {

    override var id: String? = null
    override var url: String? = null
    override var isPlaying: Boolean = false
    override var isPaused: Boolean = false
    override var isFullscreen: Boolean = false
    override var isAutoPlayTracked: Boolean = false
    /**
     * These five Long timing fields are the session counters that clearVideoSession resets
     * together, so a new counter must be added there too.
     */
    override var totalBufferTime: Long = 0
    override var totalWatchTime: Long = 0
    override var startWatchTime: Long = 0
    override var endWatchTime: Long = 0
    override var totalSeekTime: Long = 0
    override var thumbBackgroundColor: Int? = null
    override var baseTrackingData: BaseTrackingData? = null

    open var resId: Int = 0

    /**
     * The float divisor makes this a float division, giving 0.5625; with two ints, 9 / 16 would
     * give 0.
     */
    override var aspectRatio: Float = 9 / 16f

    override var spacingConfiguration: SpacingConfiguration? = null

    override var snippetVideoConfig: VideoConfig? = null

    override var makeCornersRounded: Boolean = true

    override var showStroke: Boolean = false

    override var thumbnail: VideoThumbnailData? = null

    override var fullScreenVideoConfig: VideoConfig? = null

    override var timeDependantSectionArr: ArrayList<VideoTimeDependantSection>? = null

    override var shareData: ShareData? = null

    /**
     * Delegating to the primary constructor first gives every field its default before setFrom
     * copies values over it.
     */
    constructor(networkVideoData: NetworkVideoData) : this() {
        setFrom(networkVideoData)
    }

    constructor(baseVideoData: BaseVideoData) : this() {
        setFrom(baseVideoData)
    }


    override fun setFrom(data: NetworkVideoData?) = BaseVideoData.BaseVideoDataCopier.copyFromNetwork(this, data)

    override fun setFrom(data: BaseVideoData?) = BaseVideoData.BaseVideoDataCopier.copyFromBase(this, data)

    override fun clearVideoSession() {
        totalBufferTime = 0
        totalWatchTime = 0
        startWatchTime = 0
        endWatchTime = 0
        totalSeekTime = 0
    }

    /**
     * Each spacing getter hands off to SpacingConfigurationHolder's own implementation, naming
     * that supertype with super<...>.
     */
    override val bottomSpacing: Int
        get() = super<SpacingConfigurationHolder>.bottomSpacing

    override val leftSpacing: Int
        get() = super<SpacingConfigurationHolder>.leftSpacing

    override val rightSpacing: Int
        get() = super<SpacingConfigurationHolder>.rightSpacing

    override val topSpacing: Int
        get() = super<SpacingConfigurationHolder>.topSpacing

    /**
     * Returns true until trackImpression has run on this instance, because that call sets
     * isTracked.
     */
    override fun shouldTrack(): Boolean {
        return !isTracked
    }

    /**
     * -1 means no list position has been recorded yet; trackImpression overwrites it.
     */
    open var itemIndex = -1

    override fun getVideoItemIndex(): String = itemIndex.toString()

    override fun getVideoResID(): String = resId.toString()

    /**
     * A null url is sent as an empty string instead of null.
     */
    override fun getVideoUrl(): String = url ?: ""

    override fun getVideoScreenType(): Int = 3

    /**
     * itemIndex is set before trackVideoImpression runs, so the report carries the new position,
     * e.g. position 4 is sent as "4" and not "-1".
     */
    override fun trackImpression(position: Int) {
        itemIndex = position
        isTracked = true
        trackVideoImpression()
    }

    open fun trackVideoImpression() {
        val videoUrl = getVideoUrl()
        val videoResID = getVideoResID()
        val videoItemIndex = getVideoItemIndex()
        val videoScreenType = getVideoScreenType()
        // With no communicator set, the ?. call sends nothing, while isTracked has already been
        // set by trackImpression.
        UiKitProvider.communicator?.onVideoImpression(
            videoResID,
            videoUrl,
            videoItemIndex,
            videoScreenType
        )
    }

    /**
     * In this class only trackImpression sets this flag to true.
     */
    var isTracked = false

}
