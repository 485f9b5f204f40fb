/*
 * Shows a vertical block with a title and a list of subtitle rows built from TextSnippetType3Data.
 * The child views and click handling are built once in init. setData keeps the data, shows or
 * hides the title, and rebuilds every subtitle row on each call. A row with a prefix or suffix
 * icon is composed into one builder with its icon codes and rendered through
 * TextFormatter.formatIconText. Other rows use the default text binding.
 */
package com.elnenor.uikit.organisms.snippets.textsnippet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import uikit.click.ClickDispatcher
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.TextFormatter
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.getTextViewType
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.rv.data.TextSnippetType3Data
import data.DataReceiver
import app.ui.snippets.TextSnippetType3Listener
import strings.SpanUtils

class TextSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INT,
    var interaction: TextSnippetType3Listener? = null

) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<TextSnippetType3Data> {

    /**
     * Holds the last non-null data given to setData; a null call leaves it unchanged.
     */
    @JvmField var data: TextSnippetType3Data? = null
    private val titleView = ZTextView(context)
    private val subtitlesContainer = LinearLayout(context)

    init {
        layoutParams =
            LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
        // The whole block is clickable, not the individual rows.
        setOnClickListener(ClickDispatcher(this))

        // Setting up titleView
        titleView.layoutParams =
            LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Same type 14 that setData uses as the title default.
        titleView.setTextViewType(14)
        titleView.setTextColor(ContextCompat.getColor(titleView.context, R.color.sushi_black))
        addView(titleView)

        subtitlesContainer.layoutParams =
            LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Base spacing on left, top and right, none at the bottom; each row adds its own top
        // padding.
        subtitlesContainer.setPadding(
            subtitlesContainer.context.getDimenPixels(R.dimen.sushi_spacing_base),
            subtitlesContainer.context.getDimenPixels(R.dimen.sushi_spacing_base),
            subtitlesContainer.context.getDimenPixels(R.dimen.sushi_spacing_base),
            0
        )
        subtitlesContainer.orientation = LinearLayout.VERTICAL
        addView(subtitlesContainer)
    }

    override fun setData(data: TextSnippetType3Data?) {
        // Null data keeps the previous title and rows visible.
        data ?: return
        this.data = data

        // The title shows only when its text is non-null; binding reads this.data, which was just
        // set to data.
        data.titleData?.text?.let {
            titleView.visibility = View.VISIBLE
            titleView.bindTextViewDefaults(
                ZTextData.fromTextData(
                    14,
                    this.data?.titleData,
                    textColor = R.color.sushi_black
                )
            )
        } ?: run {
            titleView.visibility = View.GONE
        }

        // For a null or empty list the container is hidden but its old rows are not removed.
        this.data?.verticalSubtitles?.takeUnless { it.isEmpty() }?.let { subtitlesData ->
            subtitlesContainer.visibility = View.VISIBLE
            // Clearing first keeps repeated setData calls from piling up rows.
            subtitlesContainer.removeAllViews()
            val topPadding = context.getDimenPixels(R.dimen.sushi_spacing_macro)
            val drawablePadding = context.getDimenPixels(R.dimen.sushi_spacing_mini)
            subtitlesData.forEach {
                val textView = ZTextView(context)
                textView.setPadding(0, topPadding, 0, 0)
                textView.gravity = Gravity.TOP
                textView.compoundDrawablePadding = drawablePadding

                // The icon path applies when at least one icon object is present, even if its code
                // is empty.
                if (it.prefixIcon != null || it.suffixIcon != null) {
                    // The row color falls back to sushi_black when it does not resolve.
                    val subtitleTextColor =
                        textView.context.resolveColor(it.color)
                            ?: ContextCompat.getColor(context, R.color.sushi_black)
                    // The prefix icon's color wins; if it is null the suffix icon's color is used,
                    // and failing both the text color.
                    val iconColor = textView.context.resolveColor(it.prefixIcon?.color
                            ?: it.suffixIcon?.color)
                            ?: subtitleTextColor

                    val prefixText = it.text ?: ""
                    val suffixIconCode = it.suffixIcon?.code
                    val prefixIconCode = it.prefixIcon?.code

                    val combinedTextBuilder = StringBuilder()
                    val iconCodes = mutableListOf<String>()

                    // Prepare prefix text with icons
                    if (prefixIconCode?.isNotEmpty() == true) {
                        SpanUtils.appendAround(
                            combinedTextBuilder,
                            "$",
                            " ",
                            " "
                        )
                        // iconCodes gets the prefix code before the suffix code, the same order in
                        // which the two "$" arguments go into the builder.
                        iconCodes.add(prefixIconCode)
                    }
                    combinedTextBuilder.append(prefixText)

                    // Append suffix text with icons if applicable
                    if (suffixIconCode?.isNotEmpty() == true) {
                        SpanUtils.appendAround(
                            combinedTextBuilder,
                            " ",
                            " ",
                            "$"
                        )
                        iconCodes.add(suffixIconCode)
                    }

                    // Icons are sized to textsize_300 and tinted with iconColor, while the text
                    // itself is colored separately below.
                    textView.text =
                        TextFormatter.formatIconText(
                            textView.context,
                            combinedTextBuilder,
                            iconCodes.toTypedArray(),
                            null,
                            null,
                            false,
                            textView.context.getDimenPixels(R.dimen.sushi_textsize_300),
                            iconColor
                        )

                    // A font that maps to no type falls back to type 14.
                    textView.setTextViewType(
                        (it.font)?.getTextViewType() ?: 14
                    )
                    textView.setTextColor(
                        subtitleTextColor
                    )
                } else {
                    textView.bindTextViewDefaults(
                        ZTextData.fromTextData(
                            14,
                            it,
                            textColor = R.color.sushi_black
                        )
                    )
                }

                // Rows are added in list order.
                subtitlesContainer.addView(textView)
            }
        } ?: run {
            subtitlesContainer.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Unlike the text field's default, this one is public.
         */
        const val DEFAULT_INT: Int = 0
    }

}
