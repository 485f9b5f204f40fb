/*
 * Hands out one cached media creator per player config; the default config, built once on first
 * read from a bandwidth meter and a default load control, is what both getters return.
 */
package player

import android.content.Context
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter

open class PlayerProvider(context: Context) {
    @JvmField
    val context: Context = context.applicationContext ?: context

    val factories: MutableMap<PlayerConfig, MediaCreator> = HashMap()

    @get:JvmName("defaultConfigLazy")
    private val defaultConfig: PlayerConfig by lazy {
        PlayerConfig.Builder().apply {
            baseMeter = BaseMeter(DefaultBandwidthMeter.Builder(this@PlayerProvider.context).build())
            loadControl = DefaultLoadControl()
        }.build()
    }

    fun getDefaultConfig(): PlayerConfig = defaultConfig

    fun getDefaultKey(): PlayerConfig = defaultConfig

    /**
     * Keys compare by PlayerConfig equality, so equal configs share one cached creator.
     */
    fun getCreator(config: PlayerConfig): MediaCreator = factories.getOrPut(config) { DefaultMediaCreator(this, config) }
}
