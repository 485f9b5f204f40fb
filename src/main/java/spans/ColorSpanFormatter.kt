/*
 * Turns "{colorName|text}" markup into colored text. It works on a copy, replacing the first tag
 * per pass with its text part. It colors that range by resolving group 2 through
 * AppResources.getColorByName, then rescans from the start until no tag is left. The caller's
 * builder is not modified.
 */
package spans

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.uikit.utils.AppResources
import textformat.SpanRule
import java.util.regex.Matcher
import java.util.regex.Pattern

class ColorSpanFormatter : SpanRule {

    override fun apply(stringBuilder: SpannableStringBuilder): SpannableStringBuilder {

        val tempSpannableStringBuilder = SpannableStringBuilder(stringBuilder)
        var matcher: Matcher
        do {
            matcher = COLOR_PATTERN.matcher(tempSpannableStringBuilder)
            if (matcher.find()) {
                // Group 2, between "{" and the "|", names the color; group 4 is the visible text.
                val color = matcher.group(2)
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
                    // Example: "Get {x|50%} off" becomes "Get 50% off", colored over 4..7. The
                    // span starts at matcher.start() because the text now sits where the tag
                    // began.
                    tempSpannableStringBuilder.replace(
                        matcher.start(),
                        matcher.end(),
                        contentString
                    )
                    tempSpannableStringBuilder.setSpan(
                        ForegroundColorSpan(AppResources.getColorByName(color)),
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
        val COLOR_PATTERN: Pattern = Pattern.compile("(\\{)(.+?)(\\|)(.+?)(\\})")
    }
}
