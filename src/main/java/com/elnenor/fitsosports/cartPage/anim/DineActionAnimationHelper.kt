/*
 * Runs a timed progress countdown with a cancel button. startAnimation binds the title, the
 * progress range and the gradient, then cross-fades view2 in and starts an ObjectAnimator once
 * that fade ends. When the animator ends, DineActionAnimatorListener calls animFinishLambda and
 * fades back. Clicking cancel removes the listeners, cancels the animator, fades back and calls
 * animCancelLambda. Views are held weakly, so any view that is gone makes its step a no-op.
 */
package com.elnenor.fitsosports.cartPage.anim

import android.animation.ObjectAnimator
import android.view.View
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZProgressBar
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindTextViewDefaults
import shared.SharedResources
import java.lang.ref.WeakReference

class DineActionAnimationHelper(
    private val title: WeakReference<ZTextView>,
    private val progressBar: WeakReference<ZProgressBar>,
    private val cancelButton: WeakReference<ZButton>,
    private val view1: WeakReference<View>,
    private val view2: WeakReference<View>,
) {

    // Cross-fades view1 out and view2 in when show is true, and the other way round otherwise.
    fun animateBottomButtonAndPlaceOrderContainer(show: Boolean, onEnd: () -> Unit) {
        // If either view is gone, nothing fades and onEnd never runs, so startAnimation's animator
        // is never started.
        val notNullButtonContainer = view1.get() ?: return
        val placeContainer = view2.get() ?: return

        // The view about to fade in is made transparent and then visible first, so it rises from
        // alpha 0 instead of popping in.
        when (show) {
            true -> {
                placeContainer.alpha = 0f
                placeContainer.visibility = View.VISIBLE
            }
            false -> {
                notNullButtonContainer.alpha = 0f
                notNullButtonContainer.visibility = View.VISIBLE
            }
        }

        // After the 200 ms fade out, view1 is left INVISIBLE rather than GONE, so it keeps its
        // layout space.
        notNullButtonContainer.animate()
            .alpha(if (show) 0f else 1f)
            .setDuration(200)
            .withEndAction { notNullButtonContainer.visibility = if (show) View.INVISIBLE else View.VISIBLE }
            .start()

        // onEnd runs only after view2's fade finishes, which lets callers start work once the
        // cross-fade is done.
        placeContainer.animate()
            .alpha(if (show) 1f else 0f)
            .setDuration(200)
            .withEndAction { placeContainer.visibility = if (show) View.VISIBLE else View.INVISIBLE; onEnd() }
            .start()
    }

    fun startAnimation(data: DineActionAnimationData) {
        title.get()?.bindTextViewDefaults(data.title)

        progressBar.get()?.max = data.maxProgress

        progressBar.get()?.progress = data.progress

        progressBar.get()?.setGradientColor(
            listOf(
                data.progressStartColor,
                data.progressEndColor
            )
        )

        cancelButton.get()?.apply {
            bindData(data.buttonData, R.dimen.dimen_0)
            // The height is forced to size_34 only when it differs, which avoids a needless
            // relayout.
            val availableHeight = AppResources.getDimensionPixelOffset(R.dimen.size_34)
            val layoutParams = layoutParams
            if (layoutParams != null && layoutParams.height != availableHeight) {
                layoutParams.height = availableHeight
                setLayoutParams(layoutParams)
            }

            val notNullProgressBar = this@DineActionAnimationHelper.progressBar.get()
            // view2 is needed because the listener posts the fade-back on it. Without the bar or
            // view2 the animator stays null, and cancel then only fades back and calls
            // animCancelLambda.
            val notNullPlaceContainer = if (notNullProgressBar != null) this@DineActionAnimationHelper.view2.get() else null

            // For example, progress 20, maxProgress 100 and duration 5000 animate the bar's
            // progress from 20 to 100 over 5 seconds.
            val objectAnimator: ObjectAnimator? = if (notNullProgressBar != null && notNullPlaceContainer != null) {
                ObjectAnimator.ofInt(
                    notNullProgressBar,
                    "progress",
                    data.progress,
                    data.maxProgress
                ).apply {
                    duration = data.duration
                    addListener(DineActionAnimatorListener(data, notNullPlaceContainer, this@DineActionAnimationHelper))
                }
            } else null

            setOnClickListener {
                SharedResources.cachedModel?.getAnalytics()?.trackPurchase(data.buttonData as? tracking.PageEvent)
                objectAnimator?.apply {
                    // cancel() also fires onAnimationEnd. Clearing the listeners first keeps
                    // animFinishLambda from running and stops a second fade from being posted.
                    listeners?.clear()
                }?.cancel()
                animateBottomButtonAndPlaceOrderContainer(false) {}
                data.animCancelLambda()
            }

            // The countdown starts only once view2 is fully faded in.
            animateBottomButtonAndPlaceOrderContainer(true) {
                objectAnimator?.start()
            }

            data.buttonData?.apply { SharedResources.cachedModel?.getAnalytics()?.flush(this) }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
