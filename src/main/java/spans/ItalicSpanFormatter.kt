/*
 * Applies an italic StyleSpan over a given range in place and returns the same builder. The open
 * tag it reports depends on styleType.
 */
package spans

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

class ItalicSpanFormatter(var styleType: Int) : SpanTagHandler {


    override fun applySpan(
        stringBuilder: SpannableStringBuilder,
        start: Int,
        end: Int
    ): SpannableStringBuilder {

        stringBuilder.setSpan(
            StyleSpan(Typeface.ITALIC),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return stringBuilder
    }

    override fun getOpenTag(): String {
        // Only styleType 2 gets "<i><i>"; every other value gets "_".
        return if (styleType == 2) "<i><i>" else "_"
    }
}
