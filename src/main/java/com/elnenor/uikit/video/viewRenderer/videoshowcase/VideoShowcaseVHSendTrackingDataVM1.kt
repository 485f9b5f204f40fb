/*
 * Adapts a VideoShowcaseVH into a Boolean supplier that reports whether it is playing.
 */
package com.elnenor.uikit.video.viewRenderer.videoshowcase

internal class VideoShowcaseVHSendTrackingDataVM1(
    private val holder: VideoShowcaseVH
) : () -> Boolean {

    override fun invoke(): Boolean {
        return holder.isPlaying()
    }
}
