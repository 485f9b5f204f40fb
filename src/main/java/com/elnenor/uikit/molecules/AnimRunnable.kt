/*
 * Periodic tick that moves an AnimHandler to its next item and reposts itself while the bound
 * container still holds data. It holds the handler through a WeakReference, so a pending post does
 * not keep the handler from being collected.
 */
package com.elnenor.uikit.molecules

import java.lang.ref.WeakReference

class AnimRunnable<T>(private val handlerRef: WeakReference<AnimHandler<T>>) : Runnable {
    override fun run() {
        val container = handlerRef.get() ?: return
        // Wraps around: with animCount 2 and dataSize 3 the next position is 0.
        val nextAnimCount = (container.animCount + 1) % container.dataSize
        if (container.view != null
            && container.animContainer != null
            && container.animContainer?.data != null
        ) {
            container.onItemChanged(nextAnimCount)
        }
        // Reposting goes on even when view is null; only a missing container or missing data ends
        // the loop and clears the running flag.
        if (container.animContainer != null && container.animContainer?.data != null) {
            container.animContainer?.isAnimationRunning = true
            container.handler.postDelayed(this, container.animDuration.durationInBetween)
        } else {
            container.animContainer?.isAnimationRunning = false
        }
    }
}
