/*
 * Turns data objects for images, text, icons, colours, progress and layout config into Android
 * view state, and builds the drawables, outlines and measurements those views need. Images go
 * through loadImage or bindImageDefaultsF, which pass URLs to FImageLoader with a placeholder from
 * getPlaceholderDrawable, then set the background, content description and grayscale filter. Text
 * goes through bindTextView and the span builders buildSubtitleText, buildIconText and
 * buildPrefixSuffixText. ColorData values become ints through resolveColor, which maps a type name
 * and a tint to a colour resource. Several helpers accept alias parameter names and forward them
 * once to the canonical form.
 */
@file:JvmName("ViewUtilsKt")
@file:JvmMultifileClass

package com.elnenor.uikit.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView

import com.elnenor.commons.imageLoader.FImageLoader
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookingSlots.view.DeferredViewAction
import com.elnenor.fitsosports.membership.MembershipInsetsListener
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZProgressBar
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.GradientColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.SimpleImageDimension
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.image.ImageFilter
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.listing.VerticalSubtitleListingData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.TextSizeData
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.data.tooltip.TooltipActionData
import com.elnenor.uikit.molecules.ZTextInputField
import com.elnenor.uikit.nitro.nitroTooltip.NitroTooltip
import com.elnenor.uikit.utils.rv.data.ProgressBarData
import ui.callbacks.ViewportProvider
import helpers.AdapterItemUtils
import rvbinding.PostLayoutNotifier
import shared.SharedResources
import theme.ThemeUtils

/**
 * Hides the view when the URL is null or blank and skips loading in that case; otherwise it loads
 * through loadImage, with aspectRatioIn as the fallback ratio when the data has none. Visibility
 * is applied after the load call. A null view does nothing.
 */
fun bindImage(
    view: ImageView?,
    data: ImageData?,
    aspectRatioIn: Float? = null
) {
    if (view == null) return

    val visibility = if (data?.url.isNullOrBlank()) View.GONE else View.VISIBLE

    if (visibility == View.VISIBLE) {
        view.loadImage(data, aspectRatioIn)
    }

    view.visibility = visibility
}

/**
 * Unlike bindImage, a ZImageData with a null or blank URL still shows when it has a local
 * imageRes, because bindImageDefaultsF can load that resource instead. The view is set to GONE
 * only when both are missing, or when data is null.
 */
fun bindZImage(view: ImageView?, data: ZImageData?) {
    if (view == null) return

    val visibility = if (data?.url.isNullOrBlank() && data?.imageRes == null) View.GONE else View.VISIBLE

    if (visibility == View.VISIBLE) {
        view.bindImageDefaultsF(data)
    }

    view.visibility = visibility
}

/**
 * Visibility depends on the URL alone, so an imageRes without a URL leaves the view GONE. When the
 * view is shown, the image is bound first and the corner radius is then chosen from the data's
 * type, or from the type argument when the data has none.
 */
fun bindRoundedImage(
    view: ZRoundedImageView?,
    data: ZImageData?,
    context: Context,
    type: ImageType? = null
) {
    if (view == null) return

    val visibility = if (data?.url.isNullOrBlank()) View.GONE else View.VISIBLE

    if (visibility == View.VISIBLE) {
        view.bindImageDefaultsF(data)
        data.setCornerRadiusByType(
            view = view,
            ctx = context,
            type = type
        )
    }

    view.visibility = visibility
}

/**
 * Loads data.url through FImageLoader with a placeholder, then applies the filter, background
 * colour and content description. A ZRoundedImageView takes its ratio from data.aspectRatio first,
 * then aspectRatio, then sizeRatio. When the data has both width and height, they are treated as
 * dp, converted to pixels and stored back on the data as its imageDimensionInterface, so this call
 * changes the data object.
 */
fun ImageView?.loadImage(
    data: ImageData? = null,
    aspectRatio: Float? = null,
    listener: FImageLoader.ImageLoadCallback? = null,
    forceReload: Boolean = false,
    tag: String? = null,
    // Other callers' names for the data and the ratio.
    imageData: ImageData? = null,
    sizeRatio: Float? = null,
) {
    if (this == null) return
    // Callers that pass imageData instead of data are redirected once. The recursive call leaves
    // imageData null, so it cannot loop. Example: loadImage(imageData = d, sizeRatio = 1.5f)
    // becomes loadImage(d, 1.5f, ...).
    if (data == null && imageData != null) return loadImage(imageData, aspectRatio ?: sizeRatio, listener, forceReload, tag)

    val ratio = data?.aspectRatio ?: aspectRatio ?: sizeRatio
    val roundedView = this as? ZRoundedImageView
    // The ratio is written only for a ZRoundedImageView whose current ratio differs, so an
    // unchanged ratio is not reassigned.
    if (roundedView?.takeIf { ratio != null && it.aspectRatio != ratio } != null && ratio != null) {
        (this as ZRoundedImageView).aspectRatio = ratio
    }

    val width = data?.width
    val height = data?.height
    if (width != null && height != null) {
        // Example: width 40 and height 30 on a device of density 2.0 give an 80 x 60 pixel
        // dimension.
        data?.imageDimensionInterface = SimpleImageDimension(dpToPx(width), dpToPx(height))
    }

    var url: String? = data?.url
    if (url != null && url.isEmpty()) {
        url = data?.url
    }

    // A null URL is passed as an empty string, so the loader is still called with a placeholder.
    // getPlaceholderDrawable also installs that placeholder as the view background, and the
    // background step below then replaces it.
    FImageLoader.loadImage(
        this, null, url ?: "", 0, listener, -2147483647, -2147483647,
        getPlaceholderDrawable(data?.placeHolderColor, this)
    )
    applyImageFilter(this, data?.imageFilter)

    // A hex background that fails to parse falls back to transparent, the same as having no
    // background.
    if (data?.backgroundColorHex != null) {
        setBackgroundColor(
            parseColorOrDefault(
                data.backgroundColorHex,
                ContextCompat.getColor(context, R.color.color_transparent)
            )
        )
    } else {
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
    }
    contentDescription = data?.contentDescription
}

/**
 * Binds a ZImageData to an ImageView. It loads the remote URL with the data's loader option (0
 * when absent) and a placeholder that is rounded only when rounded is true, or it loads the local
 * imageRes. It then sets the background, content description and filter.
 */
fun ImageView?.bindImageDefaultsF(
    data: ZImageData?,
    rounded: Boolean? = false,
    listener: FImageLoader.ImageLoadCallback? = null
) {
    if (this == null) return

    data?.aspectRatio

    val url: String? = data?.url
    // A null URL, which also results when no cached model exists, falls back to the local
    // imageRes; if that is null too, nothing is loaded. A blank URL falls back when an imageRes
    // is present.
    if (url == null || (url.isBlank() && data?.imageRes != null)) {
        data?.imageRes?.let { FImageLoader.loadImageRes(this, it) }
    } else {
        FImageLoader.loadImage(
            this, null, url, data?.option ?: 0, listener, -2147483647, -2147483647,
            getPlaceholderDrawable(data?.placeHolderColor, this, rounded)
        )
    }

    // The data's getBgColor wins. With no data or a null result, the background becomes
    // transparent.
    val bgColor = data?.getBgColor(context) ?: ContextCompat.getColor(context, R.color.color_transparent)
    setBackgroundColor(bgColor)
    contentDescription = data?.contentDescription
    // The filter is reapplied on every bind, so a recycled view loses an earlier grayscale filter
    // when the new data has no filter.
    applyImageFilter(this, data?.imageFilter)
}

/**
 * Only a filter whose type is exactly "grayscale" changes the view, by setting saturation to 0. A
 * null filter clears any existing colour filter. A non-null filter of any other type leaves the
 * current colour filter untouched, because applied is then Unit rather than null.
 */
fun applyImageFilter(view: ImageView, filter: ImageFilter?) {
    val applied = filter?.let {
        if (it.type == "grayscale") {
            setSaturation(view, 0f)
        }
        Unit
    }

    if (applied == null && view.colorFilter != null) {
        view.clearColorFilter()
    }
}

/**
 * Saturation 0 gives grayscale and 1 leaves colours unchanged. The new filter replaces any colour
 * filter already on the view.
 */
fun setSaturation(view: ImageView, saturation: Float) {
    val matrix = ColorMatrix()
    matrix.setSaturation(saturation)
    view.colorFilter = ColorMatrixColorFilter(matrix)
}

/**
 * Picks one radius for a ZRoundedImageView from the image type. ROUNDED uses the mini spacing
 * dimension, RECTANGLE the zero dimension and CIRCLE half the viewport height. Any other or null
 * type uses cornerRadius, or else half the viewport height. The data's own type beats the type
 * argument. Example: CIRCLE with viewport height 96 gives 48, and a missing or non-positive height
 * gives 0. A null receiver leaves the view unchanged.
 */
