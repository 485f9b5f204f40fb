package com.elnenor.uikit.video.toro.media

import java.io.Serializable

/**
 * Where a video stands: the window to resume in (-1 for none, so playback starts afresh) and the
 * position in it, in milliseconds.
 */
class PlaybackInfo @JvmOverloads constructor(
    @JvmField var resumeWindow: Int = -1,
    var position: Long = 0L
) : Serializable
