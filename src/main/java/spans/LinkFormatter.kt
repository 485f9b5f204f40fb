/*
 * Converts "[text](link)" markup into link spans. Unlike the bold and color rules, it edits the
 * passed builder in place. Each pass finds the first link, replaces it with its text and attaches
 * a LinkSpan carrying group 4. It rescans until nothing matches, then returns the same builder.
 */
package spans

import android.text.Spannable
import android.text.SpannableStringBuilder
import com.elnenor.commons.logging.CrashLogger
import textformat.LinkSpan
import textformat.SpanRule
import java.util.regex.Pattern

class LinkFormatter : SpanRule {

    override fun apply(stringBuilder: SpannableStringBuilder): SpannableStringBuilder {

        do {
            val matcher = LINK_PATTERN.matcher(stringBuilder)
            if (matcher.find()) {
                // Group 4, inside the parentheses, is the target; group 2, inside the brackets, is
                // the visible text.
                val link = matcher.group(4)
                var matcherIndex = -1
                var matcherIndexEnd = -1
                try {
                    matcherIndex = matcher.start(2)
                    matcherIndexEnd = matcher.end(2)
                } catch (e: IllegalStateException) {
                    CrashLogger.reportException(e)
                }
                if (matcherIndex == -1 || matcherIndexEnd == -1) {
                    continue
                }

                val matchedString = stringBuilder.subSequence(matcherIndex, matcherIndexEnd)
                // Example: "See [terms](u)" becomes "See terms" with the LinkSpan over 4..9.
                stringBuilder.replace(matcher.start(), matcher.end(), matchedString)
                stringBuilder.setSpan(
                    LinkSpan(link!!),
                    matcher.start(),
                    matcher.start() + matchedString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                return stringBuilder
            }
        } while (true)
    }

    companion object Defaults {
        val LINK_PATTERN: Pattern = Pattern.compile("(\\[)(.+?)(]\\()(.+?)(\\))")
    }
}