fun ZImageData?.setCornerRadiusByType(
    view: ZRoundedImageView,
    ctx: Context,
    cornerRadius: Float? = null,
    cornerTopRadius: Float? = null,
    cornerBottomRadius: Float? = null,
    imageShapeRadius: Float? = null,
    type: ImageType? = null
) {
    this?.let {
        val imageType = it.type ?: type

        val radius = when (imageType) {
            ImageType.ROUNDED -> AppResources.getDimension2(R.dimen.sushi_spacing_mini).toFloat()

            ImageType.CIRCLE -> {
                it.imageDimensionInterface?.viewportHeight
                    ?.takeIf { height -> height > 0 }
                    ?.let { height -> height / 2f } ?: 0f
            }

            ImageType.RECTANGLE ->
                AppResources.getDimension2(R.dimen.dimen_0).toFloat()

            else -> cornerRadius ?: (it.imageDimensionInterface?.viewportHeight
                ?.takeIf { height -> height > 0 }
                ?.let { height -> height / 2f }) ?: 0f
        }


        view.setCornerRadius(
            radius,
        )
    }
}

/**
 * Builds a pixel viewport for an image tile, with height = width / heightByWidth, truncated. One
 * column is handled first because computeWidth returns MATCH_PARENT for one column, which is not a
 * pixel width. Example: a 1080 px screen, one column and heightByWidth 1.5 give 1080 x 720.
 */
fun createImageDimension(context: Context, numOfColumns: Int, horizontalPaddingRes: Int, heightByWidth: Float): ViewportProvider {
    if (numOfColumns == 1) {
        val screenWidth = context.getScreenWidth()
        return SimpleImageDimension(screenWidth, (screenWidth / heightByWidth).toInt())
    }

    // For several columns the horizontal padding is a float resource, read as a raw value rather
    // than as a dimension.
    val intWidth = context.computeWidth(numOfColumns, context.getResourceFLoat(horizontalPaddingRes))
    val intHeight = (intWidth / heightByWidth).toInt()

    return SimpleImageDimension(intWidth, intHeight)
}

/**
 * The text is assigned even when blank. Blank or null text sets the given visibility (GONE by
 * default). A null view is ignored.
 */
fun TextView?.setTextOrHide(text: CharSequence?, visibility: Int = View.GONE) {
    this?.visibility = if (text.isNullOrBlank()) visibility else View.VISIBLE
    this?.text = text
}

/**
 * Width in pixels for the context's current display configuration.
 */
fun Context.getScreenWidth()= resources.displayMetrics.widthPixels

/**
 * Each argument is a dimension resource id. A null or 0 id keeps that side's current padding, so
 * callers can change just one side. Example: passing only topRes = R.dimen.x changes the top and
 * nothing else.
 */
fun View?.setPaddingFromResources(
    leftRes: Int? = null,
    topRes: Int? = null,
    rightRes: Int? = null,
    bottomRes: Int? = null,
    // Other callers' names for the same resources.
    start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null,
)
{
    if (this == null) return
    // When any of start, top, end or bottom is given, they are merged under the left, top, right
    // and bottom ids, which take precedence. The call then recurses once with the aliases null, so
    // it cannot loop.
    if (start != null || top != null || end != null || bottom != null) {
        return setPaddingFromResources(leftRes ?: start, topRes ?: top, rightRes ?: end, bottomRes ?: bottom)
    }
    setPadding(
        leftRes?.takeIf { it != 0 }?.let { resources?.getDimensionPixelOffset(it) } ?: paddingStart,
        topRes?.takeIf { it != 0 }?.let { resources?.getDimensionPixelOffset(it) } ?: paddingTop,
        rightRes?.takeIf { it != 0 }?.let { resources?.getDimensionPixelOffset(it) } ?: paddingEnd,
        bottomRes?.takeIf { it != 0 }?.let { resources?.getDimensionPixelOffset(it) } ?: paddingBottom
        )
}

/**
 * Resolves four dimension ids into pixel margins. For each side the first non-null alias wins, in
 * the order shown. A null or 0 id becomes null, which setMarginsDirect treats as "keep the current
 * margin". Views whose layout params are not MarginLayoutParams are left unchanged.
 */
fun View?.setMarginsFromResources(
    leftRes: Int? = null,
    topRes: Int? = null,
    rightRes: Int? = null,
    bottomRes: Int? = null,
    // The names other callers use for the same four resources.
    startMarginRes: Int? = null, topMarginRes: Int? = null, endMarginRes: Int? = null, bottomMarginRes: Int? = null,
    startMarginResId: Int? = null, topMarginResId: Int? = null, endMarginResId: Int? = null, bottomMarginResId: Int? = null,
    marginStart: Int? = null, marginTop: Int? = null, marginEnd: Int? = null, marginBottom: Int? = null,
) {
    val start = leftRes ?: startMarginRes ?: startMarginResId ?: marginStart
    val top = topRes ?: topMarginRes ?: topMarginResId ?: marginTop
    val end = rightRes ?: endMarginRes ?: endMarginResId ?: marginEnd
    val bottom = bottomRes ?: bottomMarginRes ?: bottomMarginResId ?: marginBottom
    setMarginsDirect(
        start?.takeIf { it != 0 }?.let { this?.resources?.getDimensionPixelOffset(it) },
        top?.takeIf { it != 0 }?.let { this?.resources?.getDimensionPixelOffset(it) },
        end?.takeIf { it != 0 }?.let { this?.resources?.getDimensionPixelOffset(it) },
        bottom?.takeIf { it != 0 }?.let { this?.resources?.getDimensionPixelOffset(it) }
    )
}

/**
 * Derives a tile width in pixels. The integer part of horizontalPadding is multiplied by the side
 * spacing and subtracted from the screen width, and the remainder is divided by horizontalPadding
 * itself. Example: screen 1080, horizontalPadding 2.5 and side spacing 48 give 2 x 48 = 96, then
 * (1080 - 96) / 2.5 = 393.6, which is returned as 393. One column returns MATCH_PARENT (-1), a
 * layout-params flag rather than a pixel count.
 */
fun Context.computeWidth(
    numOfColumns: Int,
    horizontalPadding: Float,
    sideSpacing: Int = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
): Int {
    val screenWidth = getScreenWidth()
    val totalPadding = horizontalPadding.toInt() * sideSpacing
    val padding = (screenWidth - totalPadding) / horizontalPadding


    return if (numOfColumns == 1) {
        // Use MATCH_PARENT when there's only one column
        RecyclerView.LayoutParams.MATCH_PARENT
    } else {
        padding.toInt()
    }
}

/**
 * Replaces the view's layout params with new MarginLayoutParams of the computed width and
 * WRAP_CONTENT height, so any parent-specific fields set earlier, such as weight, gravity or
 * constraints, are dropped. The four margin arguments are pixel values passed straight to
 * setMargins.
 */
fun View.setWidthAndMarginsF(
    horizontalPadding: Float,
    numOfColumns: Int,
    leftRes: Int = 0,
    topRes: Int = 0,
    rightRes: Int = 0,
    bottomRes: Int = 0
) {
    val width = context.computeWidth(
        numOfColumns = numOfColumns,
        horizontalPadding = horizontalPadding
    )

    val marginParams = ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    marginParams.setMargins(leftRes, topRes, rightRes, bottomRes)

    layoutParams = marginParams
}

/**
 * Replaces the whole button text with the icon-formatted string from buildPrefixSuffixText. Prefix
 * and suffix icons are added only when their codes are non-empty.
 */
fun ZButton.setButtonText(name: String?, textColor: Int, suffixIcon: String?, prefixIcon: String?, textSize: Float?, iconSize: Float? = null) {
    this.text = buildPrefixSuffixText(context, name, textColor, suffixIcon, prefixIcon, textSize, iconSize)
}

/**
 * Joins subtitle entries into one styled CharSequence and appends spaceDecoration after each kept
 * entry, including the last. Entries with null or empty text are skipped. Example: the texts
 * "4.2", "" and "Open" with the default separator give "4.2 Open ". Each entry's own font and
 * colour override the defaults.
 */
