/*
 * Builds SpannableStringBuilder text from ZTextData or a plain fallback string. It can optionally
 * run the text through the shared model's formatter. Size and colour spans are then set across the
 * whole text.
 */
package com.elnenor.uikit.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.TextSizeData
import com.elnenor.uikit.data.text.ZTextData
import shared.SharedResources

object TextSpanUtils {

    fun createStyledText(context: Context, data: ZTextData?, textBody: String = "", shouldFormat: Boolean = false): SpannableStringBuilder {
        // The data's own text wins, and textBody is used only when data or its text is null.
        val unformattedString = data?.text?.toString() ?: textBody
        val formattedText = when {
            shouldFormat -> {
                // This is null when SharedResources.cachedModel is null.
                SharedResources.cachedModel?.formatSpan(unformattedString, context = context)
            }
            else -> {
                unformattedString
            }
        }
        val spannableStringBuilder = SpannableStringBuilder(formattedText)
        // The size comes only from data's type here. A null data leaves the size unset.
        applyTextSize(spannableStringBuilder, context, textViewType = data?.type)
        applyTextColor(spannableStringBuilder, context, colorInt = data?.getTextColor(context))
        return spannableStringBuilder
    }

    fun applyTextColor(spannableStringBuilder: SpannableStringBuilder, context: Context, colorData: ColorData? = null, colorInt: Int? = null) {
        // Resolution order is explicit colorInt, then colorData, then the theme's secondary text
        // colour.
        val color = colorInt ?: context.resolveColor(colorData) ?: context.getTextColorSecondary()
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(color),
            0,
            spannableStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    fun applyTextSize(spannableStringBuilder: SpannableStringBuilder, context: Context, textSizeData: TextSizeData? = null, textViewType: Int? = null) {
        // Nothing is applied when both inputs are null. When both are given, textSizeData takes
        // precedence.
        if (textViewType != null || textSizeData != null) {
            val textSizeRes: Int = when {
                textSizeData != null -> {
                    ZTextView.getTextSizeRes(getTextViewType(textSizeData))
                }
                else -> {
                    // The !! holds because this branch runs only when textSizeData is null, so the
                    // check above guarantees that textViewType is not null.
                    ZTextView.getTextSizeRes(textViewType!!)
                }
            }
            val absoluteSizeSpan = AbsoluteSizeSpan(context.resources.getDimensionPixelSize(textSizeRes))
            // The span covers the text's length at this moment. Text appended later with this
            // INCLUSIVE_EXCLUSIVE span is not covered.
            spannableStringBuilder.setSpan(absoluteSizeSpan, 0, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
}
