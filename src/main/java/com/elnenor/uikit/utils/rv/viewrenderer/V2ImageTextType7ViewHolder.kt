/*
 * Holds a ZV2ImageTextSnippetType7 as both the item view and the data receiver, and links the
 * holder's window lifecycle hooks to the snippet: onReset stops its animation and onRefresh
 * forwards to the snippet's own refresh.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import com.elnenor.uikit.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetType7
import tellatec.WindowAwareViewHolder

class V2ImageTextType7ViewHolder(
    val snippetView: ZV2ImageTextSnippetType7
) : WindowAwareViewHolder<ZV2ImageTextSnippetDataType7>(snippetView, snippetView) {

    override fun onReset() {
        snippetView.stopAnimation()
    }

    override fun onRefresh() {
        snippetView.onRefresh()
    }

}