fun buildSubtitleText(
    context: Context,
    subtitles: List<TextData>,
    defaultFontSizeStyle: Float? = null,
    defaultTextColor: Int? = null,
    spaceDecoration: String = " "
): CharSequence {
    var combinedText = SpannableStringBuilder("")

    subtitles.forEachIndexed { index, verticalSubtitle ->
        val subTitle = verticalSubtitle.takeIf { !it.text.isNullOrEmpty() }

        subTitle?.let {
            // The font's style index serves as the size passed to buildIconText. Without a font
            // the default is used, and if that is null as well the icon branch is skipped.
            val fontSizeStyle = it.font?.let { getTextViewType(it).toFloat() } ?: defaultFontSizeStyle
            val textColor = context.resolveColor(it.color) ?: defaultTextColor
            val iconColor = context.resolveColor(it.prefixIcon?.color) ?: defaultTextColor

            // The icon form needs a non-empty icon code plus both a size and a text colour.
            // isSuffix = true puts the icon marker before the text, so the prefix icon appears
            // first. The icon uses its own colour, or the default text colour when its colour does
            // not resolve.
            val textBuilder = if (it.prefixIcon?.code?.isNotEmpty() == true && fontSizeStyle != null && textColor != null) {
                SpannableStringBuilder(
                    buildIconText(
                        context = context,
                        isSuffix = true,
                        iconCode = it.prefixIcon?.code ?: "",
                        text = it.text ?: "",
                        size = fontSizeStyle,
                        color = textColor,
                        isShowSpace = true,
                        defaultTextColor = iconColor
                    )
                )
            } else {
                SpannableStringBuilder(it.text).apply {
                    // A colour span is added only when the entry has ColorData. ColorData that
                    // resolves to nothing falls back to the theme's secondary text colour. Entries
                    // without ColorData keep the TextView's own colour.
                    it.color?.let { color ->
                        setSpan(ForegroundColorSpan(context.resolveColor(color) ?: context.getTextColorSecondary()), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }

            combinedText = combinedText.append(textBuilder).append(spaceDecoration)
        }
    }

    return combinedText
}

/**
 * Writes each row's horizontal subtitles into stringBuilder. Rows are separated by a newline,
 * which is left out after the last index. Rows with null horizontalSubtitles add nothing. The
 * default separator here is two spaces, where buildSubtitleText defaults to one.
 */
fun appendSubtitles(stringBuilder: SpannableStringBuilder, context: Context, it: List<VerticalSubtitleListingData>, defaultFontSizeStyle: Float? = null, defaultTextColor: Int? = null, spaceDecoration: String = "  ") {
    it.forEachIndexed { subtitleIndex, verticalSubtitle ->
        verticalSubtitle.horizontalSubtitles?.let { hSubtitles ->
            val text = buildSubtitleText(
                context = context,
                subtitles = hSubtitles,
                defaultFontSizeStyle = defaultFontSizeStyle,
                defaultTextColor = defaultTextColor,
                spaceDecoration = spaceDecoration
            )
            stringBuilder.append(text)
            if (subtitleIndex != it.size - 1) {
                stringBuilder.append("\n")
            }
        }
    }
}

/**
 * Data not flagged as markdown (isMarkdownText other than 1) is bound as plain text. Markdown text
 * is formatted into spans by the shared cached model and then bound through a copy that carries
 * the spanned text. Empty text hides the view without changing its text.
 */
fun ZTextView?.bindMarkdownText(data: ZTextData?, goneMarginConstraintBottom: Int = View.GONE) {
    if (this == null) return

    if (data == null || data.isMarkdownText != 1) {
        bindTextView(data, goneMarginConstraintBottom, null)
        return
    }
    val text = data.text

    if (text.isNullOrEmpty()) {
        visibility = View.GONE
        return
    }

    val spanned = SharedResources.cachedModel?.formatSpan(text.toString(), null, context)

    bindTextView(ZTextData.copyWithText(spanned, data), goneMarginConstraintBottom, null)
}

/**
 * Binds ZTextData to a ZTextView: text with optional trimming, strikethrough, colour or gradient,
 * font type, tinted start and end icons, alignment, letter spacing and line limit. Null data or
 * blank text sets visibility to goneMarginConstraintBottom (GONE by default) and clears the text.
 * The view's visibility comes from data.visibility; it is not forced to VISIBLE.
 */
fun ZTextView?.bindTextView(
    data: ZTextData?,
    goneMarginConstraintBottom: Int = View.GONE,
    trimmedText: CharSequence? = null
) {
    if (this == null) return

    if (data != null && !data.text.isNullOrBlank()) {
        currentData = data
        visibility = data.visibility
        // Markdown is formatted here as well, so flagged data can be passed in directly. The
        // original data is still the source for strikethrough and gradient below.
        val textData = if (data.isMarkdownText == 1)
            ZTextData.copyWithText(SharedResources.cachedModel?.formatSpan(data.text.toString(), null, context), data)!! else data

        // A non-blank trimmedText replaces the data's text and skips trimLength, prefix and
        // suffix.
        if (!trimmedText.isNullOrBlank()) {
            text = trimmedText
        } else when (textData.trimLength) {
            null -> {
                text = textData.text

            }

            0 -> {
                text = textData.text
            }

            else -> {
                // Trimming keeps trimLength - 1 characters plus an ellipsis, and wraps the result
                // in prefixText and suffixText. Example: "Hello world" with trimLength 5 gives
                // "Hell...", while "Hi" with trimLength 5 is kept whole.
                text = textData.prefixText.toString() + (if (textData.trimLength!! > textData.text.toString().length) {
                    textData.text.toString()
                } else {
                    textData.text.toString().subSequence(0, textData.trimLength!! - 1).toString() + "..."
                }) + textData.suffixText.toString()
            }
        }

        strikethorugh = data.isStrikethrough

        // A gradient first sets its first colour as the plain text colour and then installs a
        // shader on the paint, which draws over that colour. The data's own text colour applies
        // only when there is no gradient.
        val handled = data.gradientData?.let { gradient ->
            context.resolveColor(gradient.colors?.let { AdapterItemUtils.getItemOrNull(it, 0) })?.let { setTextColor(it) }
            paint.setShader(gradient.getLinearGradientForText(context, this))
            true
        } ?: false

        if (!handled) {
            setTextColor(textData.getTextColor(context))
        }

        textData.type?.let {
            setTextViewType(it.toInt())
        }
        setTextDrawableStart(textData.iconStartIcon)
        setTextDrawableEnd(textData.iconEnd)
        // Padding between the text and its compound icons is a fixed 10 pixels.
        compoundDrawablePadding = 10
        // Tinting runs after both icons are set, so it reaches the drawables just installed. Empty
        // slots are null and are skipped.
        compoundDrawablesRelative.forEach { drawable ->
            drawable?.setTint(textData.getIconColor(context))
        }

        // With no alignment, the current gravity is kept.
        gravity = textData.textAlignment?.let {
            getGravityForAlignment(it)
        } ?: gravity

        // Letter spacing resets to 0 when the data has none. maxLines keeps its current value
        // unless the data gives a positive count.
        letterSpacing = textData.letterSpacing ?: 0f
        maxLines = textData.numberOfLines?.takeIf { it > 0 } ?: maxLines

    } else {
        visibility = goneMarginConstraintBottom
        text = ""
    }
}

/**
 * Maps the ALIGNMENT names left, right and center to START, END and CENTER. Any other string,
 * including null, gives START.
 */
fun getGravityForAlignment(alignment: String?): Int = when (alignment) {
    TextData.ALIGNMENT.left.name -> Gravity.START
    TextData.ALIGNMENT.right.name -> Gravity.END
    TextData.ALIGNMENT.center.name -> Gravity.CENTER
    else -> Gravity.START
}

/**
 * Turns a TextSizeData into a font style index through FontWeightSpec. The weight is copied when
 * present, and a numeric size becomes weightValue. A size that fails to parse is logged through
 * the shared cached model and ignored, leaving FontWeightSpec's own value in place.
 */
fun getTextViewType(textData: TextSizeData): Int {
    val fontWeightSpec= FontWeightSpec().apply {
        textData.weight?.let { weight = it }

        try {
            textData.size?.toInt()?.let { weightValue = it }
        } catch (e: NumberFormatException) {
            SharedResources.cachedModel?.logError(e)
        }
    }

    return fontWeightSpec.getFontStyleIndex()
}

@JvmName("getTextViewTypeExt")
fun TextSizeData.getTextViewType(): Int = getTextViewType(this)

/**
 * Shows the view with the data's text and uses the first colour available: the data's ColorData,
 * then the defaultColorId colour resource, then the defaultSelectedColorId theme attribute.
 * Int.MIN_VALUE (the default) or null in either id means that source is skipped. If no source
 * gives a colour, the text colour stays as it is. Null data hides the view.
 */
fun ZTextView?.bindTextColor(data: TextData?, defaultSelectedColorId: Int? = Int.MIN_VALUE, defaultColorId: Int? = Int.MIN_VALUE) {
    this?.apply {
        val view = this
        val res: Unit? = data?.let {
            visibility = View.VISIBLE
            text = it.text
            (it.color?.let { color -> context.resolveColor(color) }
                ?: defaultColorId?.let { colorId ->
                    if(colorId == Int.MIN_VALUE) {
                        null
                    } else { ContextCompat.getColor(context, colorId) }
                } ?: defaultSelectedColorId?.let { baseColorId ->
                    if(baseColorId == Int.MIN_VALUE) {
                        null
                    } else {
                        context.getThemeColor(baseColorId)
                    }
            })?.let { color -> view.setTextColor(color) }

            it.letterSpacing?.let { spacing -> view.letterSpacing = spacing }
                ?: run { view.letterSpacing = view.letterSpacing }

            // The type changes only when the data has a font. Otherwise the view keeps its current
            // type.
            it.font?.let { font -> view.setTextViewType(getTextViewType(font)) }

            return@let Unit
        }

        if (res == null) {
            visibility = View.GONE
        }
    }
}

/**
 * Maps a few names to InputType flags. capitals, name and word_caps are text classes with the
 * matching flag, date uses the phone class and numeric the number class. Any other name, or null,
 * leaves the field's input type unchanged.
 */
fun ZTextInputField?.setInputTypeFromName(inputType: String?) {
    val field = this ?: return
    inputType?.apply {
        val type = when (this) {
            "capitals" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            "date" -> InputType.TYPE_CLASS_PHONE
            "name" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            "word_caps" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            "numeric" -> InputType.TYPE_CLASS_NUMBER
            else -> null
        }

        type?.apply { field.setInputType(this) }
    }
}

/**
 * Turns a hex code point string into a one-character string, e.g. "41" gives "A". Null, empty,
 * input starting with "&#x" and non-hex input all give "". toChar keeps only 16 bits, so only
 * values up to FFFF come out as themselves.
 */
fun parseHexEntity(hex: String?): String {
    return hex?.takeIf { it.isNotEmpty() && !it.startsWith("&#x") }?.let {
        try {
            Integer.parseInt(it, 16).toChar().toString()
        } catch (e: NumberFormatException) {
            ""
        }
    } ?: ""
}

/**
 * Scales by the physical horizontal dpi over the 160 dpi baseline instead of the logical density,
 * rounding to the nearest pixel. Example: xdpi 320 and 10 dp give 2.0 x 10 = 20 px.
 */
fun dpToPxFromXdpi(context: Context, dp: Int): Int {
    val density = context.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT
    return Math.round(density * dp)
}

/**
 * Uses the system display metrics rather than a Context, and truncates. Example: density 2.75 and
 * 10 dp give 27.5, returned as 27.
 */
fun dpToPx(dp: Int): Int {
    val scale = Resources.getSystem().displayMetrics.density
    return (dp * scale).toInt()
}

/**
 * Greedily splits text on whitespace into lines whose measured width stays below width. width is
 * compared directly with Paint.measureText results. Null or empty text gives an empty list. Words
 * that fit go through addWordToLine; wider words are first cut into pieces, and each piece is then
 * placed the same way.
 */
fun wrapTextToWidth(
    text: String?,
    widthInDp: Float,
    paint: Paint
): ArrayList<String> {
    var width = widthInDp

    val resultLines = ArrayList<String>()

    if (TextUtils.isEmpty(text)) {
        return resultLines
    }

    var line = ArrayList<String>()

    // Trailing empty strings are dropped, but empty strings from repeated inner whitespace are
    // kept as words, so "a  b" rejoins with its double space.
    val words = text?.split("\\s".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: arrayOf()

    for (i in words.indices) {
        if (paint.measureText(words[i]) < width) {
            addWordToLine(
                width,
                paint,
                resultLines,
                line,
                words[i]
            )
        } else {
            val word = words[i]
            // Words wider than the line are broken into pieces that fit
            val pieces: List<String> = if (!TextUtils.isEmpty(word) && paint.measureText(word) > width) {
                val chunks = ArrayList<String>()
                var start = 0
                for (end in 1..word.length) {
                    // Each piece grows one character at a time until it reaches width. It is then
                    // closed without that last character, which starts the next piece, and the
                    // final remainder is always added. Example: with 10 px per character and width
                    // 25, "abcdef" gives "ab", "cd" and "ef".
                    if (paint.measureText(word.substring(start, end)) >= width) {
                        chunks.add(word.substring(start, end - 1))
                        start = end - 1
                    }
                    if (end == word.length) {
                        chunks.add(word.substring(start, end))
                    }
                }
                chunks
            } else {
                // A word that measures exactly width is not split and goes to addWordToLine whole.
                listOf(word)
            }

            pieces.forEach {
                addWordToLine(
                    width,
                    paint,
                    resultLines,
                    line,
                    it
                )
            }
        }
    }

    // Flushes the last unfinished line; addWordToLine only flushes a line when it overflows.
    if (line.isNotEmpty()) {
        resultLines.add(TextUtils.join(" ", line))
    }

    return resultLines
}

/**
 * Appends word to the current line. If the space-joined line now measures at least width, it takes
 * the word back, emits the line to resultLines and starts a new line holding just that word. line
 * is state shared across calls, and the caller must flush it at the end. Example: width 100 and
 * line ["aa", "bb"] at 50 px; adding "cccc" makes 110 px, so "aa bb" is emitted and ["cccc"]
 * remains.
 */
fun addWordToLine(
    width: Float,
    paint: Paint,
    resultLines: ArrayList<String>,
    line: ArrayList<String>,
    word: String
) {
    line.add(word)

    if (paint.measureText(TextUtils.join(" ", line)) >= width) {

        line.removeAt(line.size - 1)
        resultLines.add(TextUtils.join(" ", line))
        line.clear()
        line.add(word)
    }
}

/**
 * Reads a colour attribute from the context's theme through ThemeUtils. The helpers below apply it
 * to common framework attributes.
 */
fun Context.getThemeColor(attr: Int): Int = ThemeUtils.getColorFromAttr(this, attr)

fun Context.getTextColorSecondary() = getThemeColor(android.R.attr.textColorSecondary)

fun Context.getTextColorPrimary() = getThemeColor(android.R.attr.textColorPrimary)

fun Context.getAccentColor() = getThemeColor(android.R.attr.colorAccent)

fun Context.getWindowBackgroundColor() = getThemeColor(android.R.attr.windowBackground)

/**
 * Unlisted or null names fall back to index 2, which no listed name uses.
 */
fun sizeNameToIndex(sizeName: String?) = when (sizeName) {
    "large" -> 0
    "medium" -> 1
    "tiny" -> 3
    "nano" -> 4
    else -> 2
}

/**
 * Anything other than large or medium, including null, gives 2.
 */
fun getButtonSizeIndex(buttonSize: String?) = when (buttonSize) {
    "large" -> 0
    "medium" -> 1
    else -> 2
}

/**
 * The lists are checked text first, then solid, then outline, so a name found in more than one
 * list takes the earliest match. Unknown names get 2, the same as text types.
 */
fun getButtonStyleIndex(buttonStyle: String?) =
        when {
            ZButton.textTypes.contains(buttonStyle) -> 2
            ZButton.solidTypes.contains(buttonStyle) -> 0
            ZButton.outlineTypes.contains(buttonStyle) -> 1
            else -> 2
        }

/**
 * Null sides mean "leave as is" and count as equal through isEqualOrNull, so setMargins is called
 * only when a given value differs from the current one. Example: with a current top of 8, calling
 * with top = 8 and bottom = null makes no call. Views without MarginLayoutParams are ignored.
 */
fun View?.updateMarginsIfChanged(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null
) {
    (this?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {

        if (!start.isEqualOrNull(marginStart)
            || !top.isEqualOrNull(topMargin)
            || !bottom.isEqualOrNull(bottomMargin)
            || !end.isEqualOrNull(marginEnd)
        ) {
            setMargins(
                start ?: marginStart,
                top ?: topMargin,
                end ?: marginEnd,
                bottom ?: bottomMargin
            )
        }
    }
}

/**
 * Follows the same rule that a null side keeps its current margin, but always calls setMargins.
 * The params object is changed in place and is not reassigned to the view.
 */
fun View?.setMarginsDirect(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null
) {

    (this?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {

            setMargins(
                start ?: marginStart,
                top ?: topMargin,
                end ?: marginEnd,
                bottom ?: bottomMargin
            )
    }
}

/**
 * Builds a template with a "$" marker at one end of the text and passes it, with the single icon
 * code, the size and the colour, to TextFormatter.formatIconText. defaultTextColor, when given, is
 * passed as a one-element array. isSuffix = true gives "$ text" and false gives "text $";
 * isShowSpace controls the space. Without a context, the plain text is returned.
 */
fun buildIconText(
    context: Context?,
    isSuffix: Boolean,
    iconCode: String,
    text: String,
    size: Float,
    color: Int,
    isShowSpace: Boolean,
    defaultTextColor: Int?
): CharSequence {
    if (context == null) {
        return text
    }
    val immutableFormatterString = StringBuilder()
    val immutableIcon = ArrayList<String>()
    if (isSuffix) {
        immutableFormatterString.append("$")
        if (isShowSpace) {
            immutableFormatterString.append(" ")
        }
        immutableFormatterString.append(text)
    } else {
        immutableFormatterString.append(text)
        if (isShowSpace) {
            immutableFormatterString.append(" ")
        }
        immutableFormatterString.append("$")
    }
    immutableIcon.add(iconCode)

    val textColor = defaultTextColor?.let { intArrayOf(it) }

    return TextFormatter.formatIconText(
        context,
        immutableFormatterString,
        immutableIcon.toTypedArray(),
        textColor,
        null,
        false,
        size,
        color
    )
}

/**
 * Puts a leading marker and space only for a non-empty prefix icon, and a trailing space and
 * marker only for a non-empty suffix. Icon codes are listed prefix first, in the same order as the
 * markers. Example: prefix "a" and suffix "b" around "Save" give "$ Save $" with icons [a, b].
 * Text size defaults to the sushi_textsize_300 dimension.
 */
fun buildPrefixSuffixText(
    context: Context,
    text: String?,
    color: Int,
    suffixIcon: String?,
    prefixIcon: String?,
    textSize: Float?,
    iconSize: Float?
): CharSequence {
    val formatterString = StringBuilder()
    val icons = ArrayList<String>()
    if (!prefixIcon.isNullOrEmpty()) {
        formatterString.append("$")
        formatterString.append(" ")
        icons.add(prefixIcon)
    }
    formatterString.append(text)
    if (!suffixIcon.isNullOrEmpty()) {
        formatterString.append(" ")
        formatterString.append("$")
        icons.add(suffixIcon)
    }

    val iconArray = icons.toTypedArray()
    // iconSize is repeated once per icon. A null iconSize, or no icons, gives null.
    val iconSizes = icons.map { iconSize }.filterNotNull().takeIf { it.isNotEmpty() }

    return TextFormatter.formatIconText(
        context,
        formatterString,
        iconArray,
        null,
        iconSizes?.toFloatArray(),
        false,
        textSize ?: context.getDimenPixels(R.dimen.sushi_textsize_300).toFloat(),
        color
    )
}

/**
 * Returns the largest number of lines any text needs when wrapped at the available width, and 0
 * for an empty list. With maxWidth, the width is maxWidth - otherWidth. Otherwise it is the screen
 * width times paddingWeight minus otherWidth, floored. Example: a 1080 px screen, paddingWeight
 * 0.5 and otherWidth 40 give 500. Texts are measured with an anti-aliased paint in the given
 * typeface and pixel size.
 */
fun maxLineCount(
    context: Context,
    textList: List<String>,
    paddingWeight: Float,
    otherWidth: Float,
    typeface: Typeface,
    dimenTextSize: Float,
    maxWidth: Float?
): Int {
    if(textList.isEmpty())
        return 0

    val width: Float = if (maxWidth != null) {
        maxWidth - otherWidth
    } else {
        val padding = context.getScreenWidth() * paddingWeight - otherWidth
        Math.floor(padding.toDouble()).toFloat()
    }


    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    paint.typeface = typeface
    paint.textSize = dimenTextSize
    var maxLinesCount = 0
    for (text in textList) {
        val wrapped = wrapTextToWidth(text, width, paint)
        val size = wrapped.size
        if (size > maxLinesCount) maxLinesCount = size
    }
    return maxLinesCount
}

/**
 * Returns the tight pixel box of the drawn glyphs relative to the baseline, so top is usually
 * negative. This differs from the advance width that wrapTextToWidth measures.
 */
fun measureTextBounds(
    text: String,
    textSize: Float,
    typeface: Typeface?
): Rect {
    val paint = TextPaint().apply {
        isAntiAlias = true
        this.textSize = textSize

        // Set the typeface if provided
        typeface?.let { this.typeface = it }
    }
    val bounds = Rect()
    paint.getTextBounds(text, 0, text.length, bounds)
    return bounds
}

/**
 * Joins the subtitles, then the optional poll and review titles, into one single-spaced string and
 * returns the number of lines it wraps to at the sushi_textsize_200 size. The available width is
 * the screen width minus horizontalPadding minus authorNameSize. paddingWeight has no effect
 * because maxWidth is always supplied.
 */
fun Context.measureTextDataWidth(
    authorNameSize: Float,
    horizontalPadding: Float,
    typeface: Typeface,
    verticalSubtitleData: List<TextData> = emptyList(),
    pollOptionCardTitle: TextData? = null,
    userReviewCardTitle: TextData? = null
): Int {
    val tempSubtitles = verticalSubtitleData.toMutableList().apply {
        pollOptionCardTitle?.let {
            add(pollOptionCardTitle)
        }
        userReviewCardTitle?.let {
            add(userReviewCardTitle)
        }
    }

    val longestTitle = buildSubtitleText(this, subtitles = tempSubtitles, spaceDecoration = " ")

    val textSize = resources.getDimension(R.dimen.sushi_textsize_200)

    val textListLine = listOf(
        longestTitle.toString()
    )

    return maxLineCount(
        context = this,
        textList = textListLine,
        paddingWeight = Int.MIN_VALUE.toFloat(),
        otherWidth = authorNameSize,
        typeface = typeface,
        dimenTextSize = textSize,
        maxWidth = getScreenWidth() - horizontalPadding
    )
}



/**
 * A null receiver matches any value, so a side the caller left out never counts as a change.
 */
infix fun Int?.isEqualOrNull(newValue: Int): Boolean {
    return this == null || this == newValue
}


/**
 * Null data hides the bar. Otherwise the bar is shown with totalProgress and the background colour
 * when one is given. When progress colours exist, it gets a gradient from the first progress
 * colour to the background colour; with no background colour, that list holds only the progress
 * colour.
 */
fun ZProgressBar?.bindProgressBar(data: ProgressBarData?) {
    if (this == null) return
    data?.apply {
        this@bindProgressBar.visibility = View.VISIBLE
        this@bindProgressBar.setProgress(totalProgress)
        bgColorData?.let { this@bindProgressBar.setBackGroundColor(it) }
        progressColors?.takeIf { it.isNotEmpty() }?.let { colors ->
            this@bindProgressBar.setGradientColor(listOfNotNull(colors[0], bgColorData))
        }
    } ?: run {
        visibility = View.GONE
    }
}

/**
 * A stroke is added only when both its colour and width are given. A null view builds the drawable
 * but sets nothing.
 */
fun View?.setOvalBackground(backgroundColorInt: Int, strokeColorInt: Int?, strokeWidth: Int?) {
    val ovalDrawable = GradientDrawable().apply {
        setShape(GradientDrawable.OVAL)
        setColor(backgroundColorInt)
        if (strokeColorInt != null && strokeWidth != null) {
            setStroke(strokeWidth, strokeColorInt)
        }
    }


    // Apply the drawable as the background for the View
    this?.background = ovalDrawable
}

/**
 * Maps ColorData to a colour int, where type names a palette and tint a shade. It returns null
 * only for null data or when both tint and type are empty. Examples: "indigo" with tint "300"
 * gives sushi_indigo_300, and "indigo" with an unlisted shade gives the 500 variant. An unknown
 * type, or an empty type with a tint, gives sushi_red_500.
 */
fun Context.resolveColor(colorData: ColorData?): Int? {
    if (colorData == null) {
        return null
    }
    if (TextUtils.isEmpty(colorData.tint) && TextUtils.isEmpty(colorData.type)) {
        return null
    }

    // A tint that is not an integer leaves the config's shade as it was.
    val config = LetterTileColorConfig(this)
    config.color = AdapterItemUtils.emptyIfNull(colorData.type)
    try {
        if (colorData.tint != null) {
            config.shade = colorData.tint!!.toInt()
        }
    } catch (e: NumberFormatException) {
        // an unparsable tint keeps the default shade
    }

    // Names without shades (black, white and the positive, negative, neutral and alert colours)
    // ignore the tint.
    val colorRes = when (config.color) {
        "negative_light" -> R.color.negative_light
        "neutral_light" -> R.color.neutral_light
        "positive_dark" -> R.color.positive_dark
        "positive_light" -> R.color.positive_light
        "indigo" -> when (config.shade) {
            50 -> R.color.sushi_indigo_050
            100 -> R.color.sushi_indigo_100
            200 -> R.color.sushi_indigo_200
            300 -> R.color.sushi_indigo_300
            400 -> R.color.sushi_indigo_400
            600 -> R.color.sushi_indigo_600
            700 -> R.color.sushi_indigo_700
            800 -> R.color.sushi_indigo_800
            900 -> R.color.sushi_indigo_900
            else -> R.color.sushi_indigo_500
        }
        "orange" -> when (config.shade) {
            50 -> R.color.sushi_orange_050
            100 -> R.color.sushi_orange_100
            200 -> R.color.sushi_orange_200
            300 -> R.color.sushi_orange_300
            400 -> R.color.sushi_orange_400
            600 -> R.color.sushi_orange_600
            700 -> R.color.sushi_orange_700
            800 -> R.color.sushi_orange_800
            900 -> R.color.sushi_orange_900
            else -> R.color.sushi_orange_500
        }
        "purple" -> when (config.shade) {
            50 -> R.color.sushi_purple_050
            100 -> R.color.sushi_purple_100
            200 -> R.color.sushi_purple_200
            300 -> R.color.sushi_purple_300
            400 -> R.color.sushi_purple_400
            600 -> R.color.sushi_purple_600
            700 -> R.color.sushi_purple_700
            800 -> R.color.sushi_purple_800
            900 -> R.color.sushi_purple_900
            else -> R.color.sushi_purple_500
        }
        "yellow" -> when (config.shade) {
            50 -> R.color.sushi_yellow_050
            100 -> R.color.sushi_yellow_100
            200 -> R.color.sushi_yellow_200
            300 -> R.color.sushi_yellow_300
            400 -> R.color.sushi_yellow_400
            600 -> R.color.sushi_yellow_600
            700 -> R.color.sushi_yellow_700
            800 -> R.color.sushi_yellow_800
            900 -> R.color.sushi_yellow_900
            else -> R.color.sushi_yellow_500
        }
        "negative_dark" -> R.color.negative_dark
        "alert_light" -> R.color.alert_light
        "neutral_dark" -> R.color.neutral_dark
        "cult_blue" -> when (config.shade) {
            // The cult palettes list shades only up to 400; any other shade falls back to 500.
            50 -> R.color.cult_blue_050
            100 -> R.color.cult_blue_100
            200 -> R.color.cult_blue_200
            300 -> R.color.cult_blue_300
            400 -> R.color.cult_blue_400
            else -> R.color.cult_blue_500
        }
        "cult_pink" -> when (config.shade) {
            50 -> R.color.cult_pink_050
            100 -> R.color.cult_pink_100
            200 -> R.color.cult_pink_200
            300 -> R.color.cult_pink_300
            400 -> R.color.cult_pink_400
            else -> R.color.cult_pink_500
        }
        "red" -> when (config.shade) {
            50 -> R.color.sushi_red_050
            100 -> R.color.sushi_red_100
            200 -> R.color.sushi_red_200
            300 -> R.color.sushi_red_300
            400 -> R.color.sushi_red_400
            500 -> R.color.sushi_red_500
            600 -> R.color.sushi_red_600
            700 -> R.color.sushi_red_700
            800 -> R.color.sushi_red_800
            900 -> R.color.sushi_red_900
            else -> R.color.sushi_red_500
        }
        "blue" -> when (config.shade) {
            50 -> R.color.sushi_blue_050
            100 -> R.color.sushi_blue_100
            200 -> R.color.sushi_blue_200
            300 -> R.color.sushi_blue_300
            400 -> R.color.sushi_blue_400
            600 -> R.color.sushi_blue_600
            700 -> R.color.sushi_blue_700
            800 -> R.color.sushi_blue_800
            900 -> R.color.sushi_blue_900
            else -> R.color.sushi_blue_500
        }
        "cyan" -> when (config.shade) {
            50 -> R.color.sushi_cyan_050
            100 -> R.color.sushi_cyan_100
            200 -> R.color.sushi_cyan_200
            300 -> R.color.sushi_cyan_300
            400 -> R.color.sushi_cyan_400
            600 -> R.color.sushi_cyan_600
            700 -> R.color.sushi_cyan_700
            800 -> R.color.sushi_cyan_800
            900 -> R.color.sushi_cyan_900
            else -> R.color.sushi_cyan_500
        }
        "grey" -> when (config.shade) {
            50 -> R.color.sushi_grey_050
            100 -> R.color.sushi_grey_100
            200 -> R.color.sushi_grey_200
            300 -> R.color.sushi_grey_300
            400 -> R.color.sushi_grey_400
            600 -> R.color.sushi_grey_600
            700 -> R.color.sushi_grey_700
            800 -> R.color.sushi_grey_800
            900 -> R.color.sushi_grey_900
            else -> R.color.sushi_grey_500
        }
        "lime" -> when (config.shade) {
            50 -> R.color.sushi_lime_050
            100 -> R.color.sushi_lime_100
            200 -> R.color.sushi_lime_200
            300 -> R.color.sushi_lime_300
            400 -> R.color.sushi_lime_400
            600 -> R.color.sushi_lime_600
            700 -> R.color.sushi_lime_700
            800 -> R.color.sushi_lime_800
            900 -> R.color.sushi_lime_900
            else -> R.color.sushi_lime_500
        }
        "pink" -> when (config.shade) {
            50 -> R.color.sushi_pink_050
            100 -> R.color.sushi_pink_100
            200 -> R.color.sushi_pink_200
            300 -> R.color.sushi_pink_300
            400 -> R.color.sushi_pink_400
            600 -> R.color.sushi_pink_600
            700 -> R.color.sushi_pink_700
            800 -> R.color.sushi_pink_800
            900 -> R.color.sushi_pink_900
            else -> R.color.sushi_pink_500
        }
        "teal" -> when (config.shade) {
            50 -> R.color.sushi_teal_050
            100 -> R.color.sushi_teal_100
            200 -> R.color.sushi_teal_200
            300 -> R.color.sushi_teal_300
            400 -> R.color.sushi_teal_400
            600 -> R.color.sushi_teal_600
            700 -> R.color.sushi_teal_700
            800 -> R.color.sushi_teal_800
            900 -> R.color.sushi_teal_900
            else -> R.color.sushi_teal_500
        }
        "black" -> R.color.sushi_black
        "brown" -> when (config.shade) {
            50 -> R.color.sushi_brown_050
            100 -> R.color.sushi_brown_100
            200 -> R.color.sushi_brown_200
            300 -> R.color.sushi_brown_300
            400 -> R.color.sushi_brown_400
            600 -> R.color.sushi_brown_600
            700 -> R.color.sushi_brown_700
            800 -> R.color.sushi_brown_800
            900 -> R.color.sushi_brown_900
            else -> R.color.sushi_brown_500
        }
        "cider" -> when (config.shade) {
            50 -> R.color.sushi_cider_050
            100 -> R.color.sushi_cider_100
            200 -> R.color.sushi_cider_200
            300 -> R.color.sushi_cider_300
            400 -> R.color.sushi_cider_400
            600 -> R.color.sushi_cider_600
            700 -> R.color.sushi_cider_700
            800 -> R.color.sushi_cider_800
            900 -> R.color.sushi_cider_900
            else -> R.color.sushi_cider_500
        }
        "green" -> when (config.shade) {
            50 -> R.color.sushi_green_050
            100 -> R.color.sushi_green_100
            200 -> R.color.sushi_green_200
            300 -> R.color.sushi_green_300
            400 -> R.color.sushi_green_400
            600 -> R.color.sushi_green_600
            700 -> R.color.sushi_green_700
            800 -> R.color.sushi_green_800
            900 -> R.color.sushi_green_900
            else -> R.color.sushi_green_500
        }
        "white" -> R.color.sushi_white
        "alert_dark" -> R.color.alert_dark
        else -> R.color.sushi_red_500
    }

    return ContextCompat.getColor(config.context, colorRes)
}

/**
 * Applies an opacity to resolveColor's result. Transparency t gives opacity 1 - t, and a non-zero
 * alpha field replaces that value. Zero or missing values mean fully opaque. Example: transparency
 * 0.25 gives 0.75 x 255 = 191, and alpha 0.5 gives 127. A null colour stays null.
 */
fun Context.resolveColorWithAlpha(colorData: ColorData?): Int? {
    val color = resolveColor(colorData)
    var alpha = colorData?.transparency ?: 0.0
    alpha = if (alpha != 0.0) {
        1.0 - alpha
    } else {
        1.0
    }
    if ((colorData?.alpha ?: 0.0) != 0.0) {
        alpha = colorData?.alpha ?: 0.0
    }

    return color?.let { ColorUtils.setAlphaComponent(it, (alpha * 255f).toInt()) }
}

/**
 * Accepts colours with or without a leading '#', so "FF0000" is parsed as "#FF0000". Null, or any
 * string Color.parseColor rejects, returns default.
 */
fun parseColorOrDefault(colorStr: String?, default: Int): Int {
    return try {
        colorStr?.let {
            Color.parseColor(if (it.startsWith("#")) it else "#$it")
        } ?: default
    } catch (e: Exception) {
        default
    }
}

/**
 * Sets a solid rectangle GradientDrawable as the view's background and also returns it, so callers
 * can reuse it. radii (eight values, an x and a y per corner) take precedence over radius, and
 * radius 0 leaves the corners square.
 */
fun setRoundedBackground(
    view: View,
    color: Int,
    radius: Float = 0f,
    radii: FloatArray? = null
): GradientDrawable {
    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
    }
    view.background = drawable
    if (radii != null) {
        drawable.cornerRadii = radii
    } else if (radius > 0f) {
        drawable.cornerRadius = radius
    }
    return drawable
}

/**
 * setRoundedBackground has already installed the drawable; this line assigns the same drawable
 * again.
 */
fun setSolidRoundedBackground(view: View, color: Int, radius: Float) {
    view.background = setRoundedBackground(view, color, radius)
}

/**
 * Configures the given or a new GradientDrawable as a rounded, stroked rectangle and sets it as
 * the background. A drawable passed in is mutated, so any other view using it shares the change. A
 * null colour keeps the drawable's existing fill.
 */
fun setGradientBackground(
    view: View,
    color: Int?,
    radius: Float,
    strokeColor: Int,
    strokeWidth: Int,
    shape: GradientDrawable = GradientDrawable() ,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
) {
    shape.apply {
        this.shape = GradientDrawable.RECTANGLE
        this.orientation = orientation
        color?.let { this.setColor(color) }
        cornerRadius = radius
        setStroke(strokeWidth, strokeColor)
    }

    view.background = shape
}

/**
 * cornerRadii holds eight values: an x and a y radius for top-left, top-right, bottom-right and
 * bottom-left. As in setGradientBackground, a shape passed in is mutated and a null colour keeps
 * its fill.
 */
fun View?.setCornerRadiiBackground(
    color: Int?,
    cornerRadii: FloatArray,
    strokeColor: Int,
    strokeWidth: Int,
    shape: GradientDrawable = GradientDrawable()
) {
    shape.shape = GradientDrawable.RECTANGLE
    color?.let { shape.setColor(it) }
    shape.cornerRadii = cornerRadii
    shape.setStroke(strokeWidth, strokeColor)
    this?.background = shape
}

/**
 * Builds the loader's placeholder from colorData, or grey 100, and rounds it by the size_100
 * dimension only when rounded is true. Because setRoundedBackground is used, the placeholder is
 * also installed as the view's background.
 */
fun getPlaceholderDrawable(
    colorData: ColorData?,
    view: ImageView?,
    rounded: Boolean? = false
): Drawable? {
    if (view == null) return null
    val context = view.context
    val color = context.resolveColor(colorData) ?: ContextCompat.getColor(
        view.context,
        R.color.sushi_grey_100
    )

    return setRoundedBackground(view, color, rounded.takeIf { rounded == true }?.let{ view.context.getDimenPixels(R.dimen.size_100).toFloat() } ?: 0f)
}

/**
 * Null radii give square corners; otherwise radii holds eight values, as in
 * setCornerRadiiBackground.
 */
fun View?.setRoundedColorBackground(
    bgColor: Int,
    radii: FloatArray?
) {
    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(bgColor)
        cornerRadii = radii
    }
    this?.background = drawable
}

/**
 * Sets a solid or linear-gradient background from GradientColorData. With fewer than two colours
 * it draws a solid rounded rectangle in the first colour, or in colorResId when there is no first
 * colour or it does not resolve. Two or more colours give the data's linear gradient drawable with
 * radii. Null colorData does nothing.
 */
fun View.setGradientColorBackground(
    colorData: GradientColorData? = null,
    colorResId: Int = R.color.sushi_blue_500,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
    cornerRadiusId: Int = R.dimen.sushi_tag_rounded_corner_radius,
    radii: FloatArray? = null,
    // Other callers' names: gradientColorData is colorData, colorResource/defaultEndColor the
    // fallback colour, cornerRadii the radii, and topLeftRadius (pixels) rounds the top-left corner.
    gradientColorData: GradientColorData? = null,
    colorResource: Int? = null,
    defaultEndColor: Int? = null,
    cornerRadii: FloatArray? = null,
    topLeftRadius: Number? = null,
) {
    if (colorData == null && gradientColorData != null) {
        // topLeftRadius becomes an eight-value array that rounds only the top-left corner: r = 12
        // gives [12, 12, 0, 0, 0, 0, 0, 0]. The fallback colour is the first non-null of
        // colorResource, defaultEndColor and colorResId.
        val corners = cornerRadii ?: radii ?: topLeftRadius?.toFloat()?.let { r -> floatArrayOf(r, r, 0f, 0f, 0f, 0f, 0f, 0f) }
        // The recursive call leaves every alias null, so it reaches the main path and cannot loop.
        return setGradientColorBackground(gradientColorData, colorResource ?: defaultEndColor ?: colorResId, orientation, cornerRadiusId, corners)
    }
    if (colorData == null) return
    // Aliases passed alongside colorData are merged the same way before the main path runs.
    if (colorResource != null || defaultEndColor != null || cornerRadii != null || topLeftRadius != null) {
        val corners = cornerRadii ?: radii ?: topLeftRadius?.toFloat()?.let { r -> floatArrayOf(r, r, 0f, 0f, 0f, 0f, 0f, 0f) }
        return setGradientColorBackground(colorData, colorResource ?: defaultEndColor ?: colorResId, orientation, cornerRadiusId, corners)
    }

    if ((colorData.colors?.size ?: 0) < 2) {
        var color = ContextCompat.getColor(context, colorResId)
        if (colorData.colors?.let { AdapterItemUtils.getItemOrNull(it, 0) } != null) {
            color = context.resolveColor(AdapterItemUtils.getItemOrNull(colorData.colors, 0))
                ?: ContextCompat.getColor(context, colorResId)
        }
        // The solid case uses cornerRadiusId's dimension unless radii is given;
        // setRoundedBackground prefers radii.
        background = setRoundedBackground(this, color, context.getDimenPixels(cornerRadiusId).toFloat(), radii)
    } else {
        background = colorData.getLinearGradientColorDrawable(context, 0, orientation, 0, radii)
    }
}

/**
 * Wraps a stroked rounded rectangle in a RippleDrawable of rippleColor. Its mask is a
 * RoundRectShape with the same radii, so the ripple follows the rounded corners. cornerRadius must
 * hold eight values, as both GradientDrawable.setCornerRadii and RoundRectShape expect.
 */
fun setRippleBackground(
    view: View,
    color: Int,
    cornerRadius: FloatArray,
    strokeColor: Int,
    rippleColor: Int,
    strokeWidth: Int
) {
    // 1. Base shape with border
    val baseShape = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
        setCornerRadii(cornerRadius)
        setStroke(strokeWidth, strokeColor)
    }

    // 2. Mask so ripple stays within bounds
    val maskDraw = ShapeDrawable(
        RoundRectShape(
            cornerRadius,
            null,
            cornerRadius
        )
    )
    val ripple = RippleDrawable(
        ColorStateList.valueOf(rippleColor),
        baseShape,
        maskDraw
    )

    // 3. Apply
    view.background = ripple
}

/**
 * The stroke is dashed only when both dash width and gap are given; otherwise it is solid. A
 * radius of 0 or less leaves the corners square.
 */
fun setSolidBackgroundWithStroke(
    view: View,
    color: Int,
    cornerRadius: Float,
    strokeColor: Int,
    strokeWidth: Int,
    dashGapWidth: Float? = null,
    dashWidth: Float? = null
) {
    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)

        if (cornerRadius > 0f) {
            setCornerRadius(cornerRadius)
        }

        if (dashGapWidth != null && dashWidth != null) {
            setStroke(strokeWidth, strokeColor, dashWidth, dashGapWidth)
        } else {
            setStroke(strokeWidth, strokeColor)
        }
    }

    view.background = drawable
}

/**
 * Clips the view to a rounded outline that starts radius pixels above the top edge, so the top
 * corners fall outside the view and only the bottom corners look rounded. Example: radius 16 on a
 * 100 px view gives an outline from -16 to 100. The provider reads the view's size each time the
 * outline is requested.
 */
fun clipBottomCorners(view: View, radius: Float) {
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0 - radius.toInt(), view.width, view.height, radius)
        }
    }
    view.clipToOutline = true
}

