/*
 * Inflates a layout holding a title text view into itself at construction. Each later setData call
 * binds the title text and sets the color the title's links are drawn in. A null data call returns
 * early, so whatever was bound before stays on screen.
 */
package com.elnenor.uikit.organisms.snippets.textsnippet.type12

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.resolveColor
import data.DataReceiver

class ZTextSnippetType12 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<TextSnippetType12Data> {

    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    // Looks a view up by id once and reuses it on later calls
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(@IdRes id: Int): T? {
        // getOrPut treats a stored null as absent, so an id that finds no view is searched for
        // again on every call.
        return viewCache.getOrPut(id) { findViewById<T>(id) } as T?
    }

    init {
        inflate(context, R.layout.layout_text_snippet_type_12, this)
    }

    override fun setData(data: TextSnippetType12Data?) {
        when (data) {
            null -> return
            else -> {
                findCachedView<ZTextView>(R.id.title).bindTextViewDefaults(
                    ZTextData.create(14, data.titleData)
                )

                // Falls back to sushi_blue_500 whenever resolveColor yields null, so the title's
                // links get a color even without linkColorData.
                findCachedView<ZTextView>(R.id.title)?.setLinkTextColor(
                    resolveColor(context, data.linkColorData)
                        ?: ContextCompat.getColor(context, R.color.sushi_blue_500)
                )
            }
        }
    }
}
