package com.elnenor.uikit.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.resolveColor
import data.DataReceiver

/** Section header: title, subtitle and a short line under them in the data's line colour (hidden without one). */
class ZSnippetHeaderType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<SnippetHeaderType3> {

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val line = View(context)

    init {
        orientation = VERTICAL
        val spacing = context.getDimenPixels(R.dimen.sushi_spacing_base)
        setPadding(spacing, spacing, spacing, spacing)
        addView(title)
        addView(subtitle)
        addView(line, LayoutParams(context.getDimenPixels(R.dimen.sushi_spacing_extra), context.getDimenPixels(R.dimen.sushi_spacing_pico)).apply {
            topMargin = context.getDimenPixels(R.dimen.sushi_spacing_mini)
        })
    }

    override fun setData(data: SnippetHeaderType3?) {
        title.bindTextViewDefaults(ZTextData.fromTextData(24, data?.title))
        subtitle.bindTextViewDefaults(ZTextData.fromTextData(13, data?.subtitle))
        val lineColor = context.resolveColor(data?.lineColor)
        line.visibility = if (lineColor == null) View.GONE else View.VISIBLE
        lineColor?.let { line.setBackgroundColor(it) }
    }
}
