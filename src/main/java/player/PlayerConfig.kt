/*
 * Holds optional player settings and builds media sources from them. The Builder starts every
 * field as null except the media source builder, which starts as DEFAULT. DefaultMediaCreator
 * reads the load control, the meter and the source builder. DEFAULT reads the data source factory
 * and the load error policy.
 */
package player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.MimeTypes

class BaseMeter(@JvmField val bandwidthMeter: BandwidthMeter)

fun interface MediaSourceBuilder {
    fun build(context: Context, uri: Uri, extension: String?, config: PlayerConfig): MediaSource

    companion object {
        /** Progressive, HLS or SmoothStreaming, picked by ExoPlayer from the uri or the extension. */
        @JvmField
        val DEFAULT = MediaSourceBuilder { context, uri, extension, config ->
            val dataSourceFactory = config.dataSourceFactory ?: DefaultDataSourceFactory(context)
            val factory = DefaultMediaSourceFactory(dataSourceFactory)
            config.loadErrorHandlingPolicy?.let { factory.setLoadErrorHandlingPolicy(it) }
            val item = MediaItem.Builder().setUri(uri)
            // Only the extension sets a MIME type, compared in lower case: "m3u8" means HLS, and
            // "ism" or "isml" means SmoothStreaming. Any other extension, or null, leaves the type
            // unset for the factory to infer from the uri. For example, "M3U8" lowercases to
            // "m3u8" and selects HLS.
            when (extension?.lowercase()) {
                "m3u8" -> item.setMimeType(MimeTypes.APPLICATION_M3U8)
                "ism", "isml" -> item.setMimeType(MimeTypes.APPLICATION_SS)
            }
            factory.createMediaSource(item.build())
        }
    }
}

class PlayerConfig(
    @JvmField val baseMeter: BaseMeter?,
    @JvmField val loadControl: LoadControl?,
    @JvmField val mediaSourceBuilder: MediaSourceBuilder?,
    @JvmField val dataSourceFactory: DataSource.Factory?,
    @JvmField val loadErrorHandlingPolicy: LoadErrorHandlingPolicy?,
    @JvmField val networkSchedulerFactory: Any?
) {
    /** The same meter under the name the player wrapper reads. */
    @JvmField
    val meter: BaseMeter? = baseMeter

    class Builder {
        var baseMeter: BaseMeter? = null
        var loadControl: LoadControl? = null
        var mediaSourceBuilder: MediaSourceBuilder? = MediaSourceBuilder.DEFAULT
        var dataSourceFactory: DataSource.Factory? = null
        var loadErrorHandlingPolicy: LoadErrorHandlingPolicy? = null
        var networkSchedulerFactory: Any? = null

        fun build() = PlayerConfig(baseMeter, loadControl, mediaSourceBuilder, dataSourceFactory, loadErrorHandlingPolicy, networkSchedulerFactory)
    }
}