/**
 * Extends the outline radius pixels past the left edge, so only the right-hand corners are
 * rounded.
 */
fun clipEndCorners(view: View, radius: Float) {
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0 - radius.toInt(), 0, view.width, view.height, radius)
        }
    }
    view.clipToOutline = true
}

/**
 * Extends the outline radius pixels below the bottom edge, so only the top corners are rounded.
 */
fun clipTopCorners(view: View, radius: Float) {
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, (view.height + radius).toInt(), radius)
        }
    }
    view.clipToOutline = true
}

/** [setDataAndRecycleViews] under the names some callers use: [bindCallback] binds, [viewCreator] creates. */
fun <T> setDataAndRecycleViews(
    viewGroup: ViewGroup,
    items: List<T>,
    bindCallback: (view: View, data: T) -> Unit,
    viewCreator: () -> View,
) = setDataAndRecycleViews(viewGroup, items, viewSetter = bindCallback, createView = viewCreator)

/**
 * Makes the group hold exactly one child per item, reusing existing children. Missing children are
 * created with createView, extras are removed from the end with viewRemover, and each item is then
 * bound to the child at its index. Example: 5 children and 3 items remove index 4 and then 3, and
 * bind indices 0 to 2. A custom viewRemover must actually detach the view, or the extra children
 * stay in the group.
 */
