// Stands in for the outside video-player library (Toro-style player on ExoPlayer): an item that says whether its controls hide by themselves.
package autohide

interface AutoHideProvider {
    val autoHideControls: Boolean
}
