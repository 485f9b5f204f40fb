/*
 * Process-wide mutable state that BitrateEstimator updates after each completed transfer.
 */
package player

object PlaybackStats {
    @JvmField var sampleCount: Long = 0
    @JvmField var sessionKey: String = ""
    @JvmField var bitrateSamples = HashMap<String, Long>()
}
