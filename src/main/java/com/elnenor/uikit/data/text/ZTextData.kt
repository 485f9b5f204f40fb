/*
 * Turns a TextData source plus caller defaults into an immutable, serializable description of how
 * a text view should look, and reads its colours back at bind time. fromTextData gathers its many
 * alias parameters in two passes. Secondary aliases are mapped onto primary ones through a single
 * recursive call. The primary aliases and the source then settle text, type, colour, icons, line
 * count, alignment and letter spacing, and values from the source beat caller defaults. create and
 * getTextData are narrower entry points into fromTextData, copyWithText clones an instance around
 * new text, and the instance getters resolve colours against a Context.
 */
package com.elnenor.uikit.data.text

import app.uikit.accessibility.ContentDescriptionProvider
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.GradientColorData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.getTextViewType
import java.io.Serializable

/**
 * Holds settled display values only. Colour and end-icon data are private and reached through the
 * getters below, which need a Context, so colours are resolved when bound rather than when built.
 */
class ZTextData(
    val text: CharSequence,
    val prefixText: CharSequence,
    val suffixText: CharSequence,
    val trimLength: Int?,
    val type: Int?,
    private val textColorData: ZColorData,
    val iconStart: ZIconData,
    private val iconEndData: ZIconData,
    val visibility: Int,
    override val contentDescription: String?,
    val numberOfLines: Int,
    val textAlignment: String?,
    val isMarkdownText: Int = 0,
    val letterSpacing: Float?,
    val isStrikethrough: Boolean = false,
    val gradientData: GradientColorData? = null,
) : Serializable, ContentDescriptionProvider {

    /**
     * The end icon is private, so these getters expose only its icon string and size. The start
     * icon is public but gets the same shortcuts for symmetry of use.
     */
    val iconEnd: String? get() = iconEndData.icon
    val endIconSize: Int? get() = iconEndData.size
    val iconStartIcon: String? get() = iconStart.icon
    val startIconSize: Int? get() = iconStart.size

    /**
     * Gives one colour for a layout with a single icon slot. When the start icon string is null or
     * empty, the end icon's colour is returned, even if the end icon is empty too. Example: start
     * "" and end "x" gives the end colour.
     */
    fun getIconColor(context: Context): Int =
        if (TextUtils.isEmpty(iconStartIcon)) getIconEndColor(context) else getIconStartColor(context)

    /**
     * Resolves the text colour first and hands it to the end icon's colour lookup as its second
     * argument, so every call resolves the text colour afresh.
     */
    fun getIconEndColor(context: Context): Int =
        iconEndData.getColor(context, getTextColor(context))

    /**
     * Same as the end icon, but for the start icon, again handing over the freshly resolved text
     * colour.
     */
    fun getIconStartColor(context: Context): Int =
        iconStart.getColor(context, getTextColor(context))

    /**
     * Reads the colour that fromTextData built from the source colour and the resolved attribute
     * and resource ids.
     */
    fun getTextColor(context: Context): Int =
        textColorData.getColor(context)

    /**
     * Same colour source, with defaultResId passed on to ZColorData for it to use.
     */
    fun getTextColor(context: Context, defaultResId: Int): Int =
        textColorData.getColor(context, defaultResId)

    /**
     * Every factory here funnels into fromTextData except copyWithText, which copies an existing
     * instance.
     */
    companion object {
        /**
         * Callers name the same inputs differently, so several parameters are aliases: data/titleData
         * for textData; text for replacementText; textSize/textSizeType/fontSize/size/font/viewType/
         * textType/typographyType/defaultTextSize/textViewPresetType/scaleType for type; the colour
         * aliases take either a colour resource or a theme attribute (told apart by the id's type byte);
         * alignment/textAlignment for defaultAlignment; maxLines/defaultMaxLines for overrideMaxLines;
         * suffixIcon for iconEnd.
         */
        @JvmOverloads
        fun fromTextData(
            type: Int = Int.MIN_VALUE,
            textData: TextData? = null,
            replacementText: String? = null,
            prefixTextOverride: String? = null,
            suffixTextOverride: String? = null,
            trimLength: Int? = 0,
            mergeWithText: CharSequence? = null,
            colorAttr: Int = Int.MIN_VALUE,
            colorResId: Int = Int.MIN_VALUE,
            iconStart: String = "",
            iconStartSizeDefaultResId: Int = Int.MIN_VALUE,
            iconStartColorDefaultResId: Int = Int.MIN_VALUE,
            iconEndSizeDefaultResId: Int? = null,
            iconEnd: String = "",
            iconEndSizeDefaultResId2: Int = Int.MIN_VALUE,
            iconEndColorDefaultResId: Int = Int.MIN_VALUE,
            defaultVisibility: Int = View.VISIBLE,
            contentDescriptionDefault: String? = null,
            textPriority: Int = 1,
            overrideMaxLines: Int = Int.MIN_VALUE,
            defaultAlignment: String? = null,
            letterSpacingDefault: Float? = null,
            isStrikethroughDefault: Boolean = false,
            data: TextData? = null,
            titleData: TextData? = null,
            text: String? = null,
            textSize: Int? = null,
            textSizeType: Int? = null,
            fontSize: Int? = null,
            size: Int? = null,
            font: Int? = null,
            viewType: Int? = null,
            textType: Int? = null,
            typographyType: Int? = null,
            defaultTextSize: Int? = null,
            textViewPresetType: Int? = null,
            scaleType: Int? = null,
            textColor: Int? = null,
            color: Int? = null,
            colorRes: Int? = null,
            colorId: Int? = null,
            colorId1: Int? = null,
            textColorRes: Int? = null,
            textColorResId: Int? = null,
            textColorId: Int? = null,
            textColorAttr: Int? = null,
            colorResourceId: Int? = null,
            defaultTextColor: Int? = null,
            defaultColor: Int? = null,
            defaultColorInt: Int? = null,
            defaultColorResId: Int? = null,
            defaultColorID: Int? = null,
            alignment: String? = null,
            textAlignment: String? = null,
            maxLines: Int? = null,
            defaultMaxLines: Int? = null,
            suffixIcon: String? = null,
            input: TextData? = null,
            it: TextData? = null,
            title: TextData? = null,
            dataJson: TextData? = null,
            creator: Int? = null,
            sectionType: Int? = null,
            unit: Int? = null,
            colorOverride: Int? = null,
            colorResOverride: Int? = null,
            colorSet: Int? = null,
            colorResId1: Int? = null,
            textColorData: Int? = null,
            textColorAlpha: Int? = null,
            colorErrorOverride: String? = null,
            leftIconData: String? = null,
            leftIconColorRes: Int? = null,
            infoIconCode: String? = null,
            prefixText: String? = null,
            suffixText: String? = null,
            overriddenSpanned: CharSequence? = null,
            parsedText: Any? = null,
            alpha: Float? = null,
        ): ZTextData {
            // colorErrorOverride is text added after the item's own; textColorAlpha is the theme-attribute
            // colour; alpha is accepted for the callers that pass it.
            if (input != null || it != null || title != null || dataJson != null || creator != null ||
                sectionType != null || unit != null || colorOverride != null || colorResOverride != null ||
                colorSet != null || colorResId1 != null || textColorData != null || textColorAlpha != null ||
                leftIconData != null || leftIconColorRes != null || infoIconCode != null || prefixText != null ||
                suffixText != null || colorErrorOverride != null || overriddenSpanned != null || parsedText != null
            ) {
                // Secondary aliases are folded into primary ones and the call recurses once. That
                // call passes none of the secondary parameters, so it always takes the path below.
                // In each fold the earlier name wins. type stays unless it is Int.MIN_VALUE, in
                // which case creator, sectionType, then unit is tried. A non-null
                // overriddenSpanned or a CharSequence parsedText forces priority 3, so merge text
                // is tried first. A parsedText that is not a CharSequence is dropped.
                return fromTextData(
                    type = listOf(type, creator, sectionType, unit).firstOrNull { t -> t != null && t != Int.MIN_VALUE } ?: type,
                    textData = textData ?: data ?: titleData ?: input ?: it ?: title ?: dataJson,
                    replacementText = replacementText ?: text,
                    prefixTextOverride = prefixTextOverride ?: prefixText,
                    suffixTextOverride = suffixTextOverride ?: suffixText ?: colorErrorOverride,
                    trimLength = trimLength,
                    mergeWithText = mergeWithText ?: overriddenSpanned ?: parsedText as? CharSequence,
                    colorAttr = textColorAlpha ?: colorAttr,
                    colorResId = colorResId,
                    iconStart = iconStart.ifEmpty { leftIconData ?: "" },
                    iconStartSizeDefaultResId = iconStartSizeDefaultResId,
                    iconStartColorDefaultResId = leftIconColorRes ?: iconStartColorDefaultResId,
                    iconEndSizeDefaultResId = iconEndSizeDefaultResId,
                    iconEnd = iconEnd.ifEmpty { infoIconCode ?: "" },
                    iconEndSizeDefaultResId2 = iconEndSizeDefaultResId2,
                    iconEndColorDefaultResId = iconEndColorDefaultResId,
                    defaultVisibility = defaultVisibility,
                    contentDescriptionDefault = contentDescriptionDefault,
                    textPriority = if (overriddenSpanned != null || parsedText is CharSequence) 3 else textPriority,
                    overrideMaxLines = overrideMaxLines,
                    defaultAlignment = defaultAlignment,
                    letterSpacingDefault = letterSpacingDefault,
                    isStrikethroughDefault = isStrikethroughDefault,
                    textSize = textSize, textSizeType = textSizeType, fontSize = fontSize, size = size, font = font,
                    viewType = viewType, textType = textType, typographyType = typographyType,
                    defaultTextSize = defaultTextSize, textViewPresetType = textViewPresetType, scaleType = scaleType,
                    textColor = textColor ?: colorOverride ?: colorResOverride ?: colorSet ?: colorResId1 ?: textColorData,
                    color = color, colorRes = colorRes, colorId = colorId, colorId1 = colorId1, textColorRes = textColorRes,
                    textColorResId = textColorResId, textColorId = textColorId, textColorAttr = textColorAttr,
                    colorResourceId = colorResourceId, defaultTextColor = defaultTextColor, defaultColor = defaultColor,
                    defaultColorInt = defaultColorInt, defaultColorResId = defaultColorResId, defaultColorID = defaultColorID,
                    alignment = alignment, textAlignment = textAlignment, maxLines = maxLines,
                    defaultMaxLines = defaultMaxLines, suffixIcon = suffixIcon,
                )
            }
            // The first non-null of textData, data and titleData is the only source. Each field
            // read from it below wins over the caller's defaults, and a null source leaves every
            // field to those defaults.
            val src = textData ?: data ?: titleData
            // type and its eleven aliases are checked in this order, and the first that is neither
            // null nor Int.MIN_VALUE wins, else 13. Example: type Int.MIN_VALUE, textSize null,
            // textSizeType null, fontSize 22 gives 22.
            val requestedType = listOf(type, textSize, textSizeType, fontSize, size, font, viewType, textType,
                typographyType, defaultTextSize, textViewPresetType, scaleType)
                .firstOrNull { it != null && it != Int.MIN_VALUE } ?: 13
            // Fifteen colour aliases are checked in order. Zero is skipped as well as null and
            // Int.MIN_VALUE, so a 0 in an earlier alias lets a later alias through.
            val colorAlias = listOf(textColor, color, colorRes, colorId, colorId1, textColorRes, textColorResId, textColorId,
                textColorAttr, colorResourceId, defaultTextColor, defaultColor, defaultColorInt, defaultColorResId, defaultColorID)
                .firstOrNull { it != null && it != Int.MIN_VALUE && it != 0 }
            // Framework and app attributes carry resource type 0x01; colours carry another type.
            val aliasIsAttr = colorAlias != null && (colorAlias ushr 16) and 0xff == 0x01
            // The alias fills only the slot its type byte selects, and only when the explicit
            // colorAttr or colorResId is still Int.MIN_VALUE. Example: alias 0x7f010005 shifts to
            // 0x7f01, masks to 0x01, and becomes the attribute. Alias 0x7f060012 masks to 0x06 and
            // becomes the resource. With colorAttr already set, an attribute alias is dropped.
            val resolvedColorAttr = if (colorAttr == Int.MIN_VALUE && aliasIsAttr) colorAlias!! else colorAttr
            val resolvedColorRes = if (colorResId == Int.MIN_VALUE && colorAlias != null && !aliasIsAttr) colorAlias else colorResId
            // replacementText wins over its alias text. Text is then looked up twice: first only
            // the source numbered textPriority, and if that gives an empty or blank result, the
            // first non-empty of data text, replacement and merge text. Example: priority 3,
            // mergeWithText null, data text "Hi" gives "" on the first pass and "Hi" on the
            // second.
            val resolvedReplacement = replacementText ?: text
            // Prefer the source matching the requested priority, fall back to the first non-empty one
            val resolvedText = resolveText(src, resolvedReplacement, mergeWithText) { it == textPriority }
                .takeIf { it.isNotBlank() }
                ?: resolveText(src, resolvedReplacement, mergeWithText) { true }
            // A missing prefix or suffix becomes an empty string, so these fields are never null.
            val prefixText = (prefixTextOverride ?: "")
            val suffixText = (suffixTextOverride ?: "")
            val dataFont = src?.font
            // A font in data wins over type, so the text type is never null here.
            val resolvedType: Int? = if (dataFont != null) getTextViewType(dataFont) else requestedType
            // The source colour, resolved attribute and resolved resource all go to ZColorData,
            // which decides how they combine.
            val textColorData = ZColorData.create(src?.color, resolvedColorAttr, resolvedColorRes)

            // Each icon gets the source's icon object and its size alongside the caller's icon
            // string and default size and colour resources.
            val iconStartData = ZIconData.create(
                src?.prefixIcon,
                iconStart,
                iconStartSizeDefaultResId,
                iconStartColorDefaultResId,
                src?.prefixIcon?.size,
            )
            // The end icon string falls back to suffixIcon only when iconEnd is empty. Its size
            // default comes from iconEndSizeDefaultResId2.
            val iconEndData = ZIconData.create(
                src?.suffixIcon,
                iconEnd.ifEmpty { suffixIcon ?: "" },
                iconEndSizeDefaultResId2,
                iconEndColorDefaultResId,
                src?.suffixIcon?.size,
            )
            // Without a source, the markdown flag is 0.
            val isMarkdown = src?.isMarkdown ?: 0
            // The pixel size of the type's text-size dimension divided by the pixel size of 1sp
            // gives the text size in sp. Example: 42px with 1sp at 3px gives 14. If resolvedType
            // is null, requestedType picks the dimension.
            val spToDpRatio = AppResources.getDimension(ZTextView.getTextSizeRes(resolvedType ?: requestedType)) / TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                1f,
                AppResources.getDisplayMetrics(),
            )
            // Any source makes the text visible whatever defaultVisibility says. Without a source,
            // defaultVisibility applies, and it is View.VISIBLE unless passed.
            val visibility = if (src != null) View.VISIBLE else defaultVisibility
            // Order is source, overrideMaxLines unless Int.MIN_VALUE, maxLines, then
            // defaultMaxLines. Int.MIN_VALUE stays as the unset marker when none is given.
            // Example: no source, overrideMaxLines unset, maxLines null, defaultMaxLines 2 gives
            // 2.
            val resolvedMaxLines = src?.maxLines
                ?: overrideMaxLines.takeIf { it != Int.MIN_VALUE } ?: maxLines ?: defaultMaxLines ?: Int.MIN_VALUE
            // Alignment is taken in order from the source, then defaultAlignment, alignment and
            // textAlignment.
            val resolvedAlignment = src?.alignment ?: defaultAlignment ?: alignment ?: textAlignment
            // Letter spacing comes from the source first, then from letterSpacingDefault.
            val letterSpacingSpx = src?.letterSpacing ?: letterSpacingDefault
            // Dividing by the text size in sp makes the spacing relative to text size. Example:
            // spacing 1.4 with ratio 14 stores 0.1. A null spacing stays null.
            val letterSpacingDpx = letterSpacingSpx?.div(spToDpRatio)
            // Strikethrough falls back to isStrikethroughDefault, but the gradient comes only from
            // the source and is null without one.
            val isStrikethrough: Boolean = src?.isStrikethrough ?: isStrikethroughDefault
            val gradientData = src?.gradient
            // Arguments are positional, so their order must follow the constructor's parameters.
            // The content description comes from the source, else from contentDescriptionDefault.
            return ZTextData(
                resolvedText,
                prefixText,
                suffixText,
                trimLength,
                resolvedType,
                textColorData,
                iconStartData,
                iconEndData,
                visibility,
                src?.contentDescription ?: contentDescriptionDefault,
                resolvedMaxLines,
                resolvedAlignment,
                isMarkdown,
                letterSpacingDpx,
                isStrikethrough,
                gradientData,
            )
        }

        /** [fromTextData] under the names its callers also use; [colorResId] is the fallback colour resource. */
        @JvmOverloads
        fun create(
            type: Int, textData: TextData? = null, colorResId: Int = Int.MIN_VALUE,
            defaultTextColor: Int? = null, textColorAttr: Int? = null, textColorRes: Int? = null,
            colorRes: Int? = null, defaultColor: Int? = null, textColorId: Int? = null, textColorResId: Int? = null,
            maxLines: Int? = null,
        ): ZTextData = fromTextData(
            type, textData, colorResId = colorResId,
            defaultTextColor = defaultTextColor, textColorAttr = textColorAttr, textColorRes = textColorRes,
            colorRes = colorRes, defaultColor = defaultColor, textColorId = textColorId, textColorResId = textColorResId,
            maxLines = maxLines,
        )

        // Passes no colour aliases, so colorResId is the only colour input besides the source's
        // own colour.
        fun getTextData(type: Int, textData: TextData? = null, colorResId: Int = Int.MIN_VALUE): ZTextData =
            create(type, textData, colorResId)

        // Priorities: 1 = text of the data, 2 = replacement text, 3 = merge text
        fun resolveText(
            data: TextData?,
            replacementText: String?,
            mergeWithText: CharSequence?,
            canUseFlag: (Int) -> Boolean,
        ): CharSequence {
            // Sources are checked in the fixed order 1, 2, 3, and canUseFlag only filters which
            // may be used. With an always-true predicate, data text beats replacement, which beats
            // merge text. TextUtils.isEmpty treats null and length 0 as empty, so whitespace-only
            // text still counts, and "" is returned when no source passes.
            return when {
                canUseFlag(1) && !TextUtils.isEmpty(data?.text) -> (data?.text ?: "")
                canUseFlag(2) && !TextUtils.isEmpty(replacementText) -> (replacementText ?: "")
                canUseFlag(3) && !TextUtils.isEmpty(mergeWithText) -> mergeWithText ?: ""
                else -> ""
            }
        }

        // Keeps the type, colors (unless colorData is given), icons and layout settings of data,
        // but clears the prefix and suffix and uses the given trimLength.
        fun copyWithText(
            text: CharSequence?,
            data: ZTextData,
            trimLength: Int? = 0,
            colorData: ZColorData? = null,
        ): ZTextData = ZTextData(
            text ?: "",
            "",
            "",
            trimLength,
            data.type,
            colorData ?: data.textColorData,
            data.iconStart,
            data.iconEndData,
            data.visibility,
            data.contentDescription,
            data.numberOfLines,
            data.textAlignment,
            data.isMarkdownText,
            data.letterSpacing,
            data.isStrikethrough,
            data.gradientData,
        )
    }
}
