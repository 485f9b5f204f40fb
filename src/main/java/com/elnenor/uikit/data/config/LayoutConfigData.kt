/*
 * Describes a view's margins and paddings as dimension resource ids, plus its layout gravity and
 * content gravity. The constructor takes each value directly, and every spacing defaults to
 * R.dimen.dimen_0. The companion invoke lets callers pass any of several alias parameters and
 * folds them into the eight spacing fields by a fixed precedence.
 */
package com.elnenor.uikit.data.config

import android.view.Gravity
import com.elnenor.fitsosports.R
import java.io.Serializable
import com.google.gson.annotations.Expose

data class LayoutConfigData(
    @Expose
    var marginTop: Int = R.dimen.dimen_0,
    @Expose
    var marginBottom: Int = R.dimen.dimen_0,
    @Expose
    var marginStart: Int = R.dimen.dimen_0,
    @Expose
    var marginEnd: Int = R.dimen.dimen_0,
    @Expose
    var paddingTop: Int = R.dimen.dimen_0,
    @Expose
    var paddingBottom: Int = R.dimen.dimen_0,
    @Expose
    var paddingStart: Int = R.dimen.dimen_0,
    @Expose
    var paddingEnd: Int = R.dimen.dimen_0,
    @Expose
    val layoutGravity: Int = Gravity.START,
    @Expose
    val gravity: Int = Gravity.START
) : Serializable {
    companion object {
        /**
         * The names other screens build a config with: the *Dimen / padding{Left,Right} forms are
         * paddings, the *MarginResId forms margins, top/bottomSpacingResId the vertical margins,
         * start/endPaddingResId the horizontal paddings and itemSpacingHorizontalResId the
         * horizontal margins. All are dimension resource ids.
         */
        operator fun invoke(
            paddingLeftDimen: Int? = null, paddingRightDimen: Int? = null,
            paddingTopDimen: Int? = null, paddingBottomDimen: Int? = null,
            paddingLeft: Int? = null, paddingRight: Int? = null,
            rightMarginResId: Int? = null, leftMarginResId: Int? = null,
            topMarginResId: Int? = null, bottomMarginResId: Int? = null,
            topSpacingResId: Int? = null, bottomSpacingResId: Int? = null,
            startPaddingResId: Int? = null, endPaddingResId: Int? = null,
            itemSpacingHorizontalResId: Int? = null,
            paddingTop: Int? = null, paddingBottom: Int? = null,
        ): LayoutConfigData {
            // dimen_0 is the fallback for any side with no alias given, which matches the
            // constructor defaults.
            val none = R.dimen.dimen_0
            // Within each elvis chain, the leftmost non-null value wins. For example,
            // paddingLeftDimen = A and startPaddingResId = B give paddingStart = A, and
            // itemSpacingHorizontalResId = C alone sets both marginStart and marginEnd to C.
            // layoutGravity and gravity cannot be set here and stay Gravity.START.
            return LayoutConfigData(
                marginTop = topMarginResId ?: topSpacingResId ?: none,
                marginBottom = bottomMarginResId ?: bottomSpacingResId ?: none,
                marginStart = leftMarginResId ?: itemSpacingHorizontalResId ?: none,
                marginEnd = rightMarginResId ?: itemSpacingHorizontalResId ?: none,
                paddingTop = paddingTopDimen ?: paddingTop ?: none,
                paddingBottom = paddingBottomDimen ?: paddingBottom ?: none,
                paddingStart = paddingLeftDimen ?: paddingLeft ?: startPaddingResId ?: none,
                paddingEnd = paddingRightDimen ?: paddingRight ?: endPaddingResId ?: none,
            )
        }
    }
}
