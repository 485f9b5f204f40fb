/*
 * Gives text views, image views, views, buttons, span builders, strings and contexts the extra
 * names, parameter names and call shapes their callers use, and most of them just forward to a
 * helper that does the work. The two file annotations put these functions in the JVM facade class
 * ViewUtilsKt, which any other file with the same two annotations shares. The @JvmName on a plain
 * form gives it a JVM name apart from the extension it mirrors, because an extension and a plain
 * function over the same receiver type compile to the same static signature. When one value can
 * come under several parameter names, the first non-null one in the listed order wins, and a
 * missing value falls back to 0, 0f or the stated default. A few helpers hold their own logic: the
 * solid and shape backgrounds, icon-code normalizing, float dp conversion and the run-after-layout
 * hooks.
 */
@file:JvmName("ViewUtilsKt")
@file:JvmMultifileClass

package com.elnenor.uikit.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.commons.imageLoader.FImageLoader
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.listing.VerticalSubtitleListingData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.TextSizeData
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData

// Forms of the helpers in ViewUtilsKt.kt under the names and shapes their callers use. A mask
// argument stands for the defaults a caller asked for: when set, the default value is used.

@JvmOverloads
fun ZTextView?.bindTextViewDefaults(textData: ZTextData? = null, goneVisibility: Int = View.GONE, mask: Int = 0, data: ZTextData? = null) {
    // The bitwise and binds tighter than !=, so only bit 2 of mask is tested. With mask = 2 or 3
    // the view uses View.GONE whatever goneVisibility says, and with mask = 0 or 1 goneVisibility
    // is passed on. A non-null textData wins over data.
    bindTextView(textData ?: data, if (mask and 2 != 0) View.GONE else goneVisibility)
}

/**
 * Plain-call form; mask and goneVisibility pass through unchanged to the extension above.
 */
@JvmName("bindTextViewDefaultsOf")
fun bindTextViewDefaults(view: ZTextView?, textData: ZTextData?, goneVisibility: Int = View.GONE, mask: Int = 0) =
    view.bindTextViewDefaults(textData, goneVisibility, mask)

/** The form callers write with `textView =` / `data =`. */
@JvmName("bindTextViewDefaultsNamed")
fun bindTextViewDefaults(textView: ZTextView?, data: ZTextData?) = textView.bindTextViewDefaults(data)

/** Network text data is shown with type 13 and its own colour. */
@JvmName("bindTextViewDefaultsNetwork")
fun bindTextViewDefaults(textView: ZTextView?, data: TextData?, type: Int = 13) =
    textView.bindTextViewDefaults(ZTextData.fromTextData(type = type, textData = data))

/**
 * Keeps the mask handling of bindTextViewDefaults, unlike the one-argument aliases below, which
 * always use bindTextView's default visibility.
 */
@JvmOverloads
fun ZTextView?.setTextData(textData: ZTextData?, goneVisibility: Int = View.GONE, mask: Int = 0) =
    bindTextViewDefaults(textData, goneVisibility, mask)

/**
 * This and the next four aliases are the same call, bindTextView with only the data, under the
 * names different callers use.
 */
fun ZTextView?.setTextViewData(textData: ZTextData?) = bindTextView(textData)

fun ZTextView?.setZTextData(textData: ZTextData?) = bindTextView(textData)

fun ZTextView?.setTextViewDefaults(textData: ZTextData?) = bindTextView(textData)

fun ZTextView?.bindTextData(textData: ZTextData?) = bindTextView(textData)

fun ZTextView?.setTextViewProps(textData: ZTextData?) = bindTextView(textData)

fun ZTextView?.bindMarkdownTextDefaults(textData: ZTextData?) = bindMarkdownText(textData)

/** A non-blank [text] replaces the text of [textData]; its style still applies. */
fun ZTextView?.bindTextViewWithSequenceDefaults(
    textData: ZTextData?, text: CharSequence? = null,
    // Other callers' names for the replacing text.
    sequence: CharSequence? = null, renderedText: CharSequence? = null,
) = bindTextView(textData, View.GONE, text ?: sequence ?: renderedText)

/**
 * When no type is given, network TextData is converted with type 22 before binding. This differs
 * from the 13 used by bindTextViewDefaultsNetwork.
 */
fun ZTextView?.bindFontThemeColorToText(textData: TextData?, defaultType: Int = 22) =
    bindTextView(ZTextData.fromTextData(defaultType, textData))

