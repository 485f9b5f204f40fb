/*
 * Turns "<label|text>" markup into bold text. Each pass works on a copy of the input, finds the
 * first tag, replaces the whole tag with its text part and bolds that range. It then searches
 * again from the start, handling one tag per pass until none remain. The label part is dropped.
 */
package spans

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.elnenor.commons.logging.CrashLogger
import textformat.SpanRule
import java.util.regex.Matcher
import java.util.regex.Pattern

class BoldTagFormatter : SpanRule {

    override fun apply(stringBuilder: SpannableStringBuilder): SpannableStringBuilder {

        // The caller's builder is left unchanged; the copy is what gets returned.
        val tempSpannableStringBuilder = SpannableStringBuilder(stringBuilder)
        var matcher: Matcher
        do {
            matcher = TAG_PATTERN.matcher(tempSpannableStringBuilder)
            if (matcher.find()) {
                var contentStartIndex = -1
                var contentEndIndex = -1
                try {
                    contentStartIndex = matcher.start(4)
                    contentEndIndex = matcher.end(4)
                } catch (e: IllegalStateException) {
                    CrashLogger.reportException(e)
                }

                if (contentStartIndex != -1 && contentEndIndex != -1) {
                    val contentString =
                        tempSpannableStringBuilder.subSequence(contentStartIndex, contentEndIndex)
                    // Example: "Hi <b|there>!" becomes "Hi there!" with bold over 3..8.
                    // matcher.start() still holds the tag start, which is where the text now
                    // begins.
                    tempSpannableStringBuilder.replace(
                        matcher.start(),
                        matcher.end(),
                        contentString
                    )
                    tempSpannableStringBuilder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        matcher.start(),
                        matcher.start() + contentString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                break
            }
        } while (true)
        return tempSpannableStringBuilder
    }

    companion object Defaults {
        val TAG_PATTERN: Pattern = Pattern.compile("(<)(.+?)(\\|)(.+?)(>)")
        val DASH_REGEX = Regex("-")
    }
}
