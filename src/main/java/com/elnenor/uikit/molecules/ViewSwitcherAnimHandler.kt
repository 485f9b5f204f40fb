/*
 * Cycles a ViewSwitcher through the bound items. Each tick fills the hidden next view, flips to it
 * with the configured in and out animations, and binds the item's data. bindContainer resets the
 * switcher, cancels pending posts and starts again. When canAnimate refuses, animate shows item 0
 * statically instead, and with no data the switcher stays hidden.
 */
package com.elnenor.uikit.molecules

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ViewSwitcher
import com.elnenor.uikit.data.AnimationComponent
import com.elnenor.uikit.data.SwitchAnimData
import com.elnenor.uikit.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer
import shared.SharedResources
import utils.AdapterItemUtils

class ViewSwitcherAnimHandler<T>(
    data: SwitchAnimData,
    private val switcher: ViewSwitcher?,
    views: Pair<View, View>,
    communicator: AnimCommunicator<T>
) : AnimHandler<T>(switcher, data.durationHolder, communicator) {

    init {
        // The animations are built once; they are null when the switcher or its context is
        // missing.
        val animIn = createAnimation(data.inAnimationComponent)
        val animOut = createAnimation(data.outAnimationComponent)
        hideSwitcher()
        switcher?.setInAnimation(animIn)
        switcher?.setOutAnimation(animOut)
    }

    override fun stopAnimationIfNeeded() {
        if (dataSize > 1) {
            stopAnimation()
            // A reset also hides the switcher and sets animCount to 0, so the next bind starts
            // over.
            resetSwitcher()
        }
    }

    override fun bindContainer(viewSwitcherContainer: ViewSwitcherAnimContainer<T>?) {
        animContainer = viewSwitcherContainer
        resetSwitcher()
        animate()
    }

    override fun onItemChanged(position: Int) {
        if (switcher == null) {
            return
        }
        val container = animContainer
        // With dataSize 1 the next view is filled and bound, but showNext is skipped and animCount
        // stays put.
        val item = container?.data?.let { data -> AdapterItemUtils.getSafely(data, position % dataSize) }
        container?.data?.let {
            item?.let {
                switcher.visibility = View.VISIBLE
                communicator.populateItem(switcher.nextView, it, switcher)
                if (dataSize > 1) {
                    try {
                        switcher.showNext()
                    } catch (e: Exception) {
                        SharedResources.cachedModel?.logError(e)
                    }
                    animCount = position
                }
                communicator.bindData(it, switcher)
            }
        } ?: hideSwitcher()
    }

    override fun animate() {
        if (canAnimate()) {
            // Unlike the linear handler, the first tick is posted with no delay. Because animCount
            // is 0 after a reset, that tick shows index 1: with 3 items, item 1 appears first.
            animContainer?.isAnimationRunning = handler.post(weakHandler)
        } else {
            // Static path: fills the next view with item 0 and makes it visible by hand, without
            // calling showNext.
            animContainer?.data?.let { AdapterItemUtils.getSafely(it, 0) }?.let { item ->
                resetSwitcher()
                switcher?.visibility = View.VISIBLE
                val nextView = switcher?.nextView
                switcher?.let { communicator.populateItem(nextView, item, it) }
                switcher?.let { communicator.bindData(item, it) }
                switcher?.currentView?.visibility = View.GONE
                switcher?.nextView?.visibility = View.VISIBLE
                animCount = 1
            } ?: run {
                switcher?.visibility = View.GONE
            }
        }
    }

    fun hideSwitcher() {
        switcher?.visibility = View.GONE
    }

    fun resetSwitcher() {
        switcher?.reset()
        handler.removeCallbacksAndMessages(null)
        animContainer?.isAnimationRunning = false
        hideSwitcher()
        animCount = 0
    }

    /**
     * The component's duration, and its interpolator when one is present, override the values from
     * the loaded resource.
     */
    fun createAnimation(component: AnimationComponent): Animation? {
        if (switcher == null || switcher.context == null) {
            return null
        }
        val animation = AnimationUtils.loadAnimation(switcher.context, component.animationLayout)
        animation.duration = component.durationMillis.toLong()
        component.interpolator?.let { animation.interpolator = it }
        return animation
    }
}
