// Stands in for the outside video-player library (Toro-style player on ExoPlayer): what a video item reports for an impression.
package videosession

interface VideoSession {
    fun getVideoItemIndex(): String
    fun getVideoResID(): String
    fun getVideoUrl(): String
    fun getVideoScreenType(): Int
}
