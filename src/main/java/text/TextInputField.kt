/*
 * Wraps a list of ExoPlayer text cues, such as subtitle lines.
 */
package text

import com.google.android.exoplayer2.text.Cue

class TextInputField(val cues: List<Cue>)