fun ZTextView?.bindFontThemeColorToText(textData: ZTextData?) = bindTextView(textData)

/**
 * Alias of bindIconText for icon-font text views.
 */
fun ZIconFontTextView?.setIconData(iconData: ZIconData?) = bindIconText(iconData)

/**
 * ZImageData goes to bindZImage and ImageData goes to bindImage, so the overload the compiler
 * picks sets which loader runs.
 */
fun ImageView?.bindImageIfPresent(data: ZImageData?) = bindZImage(this, data)

fun ImageView?.bindImageIfPresent(data: ImageData?) = bindImage(this, data)

/**
 * Both plain overloads share one JVM name, which is allowed because their parameter types differ
 * on the JVM.
 */
@JvmName("bindImageIfPresentOf")
fun bindImageIfPresent(view: ImageView?, data: ZImageData?) = bindZImage(view, data)

@JvmName("bindImageIfPresentOf")
fun bindImageIfPresent(view: ImageView?, data: ImageData?) = bindImage(view, data)

/**
 * Same routing as bindImageIfPresent, by data type.
 */
fun ImageView?.bindImageDefaults(data: ZImageData?) = bindZImage(this, data)

fun ImageView?.bindImageDefaults(data: ImageData?) = bindImage(this, data)

/**
 * Plain form for ImageData only.
 */
@JvmName("bindImageDefaultsOf")
fun bindImageDefaults(view: ImageView?, data: ImageData?) = bindImage(view, data)

/**
 * Forwards with rounded defaulting to false and no load callback.
 */
fun ImageView?.loadZImage(
    image: ZImageData?,
    rounded: Boolean? = false,
    listener: FImageLoader.ImageLoadCallback? = null
) = bindImageDefaultsF(image, rounded, listener)

/**
 * ImageData is converted to ZImageData first. A null image stays null and is still passed on, so
 * bindImageDefaultsF decides what an empty image does.
 */
fun ImageView?.loadZImage(
    image: ImageData?,
    rounded: Boolean? = false,
    listener: FImageLoader.ImageLoadCallback? = null
) = bindImageDefaultsF(image?.let { ZImageData.fromImageData(it) }, rounded, listener)

/**
 * Forwards the optional aspect ratio to loadImage unchanged.
 */
fun ImageView?.setImageData(data: ImageData?, aspectRatio: Float? = null) = loadImage(data, aspectRatio)

/**
 * Binds a ZImageData into a rounded image view; a null type is passed on as is.
 */
fun ZRoundedImageView?.bindRoundedImageDefaults(data: ZImageData?, context: Context, type: ImageType? = null) =
    bindRoundedImage(this, data, context, type)

/**
 * ImageData is converted to ZImageData, and null stays null.
 */
fun ZRoundedImageView?.bindRoundedImageDefaults(data: ImageData?, context: Context, type: ImageType? = null) =
    bindRoundedImage(this, data?.let { ZImageData.fromImageData(it) }, context, type)

/**
 * Plain-call forms of the rounded binders, one per data type.
 */
@JvmName("bindRoundedImageDefaultsOf")
fun bindRoundedImageDefaults(view: ZRoundedImageView?, data: ZImageData?, context: Context, type: ImageType? = null) =
    bindRoundedImage(view, data, context, type)

/**
 * Plain form for ImageData; ImageData is converted to ZImageData before binding.
 */
@JvmName("bindRoundedImageDefaultsOf")
fun bindRoundedImageDefaults(view: ZRoundedImageView?, data: ImageData?, context: Context, type: ImageType? = null) =
    bindRoundedImage(view, data?.let { ZImageData.fromImageData(it) }, context, type)

/** Sets the width from the items-per-screen dimension [widthFraction] and the column count. */
fun View.setWidthFromFraction(widthFraction: Int, columns: Int) = setWidthAndMargins(widthFraction, columns)

/**
 * Plain-call form; the view must be non-null here.
 */
@JvmName("setWidthFromFractionOf")
fun setWidthFromFraction(view: View, widthFraction: Int, columns: Int) = view.setWidthAndMargins(widthFraction, columns)

/**
 * Takes the horizontal padding as a float rather than a resource, and routes to
 * setWidthAndMarginsF.
 */
fun View.setWidthAndMarginsDefaults(horizontalPadding: Float, numOfColumns: Int) =
    setWidthAndMarginsF(horizontalPadding, numOfColumns)

