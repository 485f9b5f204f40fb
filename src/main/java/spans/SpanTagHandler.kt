/*
 * A text marker whose span is applied between start and end of a builder.
 */
package spans

import android.text.SpannableStringBuilder

interface SpanTagHandler {
    fun applySpan(stringBuilder: SpannableStringBuilder, start: Int, end: Int): SpannableStringBuilder

    fun getOpenTag(): String?
}
