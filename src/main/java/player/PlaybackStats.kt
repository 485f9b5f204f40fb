package player

/**
 * Process-wide mutable state; sampleCount is shared across all session keys.
 */
object PlaybackStats {
    var sampleCount: Long = 0
    var sessionKey: String = ""
    var bitrateSamples = HashMap<String, Long>()
}
