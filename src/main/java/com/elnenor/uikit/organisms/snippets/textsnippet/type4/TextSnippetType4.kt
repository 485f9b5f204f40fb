/*
 * Lays out one horizontal row with two equal-width text views, fills them from a
 * TextSnippetType4Data and paints the row background. The init block reads the spacing dimensions
 * before configureTextView runs, because that method reads them as padding; setData rebinds both
 * texts and the background on each non-null call.
 */
package com.elnenor.uikit.organisms.snippets.textsnippet.type4

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setRoundedBackground
import app.textsnippet.listeners.TextSnippetType4Listener
import data.DataReceiver
import uikit.click.ClickDispatcher

class TextSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TextSnippetType4Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<TextSnippetType4Data?> {

    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private var horizontalPadding: Int = 0
    private var verticalPadding: Int = 0
    /**
     * Holds the last non-null data given to setData; a null call leaves it unchanged.
     */
    @JvmField var snippetData: TextSnippetType4Data? = null

    init {
        titleView = ZTextView(context)
        subtitleView = ZTextView(context)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        // The click listener is set on the row itself, not on either text view.
        setOnClickListener(ClickDispatcher(this))

        // These must be assigned before the configureTextView calls below read them, or both views
        // would get zero padding.
        horizontalPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        verticalPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

        // Width 0 with weight 1 on each view splits the row evenly: on a 1000 px row each view
        // gets 500 px, with the title placed at the start of its half and the subtitle at the end
        // of its half.
        configureTextView(titleView, 1f, Gravity.START)
        configureTextView(subtitleView, 1f, Gravity.END)
    }

    private fun configureTextView(zTextView: ZTextView, weight: Float, gravity: Int) {
        zTextView.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, weight)
        zTextView.setTextViewType(14)
        zTextView.setTextColor(ContextCompat.getColor(zTextView.context, R.color.sushi_black))
        zTextView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        zTextView.gravity = gravity
        addView(zTextView)
    }

    override fun setData(data: TextSnippetType4Data?) {
        // A null argument returns early, so the views keep their previous content.
        data ?: return
        snippetData = data

        bindTextViewDefaults(
            textView = titleView,
            data = ZTextData.fromTextData(
                textType = 14,
                textData = data.titleData,
                defaultTextColor = R.color.sushi_black
            )
        )

        bindTextViewDefaults(
            textView = subtitleView,
            data = ZTextData.fromTextData(
                textType = 14,
                textData = data.subtitleData,
                defaultTextColor = R.color.sushi_black
            )
        )

        // When resolveColor yields null the row falls back to white, and the 0f radius gives
        // square corners.
        val bgColor = resolveColor(context, snippetData?.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
        com.elnenor.uikit.utils.setRoundedBackground(this, bgColor, 0f)
    }
}
