/*
 * The Builder holds the settings, build makes one PopupWindow in init, show places it against the
 * anchor and dismiss closes it. The popup's dismiss listener sets dismissed and calls the
 * builder's listener, and show refuses once dismissed is true, so each instance shows for at most
 * one stretch.
 */
package com.elnenor.uikit.nitro.nitroTooltip

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A popup shown next to an anchor view, holding the builder's content view. It goes away when it is
 * dismissed, when the user touches outside it (if allowed) and, with a positive duration, after
 * that many milliseconds.
 */
class NitroTooltip private constructor(private val builder: Builder) {

    private val popup: PopupWindow
    /**
     * Without a content view the popup holds an empty View.
     */
    private val contentView: View = builder.contentView ?: View(builder.context)

    /** True once the tooltip has been dismissed; it is not shown again after that. */
    @JvmField
    var dismissed = false

    init {
        // Full width or a parent-matching overlay gives the popup MATCH_PARENT width; otherwise it
        // wraps its content.
        val width = if (builder.isFullWidth || builder.overlayMatchParent) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        if (builder.contentPadding > 0) {
            contentView.setPadding(builder.contentPadding, builder.contentPadding, builder.contentPadding, builder.contentPadding)
        }
        // The last argument makes the popup focusable when the builder is modal.
        popup = PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, builder.modal).apply {
            // Outside touches close it only when it is both cancelable and set to dismiss on
            // outside touch.
            isOutsideTouchable = builder.dismissOnOutsideTouch && builder.isCancelable
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (builder.useShadow) elevation = builder.elevation
            setOnDismissListener {
                dismissed = true
                builder.onDismissListener?.onClick(contentView)
            }
        }
        if (builder.dismissOnInsideTouch || builder.dismissOnTouch) {
            // Either inside-touch flag makes a tap on the content close the tooltip.
            contentView.setOnClickListener { dismiss() }
        }
    }

    fun <T : View> findViewById(id: Int): T? = contentView.findViewById(id)

    fun isShowing(): Boolean = popup.isShowing

    /** Shows the tooltip below the anchor (above it with Gravity.TOP), shifted by the offsets. */
    fun show() {
        val anchor = builder.anchorView ?: return
        // No anchor, an earlier dismissal, an open popup or an anchor not attached to a window
        // each make show do nothing.
        if (dismissed || popup.isShowing || anchor.windowToken == null) return
        val xOffset = builder.xOffset.toInt()
        val yOffset = builder.verticalOffset.toInt()
        if (builder.gravity == Gravity.TOP) {
            // Example: an anchor 40 high, content 60 high and offset 0 give a y offset of -100,
            // moving the popup from below the anchor to just above it.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            popup.showAsDropDown(anchor, xOffset, yOffset - anchor.height - contentView.measuredHeight)
        } else {
            popup.showAsDropDown(anchor, xOffset, yOffset)
        }
        if (builder.autoHide && builder.durationMs > 0) {
            // If the popup closed before this runs, dismiss only sets dismissed again.
            anchor.postDelayed({ dismiss() }, builder.durationMs.toLong())
        }
    }

    fun dismiss() {
        // Closing an open popup sets dismissed through its listener; one not showing is marked
        // directly, so a later show does nothing.
        if (popup.isShowing) popup.dismiss() else dismissed = true
    }

    class Builder(val context: Context) {
        var anchorView: View? = null
        var contentView: View? = null
        var gravity: Int = Gravity.BOTTOM
        var arrowDirection: Int = 0
        var showArrow: Boolean = true
        var arrowHeight: Float = 0f
        var dismissOnOutsideTouch: Boolean = true
        var dismissOnInsideTouch: Boolean = false
        var dismissOnTouch: Boolean = false
        var isCancelable: Boolean = true
        var modal: Boolean = false
        var transparentOverlay: Boolean = true
        var overlayMatchParent: Boolean = false
        var isFullWidth: Boolean = false
        var animated: Boolean = false
        var showAnimation: Boolean = false
        var useShadow: Boolean = false
        var elevation: Float = 0f
        var verticalOffset: Float = 0f
        var xOffset: Float = 0f
        var textViewId: Int = 0
        var maxWidth: Int = -1
        var contentPadding: Int = 0
        var autoHide: Boolean = false
        /**
         * Only a positive value, together with autoHide, schedules the automatic dismissal.
         */
        var durationMs: Int = -1
        var onDismissListener: View.OnClickListener? = null

        fun build(): NitroTooltip = NitroTooltip(this)
    }
}
