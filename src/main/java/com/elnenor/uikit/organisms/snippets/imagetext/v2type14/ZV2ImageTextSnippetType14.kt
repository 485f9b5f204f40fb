/*
 * A vertical card that fills a top image, a subtitle with an optional bold tail call-to-action, a
 * title with font icons, a tag and a bottom button from one data object on each setData call. The
 * layout is inflated once in init, and the click listeners are set there too; they read the stored
 * data when tapped, so they report whatever setData bound last. Each non-null binding also applies
 * margins and padding from the layout config, shows or hides the separator and action row, and
 * then reports an impression.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type14

import com.elnenor.uikit.atom.ZButton

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.text.TextSizeData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.applyPaddingFromConfig
import com.elnenor.uikit.utils.bindImageDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.buildPrefixSuffixText
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.getTextViewType
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setMarginsFromResources
import data.DataReceiver
import imagetext.ImageTextInteraction
import kotlinx.android.synthetic.main.layout_v2_image_text_snippet_type_14.view.*

public class ZV2ImageTextSnippetType14 @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    var interaction: ImageTextInteraction? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType14> {

    // Last bound data. It stays null until setData runs, so a tap before any binding passes null
    // to the interaction.
    private var data: V2ImageTextSnippetDataType14? = null
    // Fallback image size in pixels. It starts from the size_32 dimen and is overwritten by each
    // bound image's height or width, so a later image with neither dimension reuses the previous
    // image's size.
    private var imageSize: Int = 0

    init {
        inflate(getContext(), R.layout.layout_v2_image_text_snippet_type_14, this)
        layoutParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        imageSize = resources.getDimensionPixelSize(R.dimen.size_32)
        button.setOnClickListener { interaction?.onImageTextType14BottomCTAClicked(data) }
        val startEnd = getDimenPixels(context, R.dimen.sushi_spacing_page_side)
        // Top padding is zero, while start, end and bottom all use the page side spacing.
        setPadding(
            startEnd,
            DEFAULT_INT,
            getDimenPixels(context, R.dimen.sushi_spacing_page_side),
            getDimenPixels(context, R.dimen.sushi_spacing_page_side)
        )
        setOnClickListener {
            interaction?.onImageTextType14Clicked(data)
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType14?) {
        // Null input returns early, so the previous bindings and stored data are kept and no
        // impression is reported.
        data ?: return
        this.data = data

        with(data) {
            imageData?.apply {

                // For CIRCLE, the radius is half the pixel height, using integer division before
                // the conversion to Float. For example, if dpToPx(height) returns 121, the radius
                // is 60f. A circle with no height falls back to the extra spacing dimen.
                val cornerRadius: Float =
                    when (type) {
                        ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                        ImageType.CIRCLE -> {
                            height?.let { height ->
                                dpToPx(height)
                                    .div(2)
                                    .toFloat()
                            } ?: resources.getDimension(R.dimen.sushi_spacing_extra)
                        }
                        else -> resources.getDimension(R.dimen.dimen_0)
                    }
                // Height is preferred over width. For example, height 48 with no width sets
                // imageSize to dpToPx(48).
                imageSize = (height ?: width)?.let { dpToPx(it) } ?: imageSize
                topImage.layoutParams?.apply {
                    // Each side falls back to imageSize on its own, so a single given dimension
                    // produces a square image.
                    height = data.imageData?.height?.let { dpToPx(it) } ?: imageSize
                    width = data.imageData?.width?.let { dpToPx(it) } ?: imageSize
                }
                topImage?.cornerRadius = cornerRadius
                topImage.bindImageDefaults(data.imageData)
                topImage.visibility = VISIBLE

            } ?: run {
                topImage.visibility = GONE
            }

            if (subtitleTailButton != null) {
                val tailCtaData = subtitleTailButton?.text ?: ""
                val tailCtaTextData = subtitleData
                // The tail button text is appended directly after the subtitle text, with no
                // separator between them.
                val spannable = TextUtils.concat(tailCtaTextData?.text, tailCtaData)
                // The bold span covers the last tailCtaData.length characters, which is exactly
                // the appended tail. An empty tail gives an empty span.
                val boldSpannableString = SpannableString(spannable)
                // The tail button text appended to the subtitle is shown in bold
                boldSpannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    boldSpannableString.length - tailCtaData.length,
                    boldSpannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                subtitle.apply {
                    // The text size comes from the subtitle's font type, or from the regular 300
                    // size when no font is set.
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getDimenPixels(context, ZTextView.getTextSizeRes(subtitleData?.font?.getTextViewType() ?: TextSizeData("regular", "300").getTextViewType())).toFloat()
                    )
                    // In this branch the whole subtitle acts as a tap target and sends the same
                    // callback as the bottom button.
                    subtitle.setOnClickListener {
                        interaction?.onImageTextType14BottomCTAClicked(data)
                    }
                    text = boldSpannableString
                }
            } else {
                // The listener and clickability are cleared because an earlier setData call may
                // have bound a tail button to this view.
                subtitle.setOnClickListener(null)
                subtitle.isClickable = false
                subtitle.bindTextViewDefaults(
                    ZTextData.fromTextData(
                        type = 13,
                        textData = data.subtitleData
                    )
                )
            }

            val subtitleText = data.subtitleData?.text
            // Visibility depends only on the subtitle's own text, so a tail button with empty
            // subtitle text stays hidden.
            subtitle.visibility = if (TextUtils.isEmpty(subtitleText)) GONE else VISIBLE

            val titleTextData = data.titleData
            val titleTextFont = titleTextData?.font
            // Without a title font, text view type 34 is used.
            val textViewType: Int = if (titleTextFont != null) {
                titleTextFont.getTextViewType()
            } else {
                34
            }
            val mTitle: ZTextView = title
            mTitle.setTextViewType(textViewType)
            val titleText: CharSequence? = titleTextData?.text
            // This color is passed to the icon builder. If the title color cannot be resolved, red
            // 500 is used instead.
            val color: Int = resolveColor(context, titleTextData?.color)
                ?: ContextCompat.getColor(context, R.color.sushi_red_500)
            val fontIconEnd = titleTextData?.suffixIcon?.code
            val fontIconStart = titleTextData?.prefixIcon?.code
            val fontIconSize: Float = getDimenPixels(context, R.dimen.sushi_textsize_300).toFloat()
            // The cast yields null for a title CharSequence that is not a String.
            val finalTitleText = buildPrefixSuffixText(
                mTitle.context,
                titleText as? String,
                color,
                fontIconEnd,
                fontIconStart,
                fontIconSize,
                null
            )
            mTitle.text = finalTitleText
            // The text color is set only when it resolves; otherwise the view keeps its current
            // text color.
            val titleColor: Int? = resolveColor(context, titleTextData?.color)
            titleColor?.let {
                title.setTextColor(it)
            }

            // Tag colors, border and tag type are fixed here; only the text comes from the data.
            val tagZTagData = ZTagData.fromTagData(
                textData = data.tagData,
                bgColorRes = R.color.sushi_blue_050,
                borderRes = R.color.sushi_black,
                tagType = 4,
                textColor = R.color.sushi_blue_500
            )
            tagView.applyZTagData(data = tagZTagData)


            val layoutConfig: LayoutConfigData? = data.layoutConfig
            setMarginsFromResources(
                mView = this@ZV2ImageTextSnippetType14,
                endMarginRes = layoutConfig?.marginEnd,
                bottomMarginRes = layoutConfig?.marginBottom,
                startMarginRes = layoutConfig?.marginStart,
                topMarginRes = layoutConfig?.marginTop
            )
            applyPaddingFromConfig(this@ZV2ImageTextSnippetType14, layoutConfig)
            // This binds the bottom button's content; its click handling comes from the listener
            // set in init.
            ZButton.applyData(this@ZV2ImageTextSnippetType14.button, data.button)

            // The separator and action row are hidden only when both the tag and the button are
            // absent.
            if (data.tagData == null && data.button == null) {
                separator.visibility = GONE
                action_layout.visibility = GONE
            } else {
                separator.visibility = VISIBLE
                action_layout.visibility = VISIBLE
            }

            interaction?.onImageTextType14V2Impression(data)
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
