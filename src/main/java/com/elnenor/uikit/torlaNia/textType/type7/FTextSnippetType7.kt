/*
 * Shows a GarraniaTextSnippetDataType7 as a title above a vertical list of DescriptionItemSnippet
 * rows, one row per subtitle entry. setData keeps the model in data, binds the title, then
 * rebuilds sublistContainer from scratch. Calling it again with new data therefore replaces the
 * rows rather than adding to them. Views are reached through cached id lookups that depend on the
 * layout inflated in init.
 */
package com.elnenor.uikit.torlaNia.textType.type7

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IdRes
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.snippets.DescriptionItemSnippet
import com.elnenor.uikit.utils.bindTextViewDefaults
import data.DataReceiver

class FTextSnippetType7 @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr), DataReceiver<GarraniaTextSnippetDataType7> {

    /**
     * Holds the last non-null model passed to setData; a null call leaves it unchanged.
     */
    private var data: GarraniaTextSnippetDataType7? = null
    private val viewCache = mutableMapOf<Int, View>()

    init {
        inflate(context, R.layout.layout_garrania_text_snippet_type_7, this)
    }

    override fun setData(newData: GarraniaTextSnippetDataType7?) {
        if(newData == null)
            return
        this.data = newData
        title.bindTextViewDefaults(data?.title)
        // Clears the rows from an earlier call before the new ones are added.
        sublistContainer.removeAllViews()
        // A null subtitlesList leaves the container empty.
        data?.subtitlesList?.forEachIndexed { i, subtitle ->
            val snippet = DescriptionItemSnippet(ctx)
            snippet.setData(subtitle)
            // Only rows after the first get a sushi_spacing_macro top margin, so spacing falls
            // between rows: three entries give two gaps and none above the first row.
            if (i != 0)
                snippet.setMarginAndPadding(LayoutConfigData(
                    topMarginResId = R.dimen.sushi_spacing_macro
                ))
            sublistContainer.addView(snippet)
        }
    }

    // ---------------------------------------------------------------------------------------------
    // region view caching and casting helper
    // ---------------------------------------------------------------------------------------------

    private fun findCachedView(@IdRes id: Int): View? = viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }

    val title
        get() = findCachedView(R.id.title) as ZTextView?

    val sublistContainer
        get() = findCachedView(R.id.sublist_container) as LinearLayout

    // endregion view caching and casting helper
    // =============================================================================================
}
