/*
 * Binds a ResBottomContainer into a row view and adds that row to a view switcher, while a lazily
 * built LinearAnimHandler runs the switching animation. populateItem finds the title, image and
 * icon views in the row and styles the title. When the title has a suffix button, it also shortens
 * the title to fit a width taken from animProgress and appends a clickable tail that fires the
 * suffix button's action through actionFirer. animProgress is only read inside populateItem, so
 * setAnimProgress must come first for a new width to apply. viewRenderer, animController and
 * animate all use the same handler instance, so they share its state.
 */
package com.elnenor.uikit.organisms.snippets.rescards.viewswitcher

import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat

import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTruncatedTextView
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.text.TextSizeData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.molecules.AnimHandler
import com.elnenor.uikit.molecules.LinearAnimHandler
import com.elnenor.uikit.molecules.TextListener
import com.elnenor.uikit.organisms.snippets.rescards.ResBottomContainer
import com.elnenor.uikit.utils.ActionClickableSpan
import com.elnenor.uikit.utils.applyMarginsFromConfig
import com.elnenor.uikit.utils.applyTextColor
import com.elnenor.uikit.utils.applyTextSize
import com.elnenor.uikit.utils.bindIconFont
import com.elnenor.uikit.utils.bindTextViewWithSequenceDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.getTextViewType
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.wrapTextToWidth
import com.elnenor.uikit.utils.rv.viewrenderer.ViewHolderActions
import kotlin.math.min
import shared.SharedResources
import toast.DurationHolder
import ui.callbacks.ActionFirer

/**
 * container and emptyView go only to the animation handler; populateItem works on the row view
 * passed to it, whose parameter shadows container.
 */
