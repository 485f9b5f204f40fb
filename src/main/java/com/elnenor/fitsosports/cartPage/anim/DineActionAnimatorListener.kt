/*
 * Runs the finish callback when the progress animator ends, then after 100 ms asks the helper to
 * fade view1 back in and view2 out.
 */
package com.elnenor.fitsosports.cartPage.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class DineActionAnimatorListener(
    private val data: DineActionAnimationData,
    private val view: View,
    private val helper: DineActionAnimationHelper
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        data.animFinishLambda()
        view.postDelayed({ helper.animateBottomButtonAndPlaceOrderContainer(false) {} }, 100)
    }
}
