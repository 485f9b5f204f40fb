/*
 * Forwards a tap on this text span to the holder's action listener, passing the click action of
 * the bound data's action button.
 */
package com.elnenor.uikit.utils.rv.viewrenderer.viewholder

import android.text.style.ClickableSpan
import android.view.View
import app.model.bglayout.BGLayoutType1Data

class BGActionSpan(
    private val holder: HorizontalListOverlayViewHolder,
    private val buttonDataProvider: BGLayoutType1Data,
) : ClickableSpan() {
    /**
     * Nothing happens when the holder has no listener, but a missing action button still makes the
     * call, with null.
     */
    override fun onClick(widget: View) {
        holder.actionListener?.onBGActionButtonClicked(
            buttonDataProvider.actionButton?.clickAction,
        )
    }
}
