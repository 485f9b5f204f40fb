/*
 * Base class for views that cycle through the items of a ViewSwitcherAnimContainer on the main
 * thread, and that pause while any text input is active. The text callbacks add or remove an
 * identifier in the container's pause set, then stop or restart the cycle. The ViewHolderActions
 * reset and refresh callbacks do the same through stopAnimationIfNeeded and animate. Subclasses
 * supply the cycling itself; canAnimate reports whether a bound, idle container with more than one
 * item and an empty pause set may start.
 */
package com.elnenor.uikit.molecules

import android.os.Handler
import android.os.Looper
import android.view.View
import com.elnenor.uikit.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer
import com.elnenor.uikit.utils.rv.viewrenderer.ViewHolderActions
import toast.DurationHolder
import java.lang.ref.WeakReference

abstract class AnimHandler<T>(
    val view: View?,
    val animDuration: DurationHolder,
    val communicator: AnimCommunicator<T>,
) : ViewHolderActions, TextListener {
    var animContainer : ViewSwitcherAnimContainer<T>? = null
    var animCount : Int = 0
    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    val weakHandler = AnimRunnable(WeakReference(this))

    companion object {}

    override fun onTextEntered(identifier: String) {
        animContainer?.animationPauserSet?.add(identifier)
        stopAnimation()
    }

    override fun onTextCleared(identifier: String) {
        animContainer?.animationPauserSet?.remove(identifier)
        animate()
    }

    /**
     * The result is never below 1: a missing container, null data, an empty list and a single item
     * all give 1, so every "> 1" check treats them the same.
     */
    val dataSize: Int get() = animContainer?.data?.size?.takeIf { it > 1 } ?: 1

    val handler: Handler get() = mainHandler

    fun stopAnimation() {
        if (dataSize > 1) {
            // Each instance creates its own Handler, so passing null clears only this instance's
            // pending posts, not other work on the main looper.
            handler.removeCallbacksAndMessages(null)
            animContainer?.isAnimationRunning = false
        }
    }

    fun canAnimate(): Boolean {
        // A null container gives null == false, which is false, so nothing animates until a
        // container is bound.
        return animContainer?.isAnimationRunning == false &&
            dataSize > 1 &&
                animContainer?.animationPauserSet.isNullOrEmpty()
    }

    abstract fun animate()
    abstract fun onItemChanged(position: Int)
    abstract fun bindContainer(viewSwitcherContainer: ViewSwitcherAnimContainer<T>?)

    /** Stops the cycling when more than one item is shown. */
    abstract fun stopAnimationIfNeeded()

    override fun onReset() {
        stopAnimationIfNeeded()
    }
    override fun onRefresh() {
        animate()
    }
}
