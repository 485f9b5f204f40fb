/*
 * Loads Lottie compositions from a URL through LottieCompositionFactory. It attaches a shared
 * composition listener and a per-URL failure listener to the returned task. It keeps that task so
 * that the next setAnimationFromUrl call can first detach both listeners from it before starting a
 * new load.
 */
package com.elnenor.uikit.animation

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import lottie.listeners.ViewCompositionListener
import lottie.listeners.ViewFailureListener

class ZLottieAnimationView : LottieAnimationView {

    /**
     * Holds the task from the most recent setAnimationFromUrl call and stays null until the first
     * one.
     */
    @JvmField var compositionTask: LottieTask<LottieComposition>? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    @Suppress("UNCHECKED_CAST")
    private val compositionListener: LottieListener<LottieComposition> =
        ViewCompositionListener(this) as LottieListener<LottieComposition>

    private var failureListener: LottieListener<Throwable>? = null

    /**
     * Detaches this view's listeners from the previous task, so an earlier URL that finishes
     * loading later no longer reports to them.
     */
    private fun clearComposition() {
        val task = compositionTask
        if (task != null) {
            task.removeListener(compositionListener)
            failureListener?.let { task.removeFailureListener(it) }
        }
    }

    override fun setAnimationFromUrl(url: String) {
        clearComposition()
        @Suppress("UNCHECKED_CAST")
        val task = LottieCompositionFactory.fromUrl(context, url).also {
            it.addListener(compositionListener)
            // Each call builds a new failure listener because it carries the URL, and stores it so
            // clearComposition can remove that exact instance later.
            val listener = ViewFailureListener(this, url) as LottieListener<Throwable>
            failureListener = listener
            it.addFailureListener(listener)
        }
        compositionTask = task
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
