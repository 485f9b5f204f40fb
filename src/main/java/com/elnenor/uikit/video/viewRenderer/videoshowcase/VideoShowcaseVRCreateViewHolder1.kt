/*
 * Adapts a VideoShowcaseVH into an Int supplier that returns its bindingAdapterPosition fresh on
 * each call.
 */
package com.elnenor.uikit.video.viewRenderer.videoshowcase

internal class VideoShowcaseVRCreateViewHolder1(
    private val viewHolder: VideoShowcaseVH
) : () -> Int {

    override fun invoke(): Int {
        return viewHolder.bindingAdapterPosition
    }
}