fun <T>setDataAndRecycleViews(
    viewGroup: ViewGroup,
    items: List<T>,
    viewSetter: (view: View, data: T) -> Unit,
    createView: () -> View,
    viewRemover: (View) -> Unit = { (it.parent as? ViewGroup)?.removeView(it) }
) {
    if(viewGroup.childCount < items.size) {
        val toBeAddedCount = items.size - viewGroup.childCount
        repeat(toBeAddedCount) {
            viewGroup.addView(createView())
        }
    }

    if(viewGroup.childCount > items.size) {
        // Removing from the last index down keeps the lower indices stable while the loop runs.
        for(x in viewGroup.childCount - 1 downTo items.size) {
            viewGroup.getChildAt(x)?.apply(viewRemover)
        }
    }

    for(y in 0 until items.size) {
        viewSetter(viewGroup.getChildAt(y), items[y])
    }

}

/**
 * Updates alpha of all child views in a ViewGroup except [alphaNotToBeChangedViews]
 * @param viewGroup The parent ViewGroup whose children will be updated
 * @param alpha The alpha value to set for all child views
 * @param bypassChild A child ViewGroup that is neither descended into nor modified
 * @param alphaNotToBeChangedViews Views to exclude from having their alpha modified
 */
fun setAlphaExcept(viewGroup: ViewGroup?, alpha: Float, bypassChild: ViewGroup?, vararg alphaNotToBeChangedViews: View) {
    viewGroup?.apply {
        if(alphaNotToBeChangedViews.isEmpty()) {
            setAlphaRecursively(viewGroup, alpha)
            return@apply
        }
        for(x in 0 until childCount) {
            val child = getChildAt(x)
            // Only leaf views receive the alpha. ViewGroups are descended into, but their own
            // alpha never changes. The exclusion check applies to leaves, so listing a ViewGroup
            // does not stop its children from changing. Leaves already at the target alpha are
            // skipped.
            if(child !is ViewGroup && !alphaNotToBeChangedViews.contains(child) && child.alpha != alpha) {
                child?.alpha = alpha
            }
            else if(child is ViewGroup && child != bypassChild) {
                setAlphaExcept(child, alpha, bypassChild, *alphaNotToBeChangedViews)
            }
        }
    }
}