/**
 * Each null side is passed on as null.
 */
fun View?.setMarginsFromResourcesDefaults(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    setMarginsFromResources(start, top, end, bottom)

/**
 * Each side takes its first non-null id. The right side checks rightRes, then right, then endId,
 * so a call with only endId = R.dimen.x sets right padding x. The left side comes only from
 * leftRes or startId.
 */
fun View?.setPaddingFromResourcesDefaults(
    leftRes: Int? = null,
    topMarginRes: Int? = null,
    rightRes: Int? = null,
    bottomMarginRes: Int? = null,
    // Other callers' names for the same resources.
    startId: Int? = null, top: Int? = null, right: Int? = null, endId: Int? = null, bottom: Int? = null,
) = setPaddingFromResources(leftRes ?: startId, topMarginRes ?: top, rightRes ?: right ?: endId, bottomMarginRes ?: bottom)

/**
 * Same shape as the resource form, but the values go to setMarginsDirect.
 */
fun View?.setMarginsDirectDefaults(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    setMarginsDirect(start, top, end, bottom)

/**
 * Forwards to updateMarginsIfChanged, which receives the four sides as given.
 */
fun View?.updateMarginsIfChangedDefaults(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    updateMarginsIfChanged(start, top, end, bottom)

/**
 * Margins and paddings come from a LayoutConfigData; a null config is passed through.
 */
fun View?.setLayoutMargins(config: LayoutConfigData?) = applyMarginsFromConfig(config)

/**
 * Padding counterpart of setLayoutMargins; the config goes to applyPaddingFromConfig unchanged.
 */
fun View?.setLayoutPaddings(config: LayoutConfigData?) = applyPaddingFromConfig(config)

/** Rounds the top corners only: the outline reaches past the bottom edge. */
fun View.setOutlineExtendBottom(cornerRadius: Number) = clipTopCorners(this, cornerRadius.toFloat())

/**
 * The radius is cornerRadius, or heightPx when that is null, or 0f when both are null. So (view,
 * heightPx = 12) clips with 12f.
 */
@JvmName("setOutlineExtendBottomOf")
fun setOutlineExtendBottom(view: View, cornerRadius: Number? = null, heightPx: Number? = null) =
    clipTopCorners(view, (cornerRadius ?: heightPx)?.toFloat() ?: 0f)

/** Rounds the bottom corners only: the outline starts above the top edge. */
fun View.setOutlineOffsetTop(cornerRadius: Number) = clipBottomCorners(this, cornerRadius.toFloat())

/** Rounds the right-hand corners only: the outline starts left of the view. */
fun View.setOutlineOffsetLeft(cornerRadius: Number) = clipEndCorners(this, cornerRadius.toFloat())

/**
 * Goes through the ViewOutlineUtils object's two-argument method; the view itself is the first
 * argument.
 */
fun View.clipToRoundedCorners(cornerRadius: Float) = ViewOutlineUtils.clipToRoundedCorners(this, cornerRadius)

/**
 * Solid fill, rounded corners and a stroke. Callers name the three values differently, so the
 * fill also comes as solidColor/backgroundColor/bgColor/startColor/solidBackgroundClr/drawColor/
 * background, the radius as radius/borderRadius/bgCornerRadius/backgroundCornerRadius, the stroke
 * colour as borderColor and its width as strokeWidth/borderWidth/borderSize. Missing values are
 * transparent / 0.
 */
fun View?.setSolidBackgroundWithStrokeDefaults(
    color: Int? = null, cornerRadius: Number? = null, strokeColor: Int? = null, strokeDimen: Number? = null,
    solidColor: Int? = null, backgroundColor: Int? = null, bgColor: Int? = null, startColor: Int? = null,
    solidBackgroundClr: Int? = null, drawColor: Int? = null, background: Int? = null,
    radius: Number? = null, borderRadius: Number? = null, bgCornerRadius: Number? = null, backgroundCornerRadius: Number? = null,
    borderColor: Int? = null, strokeWidth: Number? = null, borderWidth: Number? = null, borderSize: Number? = null,
) {
    // A null view returns with nothing set.
    this ?: return
    // The first non-null colour in this order is the fill, and 0 (transparent) when none is given.
    // So color = red with bgColor = blue gives red.
    val fill = color ?: solidColor ?: backgroundColor ?: bgColor ?: startColor ?: solidBackgroundClr ?: drawColor ?: background ?: 0
    // Any Number is accepted and converted to a float radius, for example 8 becomes 8f.
    val corner = (cornerRadius ?: radius ?: borderRadius ?: bgCornerRadius ?: backgroundCornerRadius)?.toFloat() ?: 0f
    val stroke = strokeColor ?: borderColor ?: 0
    // The width is truncated by toInt, so borderSize = 2.6f gives a 2 px stroke. With no width
    // given it is 0.
    val width = (strokeDimen ?: strokeWidth ?: borderWidth ?: borderSize)?.toInt() ?: 0
    setSolidBackgroundWithStroke(this, fill, corner, stroke, width)
}

/**
 * Plain form. Arguments are passed by position, so this list must stay in the same order as the
 * extension's parameters.
 */
@JvmName("setSolidBackgroundWithStrokeDefaultsOf")
fun setSolidBackgroundWithStrokeDefaults(
    view: View?, color: Int? = null, cornerRadius: Number? = null, strokeColor: Int? = null, strokeDimen: Number? = null,
    solidColor: Int? = null, backgroundColor: Int? = null, bgColor: Int? = null, startColor: Int? = null,
    solidBackgroundClr: Int? = null, drawColor: Int? = null, background: Int? = null,
    radius: Number? = null, borderRadius: Number? = null, bgCornerRadius: Number? = null, backgroundCornerRadius: Number? = null,
    borderColor: Int? = null, strokeWidth: Number? = null, borderWidth: Number? = null, borderSize: Number? = null,
) = view.setSolidBackgroundWithStrokeDefaults(
    color, cornerRadius, strokeColor, strokeDimen, solidColor, backgroundColor, bgColor, startColor,
    solidBackgroundClr, drawColor, background, radius, borderRadius, bgCornerRadius, backgroundCornerRadius,
    borderColor, strokeWidth, borderWidth, borderSize
)

/**
 * A rectangle with per-corner radii (8 values) and a stroke. A given [gradientDrawable] is filled
 * in and used; otherwise a new drawable is made.
 */
fun View?.applyShapeBackground(
    color: Int?,
    cornerRadii: FloatArray?,
    strokeColor: Int?,
    strokeWidth: Number?,
    gradientDrawable: GradientDrawable? = null
): GradientDrawable? {
    // A null view returns null without making a drawable.
    this ?: return null
    // Reusing a passed drawable lets a caller restyle the same background. Its fill and radii are
    // kept whenever the matching argument here is null.
    val shape = (gradientDrawable ?: GradientDrawable()).apply {
        this.shape = GradientDrawable.RECTANGLE
        color?.let { setColor(it) }
        // GradientDrawable expects 8 radii, an x and y pair per corner, starting at top-left and
        // going clockwise.
        cornerRadii?.let { this.cornerRadii = it }
        // The stroke is always reset, even when both arguments are null. In that case width 0 and
        // colour 0 replace any stroke a reused drawable had.
        setStroke(strokeWidth?.toInt() ?: 0, strokeColor ?: 0)
    }
    // The drawable is set as the background and also returned, so a caller can pass it back in
    // later.
    background = shape
    return shape
}

/** Also under the names other callers use: color/backgroundColor/solidColor, cornerRadii/cornerRadiusArray/borders, strokeColor, strokeWidth/strokeWidthPx. */
fun View?.applyShapeBackgroundDefaults(
    bgColor: Int? = null, radii: FloatArray? = null, borderColor: Int? = null, borderWidth: Number? = null,
    color: Int? = null, backgroundColor: Int? = null, solidColor: Int? = null,
    cornerRadii: FloatArray? = null, cornerRadiusArray: FloatArray? = null, borders: FloatArray? = null,
    strokeColor: Int? = null, strokeWidth: Number? = null, strokeWidthPx: Number? = null,
) = applyShapeBackground(
    bgColor ?: color ?: backgroundColor ?: solidColor, radii ?: cornerRadii ?: cornerRadiusArray ?: borders,
    borderColor ?: strokeColor, borderWidth ?: strokeWidth ?: strokeWidthPx,
)

/**
 * Boxed Array and List radii are copied into a FloatArray before the shared path. This one and the
 * List form below keep all four arguments required.
 */
fun View?.applyShapeBackgroundDefaults(bgColor: Int?, radii: Array<Float>?, borderColor: Int?, borderWidth: Number?) =
    applyShapeBackground(bgColor, radii?.toFloatArray(), borderColor, borderWidth)

fun View?.applyShapeBackgroundDefaults(bgColor: Int?, radii: List<Float>?, borderColor: Int?, borderWidth: Number?) =
    applyShapeBackground(bgColor, radii?.toFloatArray(), borderColor, borderWidth)

/**
 * Colour and width resolve in opposite orders: borderColor wins over strokeColor, but strokeWidth
 * wins over borderWidth. borderWidth defaults to 0, so the width is 0 unless one is given.
 */
@JvmName("applyShapeBackgroundDefaultsOf")
fun applyShapeBackgroundDefaults(
    view: View?, bgColor: Int?, radii: FloatArray?, borderColor: Int? = null, borderWidth: Number? = 0,
    strokeColor: Int? = null, strokeWidth: Number? = null,
) = view.applyShapeBackground(bgColor, radii, borderColor ?: strokeColor, strokeWidth ?: borderWidth)

/**
 * Another name for applyShapeBackground, always with a new drawable.
 */
fun View?.setBackgroundColorAndStroke(color: Int?, cornerRadii: FloatArray?, strokeColor: Int?, strokeWidth: Number?) =
    applyShapeBackground(color, cornerRadii, strokeColor, strokeWidth)

/** A rounded rectangle; a given [gradientDrawable] keeps its gradient and gets the radius and stroke. */
fun View?.setGradientBackgroundDefaults(
    color: Int? = null,
    radius: Number? = null,
    strokeColor: Int? = null,
    strokeWidth: Number? = null,
    gradientDrawable: GradientDrawable? = null,
    orientation: GradientDrawable.Orientation? = null,
    // Other callers' names: the default* forms and borderColor/borderWidth.
    defaultBgColor: Int? = null,
    defaultCornerRadiusInPixels: Number? = null,
    defaultStrokeColorInt: Int? = null,
    defaultStrokeWidthInPixels: Number? = null,
    borderColor: Int? = null,
    borderWidth: Number? = null,
) {
    // A null view returns without effect.
    this ?: return
    // Unlike the radius and stroke, the fill may still be null here. The width is truncated to
    // whole pixels, a new drawable is made when none is given, and the orientation defaults to
    // LEFT_RIGHT.
    setGradientBackground(
        this,
        color ?: defaultBgColor,
        (radius ?: defaultCornerRadiusInPixels)?.toFloat() ?: 0f,
        strokeColor ?: defaultStrokeColorInt ?: borderColor ?: 0,
        (strokeWidth ?: defaultStrokeWidthInPixels ?: borderWidth)?.toInt() ?: 0,
        gradientDrawable ?: GradientDrawable(),
        orientation ?: GradientDrawable.Orientation.LEFT_RIGHT
    )
}

/**
 * Plain form, forwarding every argument by position in the extension's order.
 */
@JvmName("setGradientBackgroundDefaultsOf")
fun setGradientBackgroundDefaults(
    view: View?,
    color: Int? = null,
    radius: Number? = null,
    strokeColor: Int? = null,
    strokeWidth: Number? = null,
    gradientDrawable: GradientDrawable? = null,
    orientation: GradientDrawable.Orientation? = null,
    defaultBgColor: Int? = null,
    defaultCornerRadiusInPixels: Number? = null,
    defaultStrokeColorInt: Int? = null,
    defaultStrokeWidthInPixels: Number? = null,
    borderColor: Int? = null,
    borderWidth: Number? = null,
) = view.setGradientBackgroundDefaults(
    color, radius, strokeColor, strokeWidth, gradientDrawable, orientation,
    defaultBgColor, defaultCornerRadiusInPixels, defaultStrokeColorInt, defaultStrokeWidthInPixels, borderColor, borderWidth
)

/**
 * Returns the drawable that setRoundedBackground builds; the radius defaults to 0f, which gives
 * square corners.
 */
fun createRoundedBackgroundDefaults(view: View, color: Int, radius: Float = 0f): GradientDrawable =
    setRoundedBackground(view, color, radius)

/** Button text with icons; a null [textColor] keeps the button's current text colour. */
fun ZButton.setButtonTextDefaults(
    text: String?,
    textColor: Int? = null,
    suffixIcon: String? = null,
    prefixIcon: String? = null,
    textSize: Float? = null,
    // Other callers' names for the two icon codes.
    leftIcon: String? = null,
    rightIcon: String? = null,
    prefixTextIcon: String? = null,
    suffixTextIcon: String? = null,
) = setButtonText(
    text, textColor ?: currentTextColor, suffixIcon ?: rightIcon ?: suffixTextIcon,
    prefixIcon ?: leftIcon ?: prefixTextIcon, textSize
)

/**
 * A null list becomes an empty list, so appendSubtitles always gets a list. The default divider is
 * two spaces.
 */
fun SpannableStringBuilder.appendSubtitlesDefaults(
    context: Context,
    verticalSubtitles: List<VerticalSubtitleListingData>?,
    defaultFontSizeStyle: Float? = null,
    defaultTextColor: Int? = null,
    divider: String = "  "
) = appendSubtitles(this, context, verticalSubtitles ?: emptyList(), defaultFontSizeStyle, defaultTextColor, divider)

/**
 * Plain form; the null-list handling happens in the extension it calls.
 */
@JvmName("appendSubtitlesDefaultsOf")
fun appendSubtitlesDefaults(
    builder: SpannableStringBuilder,
    context: Context,
    verticalSubtitles: List<VerticalSubtitleListingData>?,
    defaultFontSizeStyle: Float? = null,
    defaultTextColor: Int? = null,
    divider: String = "  "
) = builder.appendSubtitlesDefaults(context, verticalSubtitles, defaultFontSizeStyle, defaultTextColor, divider)

/**
 * Colour and size spans come from TextSpanUtils, with this builder as the target.
 */
fun SpannableStringBuilder.applyTextColor(context: Context, colorData: ColorData?) =
    TextSpanUtils.applyTextColor(this, context, colorData)

/**
 * Size counterpart of applyTextColor; a null TextSizeData is passed on to TextSpanUtils.
 */
fun SpannableStringBuilder.applyTextSize(context: Context, textSizeData: TextSizeData?) =
    TextSpanUtils.applyTextSize(this, context, textSizeData)

/**
 * Extension and plain forms of the same size-name lookup.
 */
fun String?.sizeNameToIndexFast(): Int = sizeNameToIndex(this)

/**
 * Plain form; the size name goes to sizeNameToIndex unchanged.
 */
@JvmName("sizeNameToIndexFastOf")
fun sizeNameToIndexFast(sizeName: String?): Int = sizeNameToIndex(sizeName)

/**
 * The extension gets its own JVM name, so its static signature differs from the one-argument plain
 * function it calls.
 */
@JvmName("getButtonStyleIndexOf")
fun String?.getButtonStyleIndex(): Int = getButtonStyleIndex(this)

/**
 * Button type and size strings go to their index lookups.
 */
fun resolveButtonType(type: String?): Int = getButtonStyleIndex(type)

/**
 * Size string to index, through getButtonSizeIndex.
 */
fun resolveButtonSize(size: String?): Int = getButtonSizeIndex(size)

/**
 * Forwards to getResourceFLoat; the context may be null.
 */
fun Context?.getResourceFloat(id: Int): Float = getResourceFLoat(id)

/**
 * Plain form of the float resource lookup.
 */
@JvmName("getResourceFloatOf")
fun getResourceFloat(context: Context?, id: Int): Float = context.getResourceFLoat(id)

/**
 * A null context gives null without resolving the colour.
 */
@JvmName("resolveColorOf")
fun resolveColor(context: Context?, colorData: ColorData?): Int? = context?.resolveColor(colorData)

/**
 * Plain forms of the Context dimension and screen-width helpers.
 */
@JvmName("getDimenPixelsOf")
fun getDimenPixels(context: Context, dimen: Int): Int = context.getDimenPixels(dimen)

/**
 * Plain form of the screen-width helper; the context must be non-null.
 */
@JvmName("getScreenWidthOf")
fun getScreenWidth(context: Context): Int = context.getScreenWidth()

/**
 * Int and Float overloads may share one JVM name because their receiver types differ.
 */
@JvmName("dpToPxOf")
fun Int.dpToPx(): Int = dpToPx(this)

/**
 * Uses the system display density, not a given context, and keeps the fraction. So 2.5f at density
 * 3.0 gives 7.5f.
 */
@JvmName("dpToPxOf")
fun Float.dpToPx(): Float = this * android.content.res.Resources.getSystem().displayMetrics.density

/**
 * Both dimension getters read through AppResources by resource id, with no context argument.
 */
fun getDimensionPixelOffset(id: Int): Int = AppResources.getDimensionPixelOffset(id)

fun getDimensionPixelSize(id: Int): Int = AppResources.getDimensionPixelSize(id)

/**
 * The receiver is a colour resource id, resolved through AppResources.
 */
val Int.color2: Int get() = AppResources.getColor(this)

/**
 * The receiver is a dimension resource id, read through AppResources as a float.
 */
val Int.dimen2: Float get() = AppResources.getDimension(this)

/**
 * The receiver is a dimension resource id, read through AppResources as a pixel size.
 */
val Int.dimensionPixelSize2: Int get() = AppResources.getDimensionPixelSize(this)

/** Icon codes as bare hex digits: "&#xe90a;", "\ue90a" and "0xe90a" all become "e90a". */
fun String?.normalizeCode(): String? {
    // Each prefix is stripped at most once, in this order, and case is kept. So " 0xE90A " becomes
    // "E90A".
    val code = this?.trim()?.removePrefix("&#x")?.removePrefix("\\u")?.removePrefix("0x")?.removeSuffix(";")
    // A null receiver, or a code that is empty once stripped such as "&#x;", gives null.
    return code?.takeIf { it.isNotEmpty() }
}

/** Runs [action] once the recycler view has been laid out: now if it already is, else after its next layout. */
fun RecyclerView.runWhenRecyclerLaidOut(action: () -> Unit) {
    // The action runs at once only if the view has been laid out and no new layout is pending.
    // Otherwise it would see sizes that are about to change.
    if (isLaidOut && !isLayoutRequested) {
        action()
    } else {
        // Otherwise it waits for the next global layout pass.
        doOnGlobalLayout(action)
    }
}

/** Runs [action] once, on the next global layout of the view. */
fun View.doOnGlobalLayout(action: () -> Unit) {
    // The view's observer is read again inside the callback, not kept from here. An observer taken
    // before the view was attached can be merged into the window's observer and then no longer be
    // alive.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Here this is the listener, not the view. Removing it before the action runs makes
            // the action run only once, even if the action causes another layout.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    })
}

/** Runs [action] on the view once it has been laid out. */
fun View.applyToView(action: () -> Unit) {
    // The same ready check as runWhenRecyclerLaidOut, for any view.
    if (isLaidOut && !isLayoutRequested) action() else doOnGlobalLayout(action)
}

/**
 * The extension gets its own JVM name and calls the plain one-argument form.
 */
@JvmName("sizeNameToIndexOf")
fun String?.sizeNameToIndex(): Int = sizeNameToIndex(this)

/**
 * Same pattern for alignment strings, passing this as the argument.
 */
@JvmName("getGravityForAlignmentOf")
fun String?.getGravityForAlignment(): Int = getGravityForAlignment(this)

// The other form (extension or plain call) of ViewUtilsKt helpers, as their callers write them.

@JvmName("bindTextViewOf")
fun bindTextView(view: ZTextView?, data: ZTextData?, goneMarginConstraintBottom: Int = View.GONE, trimmedText: CharSequence? = null) =
    view.bindTextView(data, goneMarginConstraintBottom, trimmedText)

/**
 * Plain-call forms of the extension helpers, with the view as the first argument.
 */
@JvmName("bindIconTextOf")
fun bindIconText(view: ZIconFontTextView?, fontImage: ZIconData?) = view.bindIconText(fontImage)

/**
 * Forwards data and the optional aspect ratio to the loadImage extension.
 */
@JvmName("loadImageOf")
fun loadImage(view: ImageView?, data: ImageData?, aspectRatio: Float? = null) = view.loadImage(data, aspectRatio)

/**
 * The rounded flag defaults to false.
 */
@JvmName("bindImageDefaultsFOf")
fun bindImageDefaultsF(view: ImageView?, data: ZImageData?, rounded: Boolean? = false) = view.bindImageDefaultsF(data, rounded)

/**
 * The extension accepts either name for each value: data or imageData, and aspectRatioIn or
 * aspectRatio, with the first one winning.
 */
@JvmName("bindImageExt")
fun ImageView?.bindImage(data: ImageData? = null, aspectRatioIn: Float? = null, imageData: ImageData? = null, aspectRatio: Float? = null) =
    bindImage(this, data ?: imageData, aspectRatioIn ?: aspectRatio)

/**
 * Extension form; the type defaults to null.
 */
@JvmName("bindRoundedImageExt")
fun ZRoundedImageView?.bindRoundedImage(data: ZImageData?, context: Context, type: ImageType? = null) =
    bindRoundedImage(this, data, context, type)

/**
 * The extension passes itself to the plain setSaturation.
 */
@JvmName("setSaturationExt")
fun ImageView.setSaturation(saturation: Float) = setSaturation(this, saturation)

/**
 * The fill is the first non-null of the four colour names, or 0, and the radius is radius or
 * cornerRadius, or 0f. radii is passed on unchanged.
 */
@JvmName("setRoundedBackgroundExt")
fun View.setRoundedBackground(
    color: Int? = null, radius: Number? = null, radii: FloatArray? = null,
    // Other callers' names for the fill and the radius.
    bgColor: Int? = null, colorValue: Int? = null, solidColor: Int? = null, cornerRadius: Number? = null,
): GradientDrawable =
    setRoundedBackground(this, color ?: bgColor ?: colorValue ?: solidColor ?: 0, (radius ?: cornerRadius)?.toFloat() ?: 0f, radii)

/**
 * Plain forms of the config-driven padding and margins.
 */
@JvmName("applyPaddingFromConfigOf")
fun applyPaddingFromConfig(view: View?, data: LayoutConfigData?) = view.applyPaddingFromConfig(data)

/**
 * Plain form for margins from a LayoutConfigData.
 */
@JvmName("applyMarginsFromConfigOf")
fun applyMarginsFromConfig(view: View?, data: LayoutConfigData?) = view.applyMarginsFromConfig(data)

/**
 * Plain form; each side is a nullable resource id.
 */
@JvmName("setPaddingFromResourcesOf")
fun setPaddingFromResources(view: View?, leftRes: Int? = null, topRes: Int? = null, rightRes: Int? = null, bottomRes: Int? = null) =
    view.setPaddingFromResources(leftRes, topRes, rightRes, bottomRes)

/**
 * Each side takes its left/top/right/bottom id first, then the margin-named id. So (v,
 * endMarginRes = R.dimen.x) sets the right side to x.
 */
@JvmName("setMarginsFromResourcesOf")
fun setMarginsFromResources(
    mView: View?, leftRes: Int? = null, topRes: Int? = null, rightRes: Int? = null, bottomRes: Int? = null,
    startMarginRes: Int? = null, topMarginRes: Int? = null, endMarginRes: Int? = null, bottomMarginRes: Int? = null,
) = mView.setMarginsFromResources(
    leftRes ?: startMarginRes, topRes ?: topMarginRes, rightRes ?: endMarginRes, bottomRes ?: bottomMarginRes
)

/**
 * Dialog, activity and card may each be null; they are passed on to the extension.
 */
@JvmName("setupDialogWindowOf")
fun setupDialogWindow(dialog: Dialog?, activity: Activity?, card: View?) = dialog.setupDialogWindow(activity, card)

/**
 * A null context gives null.
 */
@JvmName("resolveColorWithAlphaOf")
fun resolveColorWithAlpha(context: Context?, colorData: ColorData?): Int? = context?.resolveColorWithAlpha(colorData)

/**
 * Plain forms of the theme colour lookups.
 */
@JvmName("getThemeColorOf")
fun getThemeColor(context: Context, attr: Int): Int = context.getThemeColor(attr)

/**
 * Plain form of the primary text colour lookup.
 */
@JvmName("getTextColorPrimaryOf")
fun getTextColorPrimary(context: Context): Int = context.getTextColorPrimary()

/**
 * The extension passes itself as the context argument.
 */
@JvmName("createImageDimensionExt")
fun Context.createImageDimension(numOfColumns: Int, horizontalPaddingRes: Int, heightByWidth: Float) =
    createImageDimension(this, numOfColumns, horizontalPaddingRes, heightByWidth)

/**
 * The view may be null here and is passed on to a View? extension.
 */
@JvmName("doOnLayoutOf")
fun doOnLayout(view: View?, action: () -> Unit) = view.doOnLayout(action)

/**
 * Plain form of doOnGlobalLayout; the view must be non-null.
 */
@JvmName("doOnGlobalLayoutOf")
fun doOnGlobalLayout(view: View, action: () -> Unit) = view.doOnGlobalLayout(action)

/**
 * Extension form; the receiver string and the fallback colour go to the plain parser.
 */
@JvmName("parseColorOrDefaultOf")
fun String?.parseColorOrDefault(default: Int): Int = parseColorOrDefault(this, default)
