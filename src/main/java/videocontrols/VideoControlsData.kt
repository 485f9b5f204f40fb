/*
 * Video controls data whose auto-hide flag can be both read and written.
 */
package videocontrols

import autohide.AutoHideProvider

interface VideoControlsData : AutoHideProvider {
    override var autoHideControls: Boolean
}
