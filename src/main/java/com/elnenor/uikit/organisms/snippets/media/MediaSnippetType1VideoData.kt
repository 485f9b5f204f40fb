/*
 * Video controls data whose auto-hide and fullscreen flags both start as false.
 */
package com.elnenor.uikit.organisms.snippets.media

import com.elnenor.uikit.video.data.VideoAllControlsType1Data

class MediaSnippetType1VideoData() : VideoAllControlsType1Data() {

    override var autoHideControls: kotlin.Boolean = false

    override var isFullscreen: kotlin.Boolean = false

}
