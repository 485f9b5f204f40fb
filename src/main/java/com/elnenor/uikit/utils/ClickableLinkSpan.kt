/*
 * Clickable text span that passes clicks to an optional listener, doing nothing when it is null,
 * and draws link text with underlining from a flag and a color unless that color is 0.
 */
package com.elnenor.uikit.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(
    val listener: View.OnClickListener?,
    val underlined: Boolean,
    val color: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        listener?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = underlined
        if (color != 0) {
            ds.color = color
        }
    }

}
