// Stands in for the outside video-player library (Toro-style player on ExoPlayer): video data whose controls may auto-hide.
package videocontrols

import autohide.AutoHideProvider

interface VideoControlsData : AutoHideProvider {
    override var autoHideControls: Boolean
}
