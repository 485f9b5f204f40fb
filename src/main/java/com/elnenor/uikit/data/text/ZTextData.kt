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
import common.AdapterItemUtils
import java.io.Serializable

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

    val iconEnd: String? get() = iconEndData.icon
    val endIconSize: Int? get() = iconEndData.size
    val iconStartIcon: String? get() = iconStart.icon
    val startIconSize: Int? get() = iconStart.size

    /**
     * A non-empty start icon decides the color. Otherwise the end icon's color is used.
     */
    fun getIconColor(context: Context): Int =
        if (TextUtils.isEmpty(iconStartIcon)) getIconEndColor(context) else getIconStartColor(context)

    /**
     * Icon colors fall back to the resolved text color.
     */
    fun getIconEndColor(context: Context): Int =
        iconEndData.getColor(context, getTextColor(context))

    fun getIconStartColor(context: Context): Int =
        iconStart.getColor(context, getTextColor(context))

    fun getTextColor(context: Context): Int =
        textColorData.getColor(context)

    fun getTextColor(context: Context, defaultResId: Int): Int =
        textColorData.getColor(context, defaultResId)

    companion object {
        fun fromTextData(
            defaultType: Int,
            data: TextData? = null,
            replacementText: String? = null,
            prefixTextOverride: String? = null,
            suffixTextOverride: String? = null,
            trimLength: Int? = 0,
            mergeWithText: CharSequence? = null,
            builderColorDefault1: Int = Int.MIN_VALUE,
            builderColorDefault2: Int = Int.MIN_VALUE,
            iconStart: String = "",
            iconStartSizeDefaultResId: Int = Int.MIN_VALUE,
            iconStartColorDefaultResId: Int = Int.MIN_VALUE,
            iconEndSizeDefaultResId: Int?,
            iconEnd: String = "",
            iconEndSizeDefaultResId2: Int = Int.MIN_VALUE,
            iconEndColorDefaultResId: Int = Int.MIN_VALUE,
            defaultVisibility: Int = View.VISIBLE,
            contentDescriptionDefault: String?,
            textPriority: Int = 1,
            overrideMaxLines: Int = Int.MIN_VALUE,
            defaultAlignment: String? = null,
            letterSpacingDefault: Float? = null,
            isStrikethroughDefault: Boolean = false,
        ): ZTextData {
            // Prefer the source matching the requested priority, fall back to the first non-empty one
            val text = resolveText(data, replacementText, mergeWithText) { it == textPriority }
                .takeIf { it.isNotBlank() }
                ?: resolveText(data, replacementText, mergeWithText) { true }
            // Prefix and suffix come only from the overrides, never from data.
            val prefixText = AdapterItemUtils.toSafeString(prefixTextOverride)
            val suffixText = AdapterItemUtils.toSafeString(suffixTextOverride)
            val font = data?.font
            // A font in data wins over defaultType, so textType is never null here.
            val textType: Int? = if (font != null) font.getTextViewType() else defaultType
            val textColorData = ZColorData.create(data?.color, builderColorDefault1, builderColorDefault2)

            val iconStartData = ZIconData.create(
                data?.prefixIcon,
                iconStart,
                iconStartSizeDefaultResId,
                iconStartColorDefaultResId,
                data?.prefixIcon?.size,
            )
            val iconEndData = ZIconData.create(
                data?.suffixIcon,
                iconEnd,
                iconEndSizeDefaultResId2,
                iconEndColorDefaultResId,
                data?.suffixIcon?.size,
            )
            // 0 when there is no data.
            val isMarkdown = data?.isMarkdown ?: 0
            val spToDpRatio = AppResources.getDimension(ZTextView.getTextSizeDimenRes(textType ?: defaultType)) / TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                1f,
                AppResources.displayMetrics,
            )
            // Any data makes the text visible, even if its text is empty. defaultVisibility
            // applies only when data is null.
            val visibility = if (data != null) View.VISIBLE else defaultVisibility
            // Stays Int.MIN_VALUE when neither data nor the caller sets a limit.
            val maxLines = data?.maxLines ?: overrideMaxLines
            val alignment = data?.alignment ?: defaultAlignment
            val letterSpacingSpx = data?.letterSpacing ?: letterSpacingDefault
            val letterSpacingDpx = letterSpacingSpx?.div(spToDpRatio)
            val isStrikethrough: Boolean = data?.isStrikethrough ?: isStrikethroughDefault
            val gradientData = data?.gradient
            return ZTextData(
                text,
                prefixText,
                suffixText,
                trimLength,
                textType,
                textColorData,
                iconStartData,
                iconEndData,
                visibility,
                data?.contentDescription,
                maxLines,
                alignment,
                isMarkdown,
                letterSpacingDpx,
                isStrikethrough,
                gradientData,
            )
        }

        // Priorities: 1 = text of the data, 2 = replacement text, 3 = merge text
        fun resolveText(
            data: TextData?,
            replacementText: String?,
            mergeWithText: CharSequence?,
            canUseFlag: (Int) -> Boolean,
        ): CharSequence {
            // Checked in priority order 1, 2, 3. With an always-true flag this yields the first
            // non-empty source, and "" when all are empty.
            return when {
                canUseFlag(1) && !TextUtils.isEmpty(data?.text) -> AdapterItemUtils.toSafeString(data?.text)
                canUseFlag(2) && !TextUtils.isEmpty(replacementText) -> AdapterItemUtils.toSafeString(replacementText)
                // The merge text is returned as given, without toSafeString.
                canUseFlag(3) && !TextUtils.isEmpty(mergeWithText) -> mergeWithText ?: ""
                else -> ""
            }
        }

        // Keeps the type, colors, icons and layout settings of data, but clears the prefix and
        // suffix and sets trimLength to 0.
        fun copyWithText(
            text: CharSequence?,
            data: ZTextData,
            trimLength: Int? = 0,
            colorData: ZColorData? = null,
        ): ZTextData = ZTextData(
            text ?: "",
            "",
            "",
            0,
            data.type,
            data.textColorData,
            data.iconStart,
            data.iconEndData,
            data.visibility,
            data.contentDescription,
            data.numberOfLines,
            data.textAlignment,
            data.isMarkdownText,
            data.letterSpacing,
            data.isStrikethrough,
        )
    }
}
