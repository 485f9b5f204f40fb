/*
 * Binds MultilineTextSnippetDataType1 into an inflated vertical layout of four text views and a
 * bottom separator. setData stores the data in currentData and fills two rows. Each row has a
 * black left text and a black right text, or a grey left and a grey right. It also turns the
 * separator on or off from the config. Views are found by id once and kept in viewCache for later
 * binds. A click on the whole view passes currentData to the optional interaction.
 */
package com.elnenor.uikit.organisms.snippets.multilineTextSnippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZSeparator
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.snippets.SnippetConfigSeparatorType
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getGravityForAlignment
import data.DataReceiver

/**
 * The interaction can only be supplied from code. When it is null, clicks do nothing.
 */
class MultiLineTextSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    defStyleRes: Int = DEFAULT_VALUE,
    val interaction: MultiLineTextSnippetInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataReceiver<MultilineTextSnippetDataType1> {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Views are added lazily by findCachedView. Only successful lookups are stored, so an id
     * missing from the layout is searched again on every call.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * This stays null until the first non-null setData. A later null argument leaves it unchanged.
     */
    var currentData: MultilineTextSnippetDataType1? = null

    interface MultiLineTextSnippetInteraction {
        fun onMultilineTextSnippet1Clicked(snippetData: MultilineTextSnippetDataType1?)
    }

    init {
        inflate(context, R.layout.layout_multiline_snippet_type_1, this)
        orientation = VERTICAL
        // currentData is read at click time, so the listener reports the latest bound data. Before
        // any setData, a click does nothing.
        setOnClickListener {
            currentData?.let { interaction?.onMultilineTextSnippet1Clicked(it) }
        }
    }

    override fun setData(data: MultilineTextSnippetDataType1?) {
        // Null data keeps the previous binding on screen instead of clearing the views.
        data ?: return
        currentData = data
        (findCachedView<ZTextView>(R.id.title1))?.apply {
            bindTextViewDefaults(
                this,
                ZTextData.fromTextData(
                    22,
                    data.titleData,
                    colorResId = R.color.sushi_black
                )
            )
            // Alignment from the data wins when present. Otherwise this left column defaults to
            // START and the right column below defaults to END, so each row reads as a pair.
            gravity = data.titleData?.alignment?.let { getGravityForAlignment(it) }
                ?: Gravity.START
        }
        (findCachedView<ZTextView>(R.id.subtitle1))?.apply {
            bindTextViewDefaults(
                this,
                ZTextData.fromTextData(
                    22,
                    data.subtitleData,
                    colorResId = R.color.sushi_black
                )
            )
            gravity = data.subtitleData?.alignment?.let { getGravityForAlignment(it) }
                ?: Gravity.END
        }
        (findCachedView<ZTextView>(R.id.title2))?.apply {
            // The second row is shifted by one name: title2 shows subtitle2Data and subtitle2
            // shows subtitle3Data, both in grey.
            bindTextViewDefaults(
                this,
                ZTextData.fromTextData(
                    22,
                    data.subtitle2Data,
                    colorResId = R.color.sushi_grey_700
                )
            )
            gravity = data.subtitle2Data?.alignment?.let { getGravityForAlignment(it) }
                ?: Gravity.START
        }
        (findCachedView<ZTextView>(R.id.subtitle2))?.apply {
            bindTextViewDefaults(
                this,
                ZTextData.fromTextData(
                    22,
                    data.subtitle3Data,
                    colorResId = R.color.sushi_grey_700
                )
            )
            gravity = data.subtitle3Data?.alignment?.let { getGravityForAlignment(it) }
                ?: Gravity.END
        }

        // The separator is shown only when a bottom separator type is configured
        (findCachedView<ZSeparator>(R.id.separator) as ZSeparator).apply {
            // The let block yields VISIBLE when a separator type exists. A missing config,
            // bottomSeparator or type falls through to GONE. Types other than DASHED and THICK
            // still show a separator, using type 0.
            visibility = data.snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let { configType ->
                visibility = View.GONE
                setZSeparatorType(when (configType) {
                    SnippetConfigSeparatorType.DASHED -> 4
                    SnippetConfigSeparatorType.THICK -> 5
                    else -> 0
                })
                setSeparatorColor(ContextCompat.getColor(context, R.color.sushi_grey_400))
                View.VISIBLE
            } ?: View.GONE
        }

    }

    /**
     * Returns the cached view or falls back to findViewById. The cast to T is unchecked, so the
     * caller's type must match the view declared in the layout.
     */
    private fun <T : View> findCachedView(id: Int): T? {
        val cached = viewCache[id]
        if (cached != null) {
            return cached as T
        }
        val view = findViewById<T>(id)
        if (view != null) {
            viewCache[id] = view
        }
        return view
    }
}
