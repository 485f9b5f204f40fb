/*
 * Callbacks for clicks and impressions on type-22 image-text snippet data, which may be null.
 */
package app.imagetext.listeners

import com.elnenor.uikit.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22

interface EvleTo2Listener {
    fun onEvleTo2Click(data: ImageTextSnippetDataType22?)
    fun onEvleTo2Impression(data: ImageTextSnippetDataType22?)
}
