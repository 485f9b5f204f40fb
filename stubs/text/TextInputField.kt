// Stands in for the outside video-player library (Toro-style player on ExoPlayer): the subtitle cues handed to a listener.
package text

import com.google.android.exoplayer2.text.Cue

class TextInputField(val cues: List<Cue>)
