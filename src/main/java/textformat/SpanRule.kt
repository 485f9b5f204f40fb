/*
 * A rule that styles a spannable builder and returns the builder.
 */
package textformat

import android.text.SpannableStringBuilder

interface SpanRule {
    fun apply(stringBuilder: SpannableStringBuilder): SpannableStringBuilder
}
