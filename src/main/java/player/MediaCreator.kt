/*
 * Supplies a context, new SimpleExoPlayer instances, and media sources for a uri with an optional
 * extension hint.
 */
package player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource

interface MediaCreator {
    fun getContext(): Context
    fun createPlayer(): SimpleExoPlayer
    fun createMediaSource(uri: Uri, extension: String?): MediaSource
}