/**
 * Null exclusions are dropped before delegating to the non-extension form.
 */
@JvmName("setAlphaExceptExt")
fun ViewGroup?.setAlphaExcept(alpha: Float, bypassChild: ViewGroup?, vararg alphaNotToBeChangedViews: View?) =
    setAlphaExcept(this, alpha, bypassChild, *alphaNotToBeChangedViews.filterNotNull().toTypedArray())

/**
 * Sets alpha on every leaf view at any depth and leaves the ViewGroups unchanged, so the groups'
 * own alpha still applies on top.
 */
fun setAlphaRecursively(viewGroup: ViewGroup, alpha: Float) {
    viewGroup.apply {
        for(x in 0 until childCount) {
            val child = getChildAt(x)
            if(child !is ViewGroup) {
                child?.alpha = alpha
            } else {
                setAlphaRecursively(child, alpha)
            }
        }
    }
}

/**
 * Resource form of setWidthAndMarginsF. horizontalPaddingRes names a float resource, and each
 * margin id is converted to pixels, with 0 giving 0 through getDimenPixels.
 */
fun View.setWidthAndMargins(horizontalPaddingRes: Int, numOfColumns: Int, leftRes: Int = 0, topRes: Int = 0, rightRes: Int = 0, bottomRes: Int = 0) {
    setWidthAndMarginsF(
        context.getResourceFLoat(horizontalPaddingRes),
        numOfColumns,
        context.getDimenPixels(leftRes),
        context.getDimenPixels(topRes),
        context.getDimenPixels(rightRes),
        context.getDimenPixels(bottomRes)
    )
}

