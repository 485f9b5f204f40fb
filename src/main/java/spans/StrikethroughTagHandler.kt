/*
 * Handles the "~~" marker for scanTags. When a pair closes, it adds a StrikethroughSpan over the
 * enclosed range of the same builder and returns that builder.
 */
package spans

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan

class StrikethroughTagHandler : SpanTagHandler {
    override fun applySpan(
        builder: SpannableStringBuilder,
        start: Int,
        end: Int
    ): SpannableStringBuilder {
        builder.setSpan(
            StrikethroughSpan(),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    override fun getOpenTag(): String = "~~"
}
