/*
 * Binds renderer data to a list row made of a title and an optional subtitle text view, and
 * reports debounced taps on either view to an optional listener. `setData` stores the data, then
 * may hide the whole row early. Otherwise it styles the title either with the default binding or
 * by building a string with icon placeholders and formatting it through `TextFormatter`. It then
 * applies padding and `LinearLayout` params, binds the subtitle the same plain way, and finally
 * applies the title line limit and the row background. The click listeners read the stored data at
 * tap time, so they always act on the most recent non-null bind.
 */
package com.elnenor.uikit.utils.rv.viewrenderer.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.data.ztextview.ZTextViewItemRendererData
import com.elnenor.uikit.utils.ResourceUtils
import com.elnenor.uikit.utils.TextFormatter
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import app.ui.common.DebouncedClickListener
import data.DataReceiver

class ZTextViewItemViewHolder(
        itemView: View,
        private val listener: OnTextClickListener? = null
) : RecyclerView.ViewHolder(itemView), DataReceiver<ZTextViewItemRendererData> {

    val titleView = itemView.findViewById<ZTextView>(R.id.title)
    val subtitleView = itemView.findViewById<ZTextView>(R.id.subtitle)

    /**
     * Holds the last non-null data passed to setData and is read by both click listeners. A null
     * bind returns before this assignment, so the previous data stays in place.
     */
    var rendererData: ZTextViewItemRendererData? = null

    /**
     * The listeners are attached once per holder and read rendererData only when tapped, so a
     * recycled holder reports the item it currently shows.
     */
    init {
        titleView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                listener?.onTextClicked(rendererData, rendererData?.textViewItemData?.action)
            }
        })
        subtitleView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                // The action is null when the row has no subtitle data, and the listener still
                // gets called with that null.
                listener?.onTextClicked(rendererData, rendererData?.subtitleTextViewItemData?.action)
            }
        })
    }

    override fun setData(data: ZTextViewItemRendererData?) {
        // A null bind changes nothing, so the views keep whatever state the previous bind left.
        data ?: return
        this.rendererData = data

        // This return also skips the maxLines and background steps at the end, so those keep their
        // values from the previous bind.
        if (data.visiblity == View.GONE) {
            titleView.visibility = View.GONE
            subtitleView.visibility = View.GONE
            return
        }

        // The title counts as empty only when both the plain text and the textData text are blank.
        // The row is then hidden even if subtitle data exists.
        if (data.textViewItemData.text?.text.isNullOrBlank() &&
                        data.textViewItemData.textData?.text.isNullOrBlank()) {
            titleView.visibility = View.GONE
            subtitleView.visibility = View.GONE
            return
        }

        val textViewItemData = data.textViewItemData
        with(titleView) {
            visibility = View.VISIBLE

            // When no ready-made ZTextData is given, one is built from the individual fields with
            // type 13. Missing drawables become empty icon codes, so hasIcons below stays false
            // for them.
            val textData =
                textViewItemData.textData ?: with(textViewItemData) {
                    ZTextData.fromTextData(
                        type = 13,
                        textData = text,
                        colorAttr = textColorAttr,
                        iconStart = drawableLeft?.code ?: "",
                        iconEnd = drawableRight?.code ?: ""
                    )
                }
            val ctx = context

            // Having either icon sends the title through the placeholder-formatting branch instead
            // of bindTextViewDefaults.
            val hasIcons = !textData.iconStartIcon.isNullOrEmpty() || !textData.iconEnd.isNullOrEmpty()
            if (!hasIcons) {
                bindTextViewDefaults(textData)

                // Fall back to the resolved color when the text data carries no color.
                if (textData.getTextColor(ctx, Int.MIN_VALUE) == Int.MIN_VALUE &&
                        textViewItemData.resolvedColor != Int.MIN_VALUE) {
                    setTextColor(textViewItemData.resolvedColor)
                }
                // Runs after bindTextViewDefaults, so an explicit pixel size overrides whatever
                // size the text type set.
                textViewItemData.textSize?.let { setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
            } else {
                // Compose the text with "$" icon placeholders and format it with the icons.
                val originalText = textData.text.toString()
                // Only one tint is passed to the formatter, so the start icon's color wins and the
                // end icon is drawn in that same color.
                val singleIconColor: Int =
                    when {
                        !textData.iconStartIcon.isNullOrEmpty() -> textData.getIconStartColor(ctx)
                        else -> textData.getIconEndColor(ctx)
                    }

                val tempText = originalText
                val tempIconEnd = textData.iconEnd
                val tempIconStart = textData.iconStartIcon

                val spacingEnd = textViewItemData.spacingEnd
                // Both icon sizes fall back to the same dimension when the data gives none.
                val startSize = textViewItemData.startIconSize ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_textsize_300)
                val endSize = textViewItemData.endIconSize ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_textsize_300)

                val multiSpannable = StringBuilder()
                val multiIconList = mutableListOf<String>()

                if (!tempIconStart.isNullOrEmpty()) {
                    // Each "$" marks where an icon goes, and multiIconList keeps the icons in the
                    // same order as the marks. For a start icon, text "Hi", an end icon and
                    // spacingEnd 2, the result is "$  Hi  $" with the list [start, end].
                    multiSpannable.append("$", " ", " ")
                    multiIconList.add(tempIconStart)
                }

                multiSpannable.append(tempText)

                (if (!tempIconEnd.isNullOrEmpty()) 1 else 0).let { isIconEndPresent ->
                    if (isIconEndPresent == 1) {
                        // With spacingEnd of 0 or less the range is empty and the end icon sits
                        // directly after the text.
                        for (i in 1..spacingEnd) {
                            multiSpannable.append(" ")
                        }
                        multiSpannable.append("$")
                        multiIconList.add(tempIconEnd ?: "")
                    }
                }

                // The sizes are passed as end size first and start size second, followed by a
                // fixed text-size dimension and the single icon tint.
                val formattedTextData =
                    TextFormatter.formatIconText(
                        ctx,
                        multiSpannable,
                        multiIconList.toTypedArray(),
                        null,
                        floatArrayOf(endSize.toFloat(), startSize.toFloat()),
                        false,
                        ctx.getDimenPixels(R.dimen.sushi_textsize_300).toFloat(),
                        singleIconColor
                    )

                setText(formattedTextData)
                // Unlike the plain branch, this sets the color straight from textData and does not
                // fall back to resolvedColor.
                setTextViewType(textData.type ?: 13)
                setTextColor(textData.getTextColor(ctx))
                letterSpacing = textData.letterSpacing ?: 0f
            }

            val iconPadding = ctx.getDimenPixels(R.dimen.sushi_spacing_micro)
            compoundDrawablePadding = iconPadding

            // The layoutConfigData padding and margin values are dimension resources that
            // getDimenPixels turns into pixels for the view's context.
            val padding = ctx.getDimenPixels(textViewItemData.layoutConfigData.paddingStart)
            val paddingTop = ctx.getDimenPixels(textViewItemData.layoutConfigData.paddingTop)
            val paddingEnd = ctx.getDimenPixels(textViewItemData.layoutConfigData.paddingEnd)
            val paddingBottom = ctx.getDimenPixels(textViewItemData.layoutConfigData.paddingBottom)
            setPaddingRelative(padding, paddingTop, paddingEnd, paddingBottom)

            // A fresh LinearLayout.LayoutParams replaces the view's params on every bind, and a
            // null width or height means WRAP_CONTENT. The gravity set inside places the view
            // within its parent.
            layoutParams = LinearLayout.LayoutParams(
                    textViewItemData.widthType ?: LinearLayout.LayoutParams.WRAP_CONTENT,
                    textViewItemData.heightType ?: LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = ctx.getDimenPixels(
                        textViewItemData.layoutConfigData.marginBottom
                )
                topMargin = ctx.getDimenPixels(
                        textViewItemData.layoutConfigData.marginTop
                )
                marginStart = ctx.getDimenPixels(
                        textViewItemData.layoutConfigData.marginStart
                )
                marginEnd = ctx.getDimenPixels(
                        textViewItemData.layoutConfigData.marginEnd
                )
                gravity = textViewItemData.layoutConfigData.layoutGravity
            }

            // This sets the view's own content gravity, which is separate from the layoutGravity
            // set in the params above.
            gravity = textViewItemData.layoutConfigData.gravity

        }

        // The subtitle always uses bindTextViewDefaults, with no icon-placeholder path and no
        // textSize override. `also` returns the data itself, so subtitleData is null exactly when
        // there is no subtitle.
        val subtitleData =
                data.subtitleTextViewItemData?.also { textViewItemData ->
                    with(subtitleView) {
                        visibility = View.VISIBLE

                        val textData =
                                textViewItemData.textData ?: with(textViewItemData) {
                                    ZTextData.fromTextData(
                                            type = 13,
                                            textData = text,
                                            colorAttr = textColorAttr,
                                            iconStart = drawableLeft?.code ?: "",
                                            iconEnd = drawableRight?.code ?: "",
                                    )
                                }

                        bindTextViewDefaults(textData)
                        val ctx = context

                        if (textData.getTextColor(ctx, Int.MIN_VALUE) == Int.MIN_VALUE &&
                                textViewItemData.resolvedColor != Int.MIN_VALUE) {
                            setTextColor(textViewItemData.resolvedColor)
                        }

                        compoundDrawablePadding =
                                ctx.getDimenPixels(R.dimen.sushi_spacing_micro)

                        val padding = ctx.getDimenPixels(textViewItemData.layoutConfigData.paddingStart)
                        val paddingTop = ctx.getDimenPixels(textViewItemData.layoutConfigData.paddingTop)
                        val paddingEnd = ctx.getDimenPixels(textViewItemData.layoutConfigData.paddingEnd)
                        val paddingBottom = ctx.getDimenPixels(textViewItemData.layoutConfigData.paddingBottom)
                        setPaddingRelative(padding, paddingTop, paddingEnd, paddingBottom)

                        layoutParams = LinearLayout.LayoutParams(textViewItemData.widthType ?: LinearLayout.LayoutParams.WRAP_CONTENT,
                                textViewItemData.heightType
                                        ?: LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                            bottomMargin = ctx.getDimenPixels(textViewItemData.layoutConfigData.marginBottom)
                            topMargin = ctx.getDimenPixels(textViewItemData.layoutConfigData.marginTop)
                            marginStart = ctx.getDimenPixels(textViewItemData.layoutConfigData.marginStart)
                            marginEnd = ctx.getDimenPixels(textViewItemData.layoutConfigData.marginEnd)
                            gravity = textViewItemData.layoutConfigData.layoutGravity
                        }

                        gravity = textViewItemData.layoutConfigData.gravity
                    }
                }

        // Needed because a recycled holder may still show the subtitle from an earlier item.
        if (subtitleData == null) {
            subtitleView.visibility = View.GONE
        }

        // Int.MIN_VALUE counts as unset. The limit applies only to the title, and it is never
        // reset, so an unset value keeps the line limit from an earlier bind.
        val maxLines = data.maxLines?.takeUnless { it == Int.MIN_VALUE }

        if (maxLines != null) {
            titleView.maxLines = maxLines
            titleView.ellipsize = TextUtils.TruncateAt.END
        }
        // With no snippet color the background is removed, so a color from an earlier bind does
        // not linger.
        data.snippetBgColour?.let { colorData ->
            val context = titleView.context
            val color = colorData.getColor(context)
            itemView.setBackgroundColor(color)
        } ?: itemView.setBackground(null)
    }

    /**
     * Gets the whole renderer data together with the action of the tapped view, and either value
     * may be null.
     */
    interface OnTextClickListener {
        fun onTextClicked(
                rendererData: ZTextViewItemRendererData?,
                actionItemData: ActionItemData?
        )
    }
}
