/*
 * Turns inline markers into Android spans: parse runs the rules in order over one
 * SpannableStringBuilder, strips each marker pair and styles the text between.
 */
package com.elnenor.uikit.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan

/** Minimal inline markdown: **bold**, *italic* / _italic_, ~~strike~~. */
object MarkdownParser {
    /**
     * Bold runs first, so a double asterisk is used up before the italic rule could read it as two
     * single markers.
     */
    private val rules = listOf(
        Regex("\\*\\*(.+?)\\*\\*") to { StyleSpan(Typeface.BOLD) as Any },
        Regex("~~(.+?)~~") to { StrikethroughSpan() as Any },
        Regex("(?<![*\\w])[*_](?![*\\s])(.+?)(?<!\\s)[*_](?![*\\w])") to { StyleSpan(Typeface.ITALIC) as Any },
    )

    @JvmStatic
    fun parse(text: String): CharSequence {
        val out = SpannableStringBuilder(text)
        for ((regex, span) in rules) {
            var match = regex.find(out.toString())
            while (match != null) {
                val inner = match.groupValues[1]
                val start = match.range.first
                out.replace(start, match.range.last + 1, inner)
                out.setSpan(span(), start, start + inner.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The search resumes after the replaced text: "**hi** there" becomes "hi there",
                // with bold over 0 to 2 and the next search from 2.
                match = regex.find(out.toString(), start + inner.length)
            }
        }
        return out
    }
}