class CircularViewSwitcherViewImpl(
    private val container: LinearLayout?,
    private val emptyView: View?,
    private val animDuration: DurationHolder,
    @JvmField val actionFirer: ActionFirer?
) : ViewSwitcherAnimHost<ResBottomContainer> {

    /**
     * Width passed to wrapTextToWidth when shortening the title; it stays 0 until setAnimProgress
     * changes it.
     */
    @JvmField var animProgress: Float = 0F
    /**
     * Created on first access from viewRenderer, animController or animate, and given this host as
     * its last argument.
     */
    val switchAnimHandler: AnimHandler<ResBottomContainer> by lazy {
        LinearAnimHandler(
            animDuration,
            container,
            emptyView,
            this
        )
    }

    /**
     * Left empty: all binding happens in populateItem.
     */
    override fun bindData(data: ResBottomContainer, viewSwitcher: View) {

    }

    /**
     * Binds data into one row and appends it to viewSwitcher; a null row, or a viewSwitcher that
     * is not a ViewGroup, hides the row and the switcher instead.
     */
    override fun populateItem(container: View?, data: ResBottomContainer, viewSwitcher: View) {
        if (data != null && container != null) {
            val titleView =
                container.findViewById<ZTruncatedTextView>(R.id.bottom_container_title)
            val imageView =
                container.findViewById<ZRoundedImageView>(R.id.bottom_container_image)
            val iconView = container.findViewById<ZIconFontTextView>(R.id.bottom_container_icon)

            // Without a suffix button the title is bound in grey with text view type 21, with no
            // truncation and no link.
            if (data.titleData?.suffixButton == null) {
                titleView?.run {
                    val titleTextData = ZTextData.fromTextData(
                        21,
                        textData = data.titleData?.apply { this?.color = ColorData("grey", "600") }
                    )
                    bindTextViewWithSequenceDefaults(
                        titleTextData,
                        text = SharedResources.cachedModel?.formatText(data.titleData?.text)
                    )
                }
            } else {
                titleView?.run {
                    // Uses the resource delimiter followed by one space, and keeps the view's
                    // current delimiter when context or the resource gives null.
                    this.delimiter = context?.getString(R.string.expandable_text_delimiter)?.let { delimiter ->
                        delimiter + " "
                    } ?: this.delimiter

                    includeFontPadding = false

                    // Changes data.titleData in place: colour and font are overwritten on every
                    // bind, while the suffix button's text, font and colour get defaults only
                    // where they are null; the !! relies on titleData being present whenever
                    // suffixButton was non-null above.
                    val titleTextData = data.titleData?.apply {
                        color = ColorData("grey", "600")
                        font = TextSizeData("medium", "100")

                        suffixButton = (suffixButton ?: ButtonData()).also { suffixButton ->
                            suffixButton.text =
                                suffixButton.text ?: context.getString(R.string.expandable_tail_text)

                            suffixButton.font =
                                suffixButton.font ?: TextSizeData("medium", "100")

                            suffixButton.color = suffixButton.color ?: ColorData("black", "100")
                        }
                    }!!

                    // When ensureTexts rejects the text, nothing more is set on the title, so the
                    // view keeps its earlier text.
                    if (ensureTexts(titleTextData.text)) {
                        val fullText = titleTextData.text
                        // Truncation runs only with title text and a non-empty tail label;
                        // otherwise updatedText stays null and the full title is shown without a
                        // link.
                        val updatedText = if (fullText != null &&
                            !titleTextData.suffixButton?.text.isNullOrEmpty()
                        ) {
                            // Wrap the text to the view width, keep at most maxLines lines
                            // and leave room for the delimiter and the tail text.
                            val truncatedTextBuilder = StringBuilder()

                            val context = context
                            val maxLines = maxLines
                            val resources = this.context.resources

                            // The last digit of the text view type picks the size resource, e.g.
                            // type 21 gives 21 % 10 = 1 and sushi_textsize_100; a missing font
                            // counts as 21.
                            val fontId = when ((titleTextData.font?.getTextViewType() ?: 21) % 10) {
                                0 -> R.dimen.sushi_textsize_050
                                1 -> R.dimen.sushi_textsize_100
                                2 -> R.dimen.sushi_textsize_200
                                3 -> R.dimen.sushi_textsize_300
                                4 -> R.dimen.sushi_textsize_400
                                5 -> R.dimen.sushi_textsize_500
                                6 -> R.dimen.sushi_textsize_600
                                7 -> R.dimen.sushi_textsize_700
                                8 -> R.dimen.sushi_textsize_800
                                9 -> R.dimen.sushi_textsize_900
                                else -> R.dimen.sushi_textsize_500
                            }

                            val textSize = resources.getDimensionPixelSize(fontId)
                            // Characters held back for the tail, e.g. a 9-character tail text, a
                            // 4-character delimiter and collapsedLines of 2 hold back 15.
                            val tailTextCharCount = tailText.length +
                                    delimiter.length +
                                    collapsedLines

                            // The paint copies the title's font and size so wrapTextToWidth
                            // measures text the way the view will draw it.
                            val textPaint: TextPaint =
                                TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                                    typeface = ResourcesCompat.getFont(
                                        context,
                                        R.font.okra_medium
                                    )
                                    this.textSize = textSize.toFloat()
                                }

                            // animProgress is the wrap width here, so the result depends on the
                            // last setAnimProgress value.
                            val wrappedLines =
                                wrapTextToWidth(
                                    fullText,
                                    animProgress,
                                    textPaint
                                )

                            // Keeps at most maxLines lines; if fewer lines were wrapped, all of
                            // them are kept.
                            val wrappedLinesSubset =
                                wrappedLines.subList(
                                    0,
                                    min(maxLines, wrappedLines.size)
                                )

                            var joinedWrappedLines =
                                wrappedLinesSubset.joinToString(separator = " ")

                            // Drops the tail's characters only when the first line is shorter than
                            // the second plus the held-back count. For example, lines of 20 and 10
                            // characters with 15 held back give 20 < 25, so 15 characters come off
                            // the end of the joined text.
                            if (wrappedLines.size > 1 &&
                                wrappedLines[0].length < (wrappedLines[1].length + tailTextCharCount)
                            ) {
                                joinedWrappedLines = joinedWrappedLines.dropLast(
                                    tailTextCharCount
                                )
                            }

                            truncatedTextBuilder.append(joinedWrappedLines)
                            // The delimiter always ends the shortened text and comes before the
                            // link tail.
                            truncatedTextBuilder.append(delimiter)
                            truncatedTextBuilder.toString()
                        } else null

                        // Falls back to the full title, or an empty string; the result is null
                        // when SharedResources.cachedModel is null.
                        val formattedTitleText =
                            SharedResources.cachedModel?.formatText(
                                updatedText ?: titleTextData.text ?: ""
                            )

                        // The body gets the title's font and colour; the tail gets its own styling
                        // below.
                        val newText = SpannableStringBuilder(formattedTitleText).also { builder ->
                            builder.applyTextSize(context, titleTextData.font)
                            builder.applyTextColor(context, titleTextData.color)
                        }

                        if (updatedText != null) {
                            // LinkMovementMethod lets the ClickableSpan receive taps, and the
                            // transparent highlight hides the press background.
                            movementMethod = LinkMovementMethod.getInstance()
                            highlightColor = Color.TRANSPARENT

                            val linkText = titleTextData.suffixButton?.text ?: ""
                            // The whole tail label is one clickable span that passes the action
                            // data to actionFirer with a null second argument; nothing fires when
                            // actionFirer is null.
                            val linkButtonText = SpannableStringBuilder(linkText).also { builder ->
                                builder.setSpan(
                                    ActionClickableSpan(
                                        actionCallback = { data: ActionItemData? ->
                                            actionFirer?.fireAction(
                                                data, null
                                            )
                                        },
                                        text = titleTextData.suffixButton,
                                        underlineLink = true
                                    ),
                                    0,
                                    builder.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )

                                builder.applyTextSize(context, titleTextData.suffixButton?.font)
                                builder.applyTextColor(
                                    context,
                                    titleTextData.suffixButton?.color
                                )
                            }

                            // concat keeps the spans of both parts in the final text.
                            text = TextUtils.concat(
                                newText,
                                linkButtonText
                            )
                        } else {
                            text = newText
                        }
                    }
                }
            }

            // The title and the row get separate listeners, told apart by the last argument, 0 or
            // 1.
            if (data.clickAction != null) {
                titleView.setOnClickListener(BottomContainerClickListener(this, data, 0))
                container.setOnClickListener(BottomContainerClickListener(this, data, 1))
            } else {
                titleView.isClickable = false
                container.isClickable = false
            }

            iconView.bindIconFont(data.iconData)

            imageView?.apply {
                // Width follows the aspect ratio at a fixed height, e.g. a 48 px height and ratio
                // 1.5 give 72 px; a missing ratio gives a square.
                val imageWidth = (context.getDimenPixels(R.dimen.v2_res_card3_left_image_height) *
                        (data.imageData?.aspectRatio ?: 1.0f)).toInt()
                val height = context.getDimenPixels(R.dimen.v2_res_card3_left_image_height)
                val lp = LinearLayout.LayoutParams(imageWidth, height)

                lp.gravity = Gravity.CENTER_VERTICAL
                layoutParams = lp
            }

            // The right margin is set only while an image is shown; the hidden case resets margins
            // so a row bound again doesn't keep the earlier spacing.
            if (!data.imageData?.url.isNullOrEmpty()) {
                imageView?.visibility = View.VISIBLE
                imageView?.loadImage(data.imageData)
                imageView.applyMarginsFromConfig(
                    LayoutConfigData(
                        rightMarginResId = R.dimen.sushi_spacing_mini
                    )
                )
            } else {
                imageView?.applyMarginsFromConfig(LayoutConfigData())
                imageView?.visibility = View.GONE
            }

            // Only the first row added shows its title, because the child count is read before
            // addView and is 0 only on that first call.
            val parentGroup = viewSwitcher as? ViewGroup
            if (parentGroup != null) {
                titleView.visibility =
                    if (parentGroup.childCount == 0) View.VISIBLE else View.GONE
                parentGroup.addView(container)
            } else {
                // Without a ViewGroup the row can't be added, so both views are hidden.
                container.visibility = View.GONE
                viewSwitcher.visibility = View.GONE
            }
        } else {
            container?.visibility = View.GONE
            viewSwitcher.visibility = View.GONE
        }
    }

    /**
     * Stored only. Takes effect on the next populateItem call.
     */
    override fun setAnimProgress(progress: Float) {
        animProgress = progress
    }

    /**
     * Reading this property creates the handler if it doesn't exist yet.
     */
    override val viewRenderer: ViewHolderActions get() = switchAnimHandler

    override fun animate(animContainer: ViewSwitcherAnimContainer<ResBottomContainer>) {
        // Hands the item list and its running and paused state to the handler.
        switchAnimHandler.bindContainer(animContainer)
    }

    override val animController: TextListener get() = switchAnimHandler
}