/**
 * Reads a resource stored as a raw float, without dimension conversion. With a null context
 * nothing is read and the empty TypedValue yields 0f. An id that does not exist throws
 * Resources.NotFoundException.
 */
fun Context?.getResourceFLoat(id: Int): Float {
    val sizeResource = TypedValue()
    this?.resources?.getValue(id, sizeResource, true)
    return sizeResource.float
}

/**
 * Sets the dialog's window animation style, installs a MembershipInsetsListener on the activity's
 * decor view, and posts a DeferredViewAction for the card, which runs later on the card's message
 * queue rather than during this call. Each step is skipped when its receiver is null.
 */
fun Dialog?.setupDialogWindow(activity: Activity?, card: View?) {
    this?.window?.apply {
        attributes = attributes.apply {
            windowAnimations = R.style.DialogAnimationCart
        }
    }
    activity?.let { act ->
        act.window?.decorView?.setOnApplyWindowInsetsListener(MembershipInsetsListener(act))
    }
    card?.post(DeferredViewAction(card, 3))
}

/**
 * Runs action once, just before the view's next draw, through the androidx doOnPreDraw. A null
 * view never runs it.
 */
fun View?.doOnLayout(action: () -> Unit) {
    this?.doOnPreDraw { action() }
}

/**
 * Builds a modal NitroTooltip anchored to view, using the tooltip_layout content. Its message
 * comes from actionData.title and its action button text from actionData.subtitle or the ok
 * string. It is shown now, or after delay milliseconds when posted on the anchor. The action
 * button only dismisses the tooltip. The vertical offset is the page side spacing negated.
 */
