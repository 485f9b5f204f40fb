/*
 * Inflates a fixed layout into a vertical LinearLayout that wraps its content, and gives typed
 * child lookups that are memoized per id in viewCache.
 */
package com.elnenor.uikit.organisms.snippets.tagViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.elnenor.fitsosports.R

class ZUniversalTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    defStyleRes: Int = DEFAULT_VALUE
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    // Cache to avoid repeated findViewById
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    init {
        inflate(context, R.layout.universal_tag_view, this)
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
    }

    fun <T : View> findCachedView(id: Int): T? {
        // On a miss the lambda returns null from findCachedView, so nothing is stored and the next
        // call searches again; the cast to T is unchecked.
        return viewCache.getOrPut(id) {
            // Fast lookup and cache
            findViewById<T>(id) ?: return null
        } as T
    }
}
