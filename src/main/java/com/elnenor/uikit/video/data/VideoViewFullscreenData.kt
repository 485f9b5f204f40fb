/*
 * Lets video data carry a serializable fullscreen flag for its view.
 */
package com.elnenor.uikit.video.data

import java.io.Serializable

interface VideoViewFullscreenData : Serializable {
    var isFullscreen: Boolean
}
