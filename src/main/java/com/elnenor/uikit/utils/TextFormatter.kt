package com.elnenor.uikit.utils

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import com.elnenor.fitsosports.R
import theme.ThemeUtils
import java.util.Locale

class TextFormatter {

    companion object {
        /**
         * Replaces each `$` placeholder in [str], in order, with the token at the same index in
         * [iconStrings] and changes the font of that token to the attrib [R.attr.fontFamilyIcon],
         * thus converting the tokens to icons.
         *
         * @param context the context to obtain the icon font from
         * @param str the original string whose `$` placeholders are to be substituted with the
         * tokens.
         * @param iconStrings A list of tokens (as strings) that replace the placeholders in [str]
         * and are formatted as icons.
         * @param iconFormatColors A list of icon colors, one per index in [iconStrings]. Icons with
         * no color at their index in this list use [fontColor] instead.
         * @param [iconFormatSize] an array of sizes to which icons located at a particular index
         * in [iconStrings] must be set to.
         * @param [capsAllIcon] whether the whole resulting text must be converted to upper case
         * @param [fontSize] incase [iconFormatSize] array is small it falls back to this value
         * @param [fontColor] incase [iconFormatColors] array is small it falls back to this value
         *
         * @return [str] itself if [iconStrings] is null, [str] is empty or has fewer placeholders
         * than tokens; otherwise a new charsequence derived from [str] with the placeholders
         * replaced by the tokens styled as icons and the spans of [str] copied over.
         */

        /** [formatIconText] under the names some callers use. */
        fun formatIconText(
            context: Context,
            sourceText: CharSequence,
            iconArray: Array<String>?,
            iconColor: IntArray?,
            iconSize: FloatArray?,
            isAlignedWithText: Boolean,
            textSize: Number,
            textColor: Int,
        ): CharSequence = formatIconText(context, sourceText, iconArray, iconColor, iconSize, isAlignedWithText, textSize.toFloat(), textColor)

        fun formatIconText(
            context: Context,
            str: CharSequence,
            iconStrings: Array<String>?,
            iconFormatColors: IntArray? = null,
            iconFormatSize: FloatArray? = null,
            capsAllIcon: Boolean = false,
            fontSize: Float,
            fontColor: Int
        ): CharSequence {

            if (iconStrings == null || TextUtils.isEmpty(str)) {
                return str
            }

            val spannable = SpannableString(str)
            val spans = spannable.getSpans(0, str.length, Any::class.java)
            val builder = StringBuilder(str)
            val indices = IntArray(iconStrings.size)
            for (i in iconStrings.indices) {
                val occ = builder.indexOf("$")
                if (occ < 0) {
                    return str
                }
                builder.replace(occ, occ + 1, iconStrings[i])
                indices[i] = occ
            }
            val modStr = if (capsAllIcon) {
                builder.toString().uppercase(Locale.ROOT)
            } else {
                builder.toString()
            }
            val spannableModStr = SpannableString(modStr)

            // Convert icon strings to icon font with the defined colours
            for (i in iconStrings.indices) {
                val iconColor =
                    if (iconFormatColors != null && iconFormatColors.size > i) {
                        iconFormatColors[i]
                    } else {
                        fontColor
                    }

                val iconSize =
                    if (iconFormatSize != null && iconFormatSize.size > i) {
                        iconFormatSize[i]
                    } else {
                        fontSize
                    }

                try {
                    val iconFontFamily =
                        ThemeUtils.getTypeface(context, R.attr.fontFamilyIcon)!!
                    spannableModStr.setSpan(
                        FontSpan(iconFontFamily, iconColor, iconSize),
                        indices[i],
                        indices[i] + iconStrings[i].length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Resources.NotFoundException) {
                    // We do not need to do anything in case an icon font is not found.
                }
            }

            // Copy the rest of the spans from the previous spannable string
            for (obj in spans) {
                spannableModStr.setSpan(
                    obj,
                    spannable.getSpanStart(obj),
                    spannable.getSpanEnd(obj),
                    0
                )
            }
            return spannableModStr
        }
    }
}
