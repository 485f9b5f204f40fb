/*
 * Stands between ExoPlayer and a DefaultBandwidthMeter: getTransferListener hands out this object,
 * so transfer callbacks come here and are forwarded to the wrapped meter. Estimates follow a fixed
 * order: a constructor initialBitrate always wins, then the first call after construction returns
 * a start value, and later calls return the wrapped meter's estimate under a ceiling. Each
 * completed transfer also folds the wrapped meter's uncapped estimate into the shared
 * PlaybackStats.
 */
package player

import android.os.Handler
import com.elnenor.uikit.data.video.VideoConfig
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.TransferListener
import java.util.Objects

/**
 * Delegates BandwidthMeter to the wrapped meter, caps its estimate and keeps a running average per session
 * key.
 */
class BitrateEstimator(
    private val bandwidthMeter: DefaultBandwidthMeter,
    private val initialBitrate: Long? = null
) : BandwidthMeter by bandwidthMeter,
    TransferListener {

    /**
     * Read on every estimate; when null, the defaults 120000 and 1028000 apply.
     */
    var config: VideoConfig? = null

    private var initialized: Boolean = false

    init {
        // The served ExoPlayer's meter keeps its estimate thresholds as static constants
        // (ELAPSED_MILLIS_FOR_ESTIMATE, BYTES_TRANSFERRED_FOR_ESTIMATE): no per-instance fields to set.
        // The first getBitrateEstimate() after construction returns the configured start bitrate.
        initialized = true
    }

    override fun getTransferListener(): TransferListener {
        return this
    }

    override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        bandwidthMeter.onTransferEnd(source, dataSpec, isNetwork)
        val bitrate = bandwidthMeter.bitrateEstimate
        // The count is incremented first, so the first sample averages to itself; with prev
        // 100000, count 3 and bitrate 400000, the new value is (100000*2 + 400000)/3 = 200000,
        // using integer division.
        PlaybackStats.sampleCount++
        val prev = PlaybackStats.bitrateSamples[PlaybackStats.sessionKey] ?: 0L
        // Running average of the bitrate estimates for the current session key
        val new = (prev * (PlaybackStats.sampleCount - 1) + bitrate) / PlaybackStats.sampleCount
        PlaybackStats.bitrateSamples[PlaybackStats.sessionKey] = new
    }

    override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        bandwidthMeter.onTransferStart(source, dataSpec, isNetwork)
    }

    override fun onBytesTransferred(
        source: DataSource,
        dataSpec: DataSpec,
        isNetwork: Boolean,
        bytesTransferred: Int
    ) {
        bandwidthMeter.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred)
    }

    override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        Objects.requireNonNull(bandwidthMeter)
    }

    override fun getBitrateEstimate(): Long {
        if (initialBitrate != null) {
            return initialBitrate
        }

        // Cleared on first use, so every later call falls through to the measured value.
        if (initialized) {
            initialized = false
            return config?.initialBitrate ?: 120000L
        }

        val bitrate = bandwidthMeter.bitrateEstimate
        val maxBitrate = config?.maxBitrate ?: 1028000L
        // For example, a measured 2000000 with no config is capped to 1028000, while 500000 passes
        // unchanged.
        return if (bitrate > maxBitrate) maxBitrate else bitrate
    }

    override fun addEventListener(handler: Handler, listener: com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener) {
        bandwidthMeter.addEventListener(handler, listener)
    }

    override fun removeEventListener(listener: com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener) {
        bandwidthMeter.removeEventListener(listener)
    }
}
