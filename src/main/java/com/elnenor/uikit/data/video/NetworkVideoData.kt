/*
 * Describes a video snippet read from JSON: the URL, id, title, thumbnail, share data,
 * time-dependent sections and two player configs, on top of the base tracking fields. setFrom
 * copies another instance's fields into this one and then lets the base class take over its
 * tracking data.
 */
package com.elnenor.uikit.data.video

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.video.timeDependant.VideoTimeDependantSection
import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class NetworkVideoData : BaseTrackingData() {
    companion object {
        /**
         * Equals 9/16 and is used for aspectRatio whenever the JSON gives no value.
         */
        const val DEFAULT_ASPECT_RATIO = 0.5625f
    }
    @SerializedName("thumb")
    @Expose
    open var thumbnail: VideoThumbnailData? = null

    @SerializedName("time_dependent_data")
    @Expose
    open var timeDependantSectionArr: ArrayList<VideoTimeDependantSection>? = null

    @SerializedName("title")
    @Expose
    open var title: TextData? = null

    @SerializedName("url")
    @Expose
    open var url: String? = null

    @SerializedName("id")
    @Expose
    open var id: String? = null

    @SerializedName("aspect_ratio")
    @Expose
    open var aspectRatio: Float = DEFAULT_ASPECT_RATIO

    @SerializedName("share_data")
    @Expose
    open var shareData: ShareData? = null

    /**
     * Starts as a fresh VideoConfig, so it is non-null unless the JSON sets it to null or setFrom
     * copies a null.
     */
    @SerializedName("config")
    @Expose
    open var fullScreenVideoConfig: VideoConfig? = VideoConfig()

    @SerializedName("snippet_config")
    @Expose
    open var snippetVideoConfig: VideoConfig? = VideoConfig()

    /**
     * Assigns references, not copies, so both objects share the same thumbnail, configs and
     * section list. Title is not copied and keeps its current value.
     */
    open fun setFrom(data: NetworkVideoData) {
        id = data.id
        url = data.url
        thumbnail = data.thumbnail
        aspectRatio = data.aspectRatio
        shareData = data.shareData
        fullScreenVideoConfig = data.fullScreenVideoConfig
        snippetVideoConfig = data.snippetVideoConfig
        timeDependantSectionArr = data.timeDependantSectionArr
        extractAndSaveBaseTrackingData(data)
    }
}
