/*
 * Bolds a text range in place and returns the same builder; the opening marker depends on
 * styleType, 2 giving the doubled bold tag and any other value the asterisk.
 */
package spans

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

class BoldTagHandler(var styleType: Int = 0) : SpanTagHandler {

    override fun applySpan(stringBuilder: SpannableStringBuilder, start: Int, end: Int): SpannableStringBuilder {
        // Exclusive on both ends, so text inserted at the edges is not bolded.
        stringBuilder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return stringBuilder
    }

    override fun getOpenTag(): String = if (styleType == 2) "<b><b>" else "*"
}
