/*
 * Extends the library checkable strip with setters that restyle its primary text, secondary text
 * and compound button after construction. Each setter reaches its view through a nullable
 * reference with a safe call, so it does nothing while that view is absent. The text appearance
 * setters pick the older context-taking call or the newer one by platform level.
 */
package com.elnenor.uikit.molecules

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes

import com.zomato.sushilib.molecules.inputfields.SushiCheckableStrip

/**
 * Every constructor argument goes straight to the superclass, and reverseLayout is also kept as a
 * public read-only property.
 */
open class ZCheckableStrip
@JvmOverloads
constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    defStyleAttrRes: Int = 0,
    val reverseLayout: Boolean = false,
    typeface: Int = Typeface.NORMAL
) : SushiCheckableStrip(ctx, attrs, defStyleAttr, defStyleRes, defStyleAttrRes, reverseLayout, typeface) {

    companion object {}

    fun setPrimaryTextColor(@ColorInt colorInt: Int) {
        primaryTextView?.setTextColor(colorInt)
    }

    fun setSecondaryTextColor(@ColorInt colorInt: Int) {
        secondaryTextView?.setTextColor(colorInt)
    }

    fun setPrimaryTextAppearance(@StyleRes appearanceResId: Int) {
        // Below API 23 only the two-argument setTextAppearance exists, so the context is passed
        // there; from API 23 the single-argument form is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            primaryTextView?.setTextAppearance(context, appearanceResId)
        } else {
            primaryTextView?.setTextAppearance(appearanceResId)
        }
    }

    fun setSecondaryTextAppearance(@StyleRes appearanceResId: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            secondaryTextView?.setTextAppearance(context, appearanceResId)
        } else {
            secondaryTextView?.setTextAppearance(appearanceResId)
        }
    }

    fun setCompoundTextAppearance(@StyleRes appearanceResId: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            compoundButton?.setTextAppearance(context, appearanceResId)
        } else {
            compoundButton?.setTextAppearance(appearanceResId)
        }
    }

    fun setCheckBoxGravity(gravity: Int) {
        compoundButton?.gravity = gravity
    }

    fun setCompoundButtonTextColor(@ColorInt colorInt: Int) {
        compoundButton?.setTextColor(colorInt)
    }

    // The SPANNABLE buffer type lets spans on the secondary text be changed after it is set.
    fun setSecondaryTextSpannable(text: CharSequence) {
        secondaryTextView?.setText(text, TextView.BufferType.SPANNABLE)
    }

    fun setTextViewTypeFace(typeface: Int) {
        // Passing each view's current typeface keeps its font family and only swaps the style,
        // such as Typeface.BOLD.
        primaryTextView?.setTypeface(primaryTextView?.typeface, typeface)
        secondaryTextView?.setTypeface(secondaryTextView?.typeface, typeface)
        compoundButton?.setTypeface(compoundButton?.typeface, typeface)
    }
}
