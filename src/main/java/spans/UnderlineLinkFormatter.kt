/*
 * Marks a range with a ClickableSpan that draws underlined text in the configured color and a
 * medium font, with an empty click handler. The span reads style each time it draws, so replacing
 * style later also changes ranges already spanned.
 */
package spans

import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.DashedUnderlineConfig

class UnderlineLinkFormatter(color: Int = AppResources.getColor2(R.color.sushi_black)) : SpanTagHandler {

    /**
     * Of this config, only color and strokeWidth are read below.
     */
    var style = DashedUnderlineConfig(
        color,
        AppResources.getDimension2(R.dimen.sushi_spacing_between_small),
        AppResources.getDimension2(R.dimen.sushi_spacing_between),
        AppResources.getDimension2(R.dimen.size_2),
        AppResources.getDimension2(R.dimen.sushi_spacing_nano)
    )

    override fun applySpan(
        stringBuilder: SpannableStringBuilder,
        start: Int,
        end: Int
    ): SpannableStringBuilder {

        stringBuilder.setSpan(object : ClickableSpan() {
            override fun updateDrawState(drawState: TextPaint) {
                super.updateDrawState(drawState)

                drawState.isUnderlineText = true
                // underlineThickness exists only from API 29 (Q); older devices keep the default
                // thickness.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    drawState.underlineThickness = style.strokeWidth
                }
                // Without a context the typeface is set to null.
                drawState.typeface =
                    AppResources.context?.let { ResourcesCompat.getFont(it, R.font.okra_medium) }
                drawState.color = style.color
            }

            override fun onClick(view: View) {}
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return stringBuilder
    }

    override fun getOpenTag() = "<u>"
}
