/*
 * Hides a Lottie view once its animation ends, using GONE so it also gives up its layout space;
 * start, repeat and cancel callbacks do nothing.
 */
package com.elnenor.fitsosports.utils

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView

class AnimatorEndHideListener(private val animationView: LottieAnimationView) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        animationView.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
