// Stands in for the outside video-player library (Toro-style player on ExoPlayer): one subtitle cue.
package captions

class CueItem(val text: CharSequence?, val startMs: Long = 0L, val endMs: Long = 0L)
