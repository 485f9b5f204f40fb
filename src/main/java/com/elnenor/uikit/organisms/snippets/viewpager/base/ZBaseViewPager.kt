/*
 * Generic banner carousel: a ConstraintLayout that inflates a custom-duration ViewPager, a dots
 * indicator and a close icon, and leaves building the adapter to subclasses. setData stores the
 * snippet, builds the adapter, shows dots only when there is more than one item, and starts a
 * timer. That timer's AutoScrollTask posts a NextPageRunnable to a handler every 3 seconds. A
 * page-change listener flushes each item to analytics once, looking it up in the stored
 * snippetData. Detaching the view or tapping the cross cancels the timer.
 */
package com.elnenor.uikit.organisms.snippets.viewpager.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import uikit.click.ClickDispatcher
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.organisms.navigation.ViewPagerCustomDuration
import com.elnenor.uikit.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator
import com.elnenor.uikit.utils.getDimenPixels
import data.DataReceiver
import java.util.Timer
import pager.NextPageRunnable
import pager.ShowcaseStateCallback
import pager.ViewPagerAdapter
import shared.SharedResources

abstract class ZBaseViewPager<
        ITEMDATA: BaseViewPagerItemData,
        SNIPPETDATA: BaseViewPagerSnippetData<ITEMDATA>,
        VIEWTYPE: ZBaseViewPagerItemView<ITEMDATA>,
        ADAPTER: ViewPagerAdapter<ITEMDATA, VIEWTYPE>> @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    layoutConfigData: LayoutConfigData = LayoutConfigData()
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataReceiver<SNIPPETDATA> {


    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var dotsIndicator: OverflowPagerIndicator

    lateinit var viewPager: ViewPagerCustomDuration

    var currentPosition = DEFAULT_POSITION

    lateinit var closeIcon: ZIconFontTextView

    var autoScrollTimer: Timer?= null

    var snippetData: SNIPPETDATA?= null

    /**
     * Set by the first settled scroll callback; neither setData nor detaching clears it.
     */
    var initialPageSelected = false

    init {
        // The lateinit views are assigned here, before any listener or setData can touch them.
        inflate(getContext(), R.layout.layout_viewpager_snippet, this)
        dotsIndicator = findViewById(R.id.dotsIndicator)
        viewPager = findViewById(R.id.viewPagerCustomDuration)
        // With padding from the layout config and clipping off, neighbouring pages stay visible
        // inside the padding, and the page margin separates them. The layoutConfigData padding
        // fields are used as dimension resource ids.
        viewPager.setClipToPadding(false)
        viewPager.setPageMargin(viewPager.context.getDimenPixels(R.dimen.sushi_spacing_page_side))
        viewPager.setPadding(
            viewPager.context.resources.getDimensionPixelSize(layoutConfigData.paddingStart),
            viewPager.context.resources.getDimensionPixelSize(layoutConfigData.paddingTop),
            viewPager.context.resources.getDimensionPixelSize(layoutConfigData.paddingEnd),
            viewPager.context.resources.getDimensionPixelSize(layoutConfigData.paddingBottom)
        )
        closeIcon = findViewById(R.id.closeIcon)
        // ClickDispatcher is given this view, so tapping the cross leads to handleClick below.
        closeIcon.setOnClickListener(ClickDispatcher(this))
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The first page gets no selection callback, so report it once the pager settles
                if (!initialPageSelected
                    && positionOffset == 0f
                    && positionOffsetPixels == 0) {
                    // This calls the listener's own onPageSelected, so page 0 is tracked just like
                    // a swiped-to page.
                    onPageSelected(0)
                    initialPageSelected = true
                }
            }

            override fun onPageSelected(position: Int) {
                // getOrNull means an out-of-range position, or no data yet, gives null, and
                // nothing is tracked.
                val data = snippetData?.items?.getOrNull(position)

                // The tracked flag lives on the item object, so the same item is flushed only
                // once, even after a later setData reuses it.
                if (data?.isTracked == false) {
                    SharedResources.cachedModel?.getAnalytics()?.flush(data)
                    data.isTracked = true
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTimer(snippetData: SNIPPETDATA) {
        // Cancelling the earlier timer first stops repeated setData calls from stacking several
        // auto-scroll timers.
        autoScrollTimer?.cancel()
        autoScrollTimer = Timer()
        viewPager.setOnTouchListener(ShowcaseStateCallback(snippetData, this))
        // Handler() binds to the looper of the calling thread, so page changes run there rather
        // than on the Timer thread.
        val handler = Handler()
        val update = NextPageRunnable(this, snippetData, 0)
        // First tick after 500 ms, then every 3000 ms. Each tick checks shouldAutoScroll again, so
        // the flag can change without rescheduling.
        autoScrollTimer?.schedule(AutoScrollTask(snippetData, handler, update), 500, 3000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Nothing shown restarts the timer on reattach; auto-scroll resumes only when setData runs
        // again.
        autoScrollTimer?.cancel()
        autoScrollTimer?.purge()
        currentPosition = DEFAULT_POSITION
        autoScrollTimer = null
    }

    /** The cross (closeIcon, via ClickDispatcher) dismisses the banner: auto-scroll stops and the pager hides. */
    fun handleClick(view: View) {
        autoScrollTimer?.cancel()
        autoScrollTimer = null
        visibility = View.GONE
    }

    override fun setData(data: SNIPPETDATA?) {
        // Null data or an empty item list is ignored, leaving the earlier snippetData, adapter and
        // timer in place.
        data?.items?.let {_items ->
            if(_items.isNotEmpty()) {
                snippetData = data
                closeIcon.visibility = if(data.shouldShowCross == true) View.VISIBLE else View.GONE
                viewPager.adapter = createAdapter(data.items)
                viewPager.setScrollDurationFactor(5.0)
                // A single item shows no dots; two or more attach the indicator to the pager.
                if (data.items.size > 1) {
                    dotsIndicator.setViewPager(viewPager)
                    dotsIndicator.visibility = View.VISIBLE
                } else {
                    dotsIndicator.visibility = View.GONE
                }
                setupTimer(data)
            }
        }
    }

    abstract fun createAdapter(items: List<ITEMDATA>?): ADAPTER

    abstract fun initChildView(view: View)
}