fun showTooltip(
    context: Context,
    view: View,
    gravity: Int,
    arrowDirection: Int,
    dismissOnOutsideTouch: Boolean,
    dismissOnInsideTouch: Boolean,
    showArrow: Boolean,
    transparentOverlay: Boolean,
    animated: Boolean,
    delay: Long,
    actionData: TooltipActionData
) {
    val builder = NitroTooltip.Builder(context)
    builder.anchorView = view
    builder.showArrow = showArrow
    builder.gravity = gravity
    builder.arrowDirection = arrowDirection
    builder.dismissOnOutsideTouch = dismissOnOutsideTouch
    builder.dismissOnInsideTouch = dismissOnInsideTouch
    builder.modal = true
    builder.transparentOverlay = transparentOverlay
    builder.verticalOffset = AppResources.getDimension2(R.dimen.sushi_spacing_page_side) * -1
    builder.animated = animated
    builder.contentView = LayoutInflater.from(builder.context).inflate(R.layout.tooltip_layout, null, false)
    builder.textViewId = 0
    builder.overlayMatchParent = false
    builder.maxWidth = -1
    builder.arrowHeight = 0f
    val tooltip = builder.build()

    val messageView = tooltip.findViewById<ZTextView>(R.id.message)
    if (messageView != null) {
        // A missing or blank title hides the message view.
        messageView.setTextOrHide(actionData.title?.text)
    }

    val actionView: TextView? = tooltip.findViewById<ZTextView>(R.id.action)
    if (actionView != null) {
        actionView.text = actionData.subtitle?.text ?: AppResources.getString(R.string.ok_action)
        actionView.setOnClickListener { tooltip.dismiss() }
    }

    if (delay == 0L) {
        tooltip.show()
    } else {
        view.postDelayed({ tooltip.show() }, delay)
    }
}

/**
 * Passes recyclerView to action when the PostLayoutNotifier calls onReady. The notifier's runnable
 * is posted to its handler, so action does not run during this call.
 */
fun runAfterLayout(recyclerView: RecyclerView, action: (RecyclerView) -> Unit) {
    val notifier = PostLayoutNotifier(recyclerView)
    notifier.listener = object : PostLayoutNotifier.Listener {
        override fun onReady() {
            action(recyclerView)
        }
    }
    notifier.handler.post(notifier.runnable)
}

/**
 * Only LinearLayout params are touched, and a null weight leaves them unchanged. The params object
 * is changed in place.
 */
fun View?.setLinearWeight( layoutWeight: Float?) {
    val params = this?.layoutParams as? LinearLayout.LayoutParams
    params?.apply {
        layoutWeight?.let { weight = it }
    }
}

/**
 * Sets gravity for children of LinearLayout and FrameLayout; the params of other parents are not
 * changed.
 */
fun View.setLayoutGravity(gravity: Int) {
    when (val currentLayoutParams = layoutParams) {
        is LinearLayout.LayoutParams -> {
            currentLayoutParams.gravity = gravity
        }
        // other similar layout params
        is FrameLayout.LayoutParams -> {
            currentLayoutParams.gravity = gravity
        }
    }
    // Assigning the params back makes View.setLayoutParams request a new layout, so the changed
    // gravity takes effect.
    layoutParams = layoutParams
}

/**
 * BottomSheetHeightSetter is posted to the view's queue and runs after this call returns. A null
 * view posts nothing.
 */
fun View?.postAlpha(alpha: Double) {
    this?.post(BottomSheetHeightSetter(alpha, this))
}

/**
 * Shows a font icon coloured with a gradient shader or the data's colour, and hides the view when
 * the icon is null or empty. Callers that pass data instead of fontImage are redirected once; the
 * redirected call has data null, so it cannot loop.
 */
@JvmOverloads
fun ZIconFontTextView?.bindIconText(fontImage: ZIconData? = null, data: ZIconData? = null) {
    if (this == null) return
    if (fontImage == null && data != null) return bindIconText(data)

    if (fontImage != null && !fontImage.icon.isNullOrEmpty()) {
        text = fontImage.icon

        // As in bindTextView, the first gradient colour is set as the text colour before the
        // shader goes on the paint.
        val handled = fontImage.gradient?.let { gradient ->
            context.resolveColor(gradient.colors?.let { AdapterItemUtils.getItemOrNull(it, 0) })?.let { setTextColor(it) }
            paint.setShader(gradient.getLinearGradientForText(context, this))
            true
        } ?: false

        if (!handled) {
            setTextColor(fontImage.getColor(context))
        }
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

/**
 * Shows the icon code with a gradient or a flat colour. Without a gradient, the colour comes from
 * the color argument, then the icon's resolved ColorData, then defaultColor; if none is set, the
 * current colour stays. Null data sets the given visibility, GONE by default.
 */
fun ZIconFontTextView?.bindIconFont(data: IconData?, visibility: Int = View.GONE, defaultColor: Int? = null, color: Int? = null) {
    this?.apply {
        data?.let { iconData ->
            text = iconData.code

            val handled = iconData.gradient?.let { gradient ->
                context.resolveColor(gradient.colors?.let { AdapterItemUtils.getItemOrNull(it, 0) })?.let { color -> this.setTextColor(color) }
                paint.setShader(gradient.getLinearGradientForText(context, this@apply))
                true
            } ?: false

            if (!handled) {
                (color ?: context.resolveColor(iconData.color))?.let { setTextColor(it) } ?: defaultColor?.let { setTextColor(it) }
            }

            this@apply.visibility = View.VISIBLE

        } ?: run {
            this.visibility = visibility
        }
    }
}

/**
 * Walks the ContextWrapper base contexts until an Activity is found. Example: a
 * ContextThemeWrapper around an Activity returns that Activity, while an Application context
 * returns null once the chain ends in a context that is not a wrapper.
 */
fun Context.getActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext?.getActivity()
        else -> null
    }
}

/**
 * LayoutConfigData fields are dimension resource ids; a null or 0 id keeps the current padding,
 * and null data changes nothing.
 */
fun View?.applyPaddingFromConfig(data: LayoutConfigData?) {
    data ?: return
    setPaddingFromResources(data.paddingStart, data.paddingTop, data.paddingEnd, data.paddingBottom)
}

/**
 * Margins follow the same rule as padding, through setMarginsFromResources.
 */
fun View?.applyMarginsFromConfig(data: LayoutConfigData?) {
    data ?: return
    setMarginsFromResources(data.marginStart, data.marginTop, data.marginEnd, data.marginBottom)
}

/**
 * Id 0 gives 0 px instead of a lookup, which would throw Resources.NotFoundException. Other ids
 * use getDimensionPixelOffset, which truncates toward zero.
 */
fun Context.getDimenPixels(dimen: Int): Int {
    return if (dimen == 0) 0 else resources.getDimensionPixelOffset(dimen)
}
