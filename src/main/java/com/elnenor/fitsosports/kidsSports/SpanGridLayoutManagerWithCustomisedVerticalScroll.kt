/*
 * Grid layout manager whose vertical scrolling is allowed only while a flag is set; the flag
 * starts from the constructor and can change through VerticalScrollToggle.
 */
package com.elnenor.fitsosports.kidsSports

import android.content.Context
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class SpanGridLayoutManagerWithCustomisedVerticalScroll(
    context: Context,
    interaction: SpanLayoutConfigGridLayoutManager.SpanItemProvider,
    private var verticalScrollEnabled: Boolean
) : SpanLayoutConfigGridLayoutManager(context, interaction = interaction), VerticalScrollToggle {

    override fun setVerticalScrollEnabled(enabled: Boolean) {
        verticalScrollEnabled = enabled
    }

    /**
     * While false, the layout manager reports that it cannot scroll vertically.
     */
    override fun canScrollVertically(): Boolean = verticalScrollEnabled
}
