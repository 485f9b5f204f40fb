/*
 * Shows text that, past a length threshold, is cut to a fixed number of characters and followed by
 * a delimiter and a bold, tappable tail. The constructor reads the delimiter, tail text, tail
 * color, cut length and truncate flag from themed attributes, falling back to string resources and
 * defaults. ensureTexts refills an empty delimiter or tail before each cut, and setTruncatedText
 * builds the spanned result, passing the full text to TruncatedTextClickSpan on the tail.
 */
package com.elnenor.uikit.atom

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import com.elnenor.fitsosports.R
import com.elnenor.uikit.StyleableAttrIds
import app.ui.toggle.TruncatedTextClickSpan

class ZTruncatedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ZTextView(context, attrs, defStyleAttr, defStyleRes) {
    var tailClickListener: View.OnClickListener? = null
        get() = field

    var tailText: String = ""
        get() = field

    var delimiter: String = ""
        get() = field

    var truncateLength: Int = 0
        get() = field

    var truncate = false
        get() = field

    var showFullTextOnClick = true
        get() = field

    var collapsedLines = 5
        get() = field

    var tailColor = 0

    init {
        val customAttributesArray =  context.theme?.obtainStyledAttributes(
            attrs,
            StyleableAttrIds.TRUNCATED_TEXT_VIEW,
            defStyleAttr,
            defStyleRes
        )
        // Attribute indexes 0 to 4 follow StyleableAttrIds.TRUNCATED_TEXT_VIEW; when the theme is
        // null every value takes its fallback, and tailColor becomes 0 rather than the current
        // text color.
        tailText = customAttributesArray?.getString(2) ?: context.getString(R.string.expandable_tail_text)
        delimiter = customAttributesArray?.getString(0) ?: context.getString(R.string.expandable_text_delimiter)
        tailColor = customAttributesArray?.getColor(1, currentTextColor) ?: 0
        truncateLength = customAttributesArray?.getInt(4, 80) ?: 80
        truncate = customAttributesArray?.getBoolean(3, true) ?: true
        customAttributesArray?.recycle()
    }

    /**
     * Returns false for null or empty text so the caller does nothing; otherwise it reloads a
     * cleared delimiter or tail from resources, so the length check and spans use those values.
     */
    fun ensureTexts(text: CharSequence?): Boolean {
        if (TextUtils.isEmpty(text)) {
            return false
        }

        if (TextUtils.isEmpty(delimiter)) {
            delimiter = context.getString(R.string.expandable_text_delimiter)
        }

        if (TextUtils.isEmpty(tailText)) {
            tailText = context.getString(R.string.expandable_tail_text)
        }

        return true
    }

    // Cuts long text to truncateLength and appends the delimiter and a bold, clickable tail.
    fun setTruncatedText(text: CharSequence?, checkVisibilityOnly: Boolean = false) {
        if (!ensureTexts(text)) {
            return
        }
        // Text is shown whole unless cutting would shorten it: with truncateLength 80, a
        // 3-character delimiter and a 9-character tail, text of up to 92 characters stays as is,
        // and a 93-character text becomes 80 + 3 + 9 = 92.
        if (text!!.length <= truncateLength + delimiter.length + tailText.length || !truncate) {
            setText(text)

        } else {
            val truncateLength = truncateLength
            // LinkMovementMethod is what lets the clickable span on the tail receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            val ssb = SpannableString(TextUtils.concat(text.subSequence(0, truncateLength), delimiter, tailText))
            // Both spans cover only the last tailText.length characters, which is the tail after
            // the delimiter.
            ssb.setSpan(
                TruncatedTextClickSpan(this, text),
                ssb.length - tailText.length,
                ssb.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                StyleSpan(Typeface.BOLD),
                ssb.length - tailText.length,
                ssb.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setText(ssb)

        }
    }

}
