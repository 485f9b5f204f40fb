/*
 * Builds ExoPlayer instances and media sources from a PlayerConfig. The player gets the renderers
 * factory plus any load control and bandwidth meter the config holds. Media sources come from the
 * config's source builder.
 */
package player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource

open class DefaultMediaCreator(
    @JvmField val provider: PlayerProvider,
    @JvmField val config: PlayerConfig
) : MediaCreator {

    open fun createRenderersFactory(config: PlayerConfig): RenderersFactory = DefaultRenderersFactory(provider.context)

    override fun getContext(): Context = provider.context

    override fun createPlayer(): SimpleExoPlayer {
        val builder = SimpleExoPlayer.Builder(provider.context, createRenderersFactory(config))
        config.loadControl?.let { builder.setLoadControl(it) }
        config.baseMeter?.let { builder.setBandwidthMeter(it.bandwidthMeter) }
        return builder.build()
    }

    /**
     * Throws NullPointerException when the config has no media source builder;
     * PlayerConfig.Builder starts that field as DEFAULT.
     */
    override fun createMediaSource(uri: Uri, extension: String?): MediaSource =
        config.mediaSourceBuilder!!.build(provider.context, uri, extension, config)
}
