/*
 * Declares what a video session reports: index, resource ID, URL, screen type.
 */
package videosession

interface VideoSession {
    fun getVideoItemIndex(): String
    fun getVideoResID(): String
    fun getVideoUrl(): String
    fun getVideoScreenType(): Int
}
