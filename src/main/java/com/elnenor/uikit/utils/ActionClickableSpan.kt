/*
 * Makes a range of text tappable. A tap passes the ButtonData's click action, or null, to the
 * given callback. Drawing keeps ClickableSpan's link styling, except that the underline can be
 * turned off.
 */
package com.elnenor.uikit.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData

class ActionClickableSpan(
    private val onClick: (ActionItemData?) -> Unit,
    private val buttonData: ButtonData?,
    private val hideUnderline: Boolean
) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        onClick.invoke(buttonData?.clickAction)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base call turns the underline on, so clearing it has to come after this call.
        super.updateDrawState(ds)
        if (hideUnderline) {
            ds.isUnderlineText = false
        }
    }

    /**
     * underlineLink is negated into hideUnderline, so true here keeps the underline, while true as
     * the constructor's third argument removes it.
     */
    companion object {
        /** The names some callers use: [text] is the button whose action fires, [underlineLink] keeps the underline. */
        operator fun invoke(actionCallback: (ActionItemData?) -> Unit, text: ButtonData?, underlineLink: Boolean): ActionClickableSpan =
            ActionClickableSpan(actionCallback, text, !underlineLink)
    }
}
