/*
 * One caption cue: its text plus start and end times, both 0 unless given.
 */
package captions

class CueItem(val text: CharSequence?, val startMs: Long = 0L, val endMs: Long = 0L)
