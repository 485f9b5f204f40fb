/*
 * Makes the tail of a truncated text view clickable. A tap expands to the full text when that
 * option is enabled and then calls the tail listener. The tail is drawn in tailColor without an
 * underline.
 */
package app.ui.toggle

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.elnenor.uikit.atom.ZTruncatedTextView

class TruncatedTextClickSpan(private var textView: ZTruncatedTextView, private var fullText: CharSequence) : ClickableSpan() {

    override fun onClick(widget: View) {
        if (textView.showFullTextOnClick) {
            textView.text = fullText
        }
        if (textView.tailClickListener != null)
            textView.tailClickListener?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = textView.tailColor
    }
}
