/*
 * Animates a horizontal LinearLayout of item views. Each tick removes the first child with a slide
 * and bounds transition and appends a newly populated view; AnimRunnable drives this through
 * onItemChanged. bindContainer cancels pending posts, rebuilds every child from the bound data and
 * then calls animate, which schedules the first tick after a fixed delay. The first view in the
 * row is weighted to fill the remaining width and shows its title, while later views wrap their
 * content and hide it. An optional empty view is shown and hidden together with the container.
 */
package com.elnenor.uikit.molecules

import android.content.Context
import android.transition.ChangeBounds
import android.transition.Slide
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer
import shared.SharedResources
import toast.DurationHolder
import utils.AdapterItemUtils

class LinearAnimHandler<T>(
    data: DurationHolder,
    private val container: LinearLayout?,
    private val emptyView: View?,
    communicator: AnimCommunicator<T>
) : AnimHandler<T>(container, data, communicator) {

    /**
     * The views start hidden until bindContainer finds data.
     */
    init {
        hideViews()
    }

    override fun stopAnimationIfNeeded() {
        // Stops only when there is more than one item, the only case in which onItemChanged
        // slides.
        if (dataSize > 1) {
            stopAnimation()
        }
    }

    override fun bindContainer(viewSwitcherContainer: ViewSwitcherAnimContainer<T>?) {
        animContainer = viewSwitcherContainer
        // Clears every pending post from an earlier bind, so an old loop does not keep ticking
        // alongside the new one.
        handler.removeCallbacksAndMessages(null)
        animContainer?.isAnimationRunning = false
        hideViews()
        animCount = 0
        // Every item gets a view, and only index 0 is inflated in the weighted, title-visible
        // form. Null or empty data falls through to the run branch, which hides both views.
        animContainer?.data?.takeIf { it.isNotEmpty() }?.let {
            container?.visibility = View.VISIBLE
            emptyView?.visibility = View.VISIBLE
            container?.removeAllViews()
            it.forEachIndexed { index, item ->
                val view = inflateItemView(index == 0)
                container?.let { viewGroup ->
                    communicator.populateItem(view, item, viewGroup)
                }
            }
        } ?: run {
            container?.visibility = View.GONE
            emptyView?.visibility = View.INVISIBLE
        }
        // Called even when there is no data; canAnimate decides whether a tick is posted.
        animate()
    }

    fun hideViews() {
        container?.visibility = View.GONE
        emptyView?.visibility = View.INVISIBLE
    }

    /**
     * position is wrapped by dataSize again before the lookup. With a single item nothing slides
     * and animCount stays put. Missing data hides the views.
     */
    override fun onItemChanged(position: Int) {
        container?.let {
            val container = animContainer
            val item = container?.data?.let { data -> AdapterItemUtils.getSafely(data, position % dataSize) }
            container?.data?.let {
                item?.let {
                    if (dataSize > 1) {
                        try {
                            slideToNextItem()
                        } catch (e: Exception) {
                            // A failed slide is only logged, and animCount still advances to
                            // position.
                            SharedResources.cachedModel?.logError(e)
                        }
                        animCount = position
                    }
                }
            } ?: hideViews()
        }
    }

    override fun animate() {
        if (canAnimate()) {
            // The first tick fires after 3300 ms, and later ticks wait durationInBetween in
            // AnimRunnable. The running flag records whether postDelayed accepted the post.
            animContainer?.isAnimationRunning = handler.postDelayed(weakHandler, 3300)
        }
    }

    /**
     * Both forms use the size_36 height, or wrap content when there is no context. The flip form
     * has zero width and weight 1, so it takes the row's leftover width.
     */
    fun createLayoutParams(flipAnimating: Boolean): LinearLayout.LayoutParams {
        return if (flipAnimating) LinearLayout.LayoutParams(
            0, container?.context?.resources?.getDimensionPixelSize(R.dimen.size_36) ?: ViewGroup.LayoutParams.WRAP_CONTENT, 1f
        )
        else LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            container?.context?.resources?.getDimensionPixelSize(R.dimen.size_36) ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun inflateItemView(isFlipAnimating: Boolean): View? {
        val inflater =
            container?.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
        // Inflated with no parent, so the layout params are set here and not taken from the layout
        // root.
        val view = inflater?.inflate(R.layout.v2_res_cart_type_3_bottom_switcher, null, false)
        view?.let {
            view.layoutParams = createLayoutParams(isFlipAnimating)
        }
        val bottomTitleText = view?.findViewById<ZTextView>(R.id.bottom_container_title)
        bottomTitleText?.let {
            it.visibility = if (isFlipAnimating) View.VISIBLE else View.GONE
        }
        return view
    }


    // Removes the first item view and appends a new one, sliding the rest into place
    fun slideToNextItem() {
        if (container == null) {
            return
        }
        // Child 1 becomes the first child once child 0 is removed, so its title is shown before
        // the transition records the starting state.
        val outgoingLayout = container.getChildAt(1) as? ViewGroup

        val slideLeft = Slide(Gravity.END)

        val changeBounds = ChangeBounds()

        val transitionSet = TransitionSet().apply {
            addTransition(slideLeft)
            addTransition(changeBounds)
            setInterpolator(DecelerateInterpolator())
        }

        outgoingLayout?.findViewById<ZTextView>(R.id.bottom_container_title)?.let {
            it.visibility = View.VISIBLE
        }

        // The removed first child is excluded, so it vanishes at once instead of sliding. Slide
        // then acts on the appended view and ChangeBounds moves the rest.
        container.getChildAt(0)?.let {
            transitionSet.excludeTarget(it, true)
        }

        // This must come before the removal so that the transition captures the layout as it was
        // beforehand.
        TransitionManager.beginDelayedTransition(container, transitionSet)

        container.removeViewAt(0)
        // The new first child switches to the weighted form so it fills the row.
        container.getChildAt(0)?.let {
            it.layoutParams = createLayoutParams(true)
        }

        val incomingLayout = inflateItemView(false)

        // animCount still holds the previous position here, because onItemChanged updates it only
        // after this returns. With items [0,1,2] the first tick removes view 0 and appends item 0,
        // giving [1,2,0]; the next tick gives [2,0,1].
        animContainer?.data?.get(animCount)?.let {
            communicator.populateItem(incomingLayout, it, container)
        }
    }

    companion object
}
