/*
 * Shows a paged image carousel with one progress bar per page and automatic advancing. setData
 * builds the pager adapter from ZCarouselGalleryRvData and rebuilds the indicator bars. The
 * page-change listener set up in init then fills the bars before the selected page and restarts
 * the countdown on each selection. A single CountDownTimer is held in autoScrollTimer and created
 * lazily by the companion restartTimer. It is cancelled on pause or reset and restarted on resume,
 * refresh or new data. Lifecycle callbacks arrive once the view is added to a ZLifecycleObserver,
 * either through setLifecycleObserver or inside setData.
 */
package com.elnenor.uikit.organisms.snippets.carouselView

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.carousel.CarouselPagerAdapter
import carousel.CarouselAutoScrollTimer
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZProgressBar
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.organisms.snippets.carouselView.indicator.ProgressCarouselIndicator
import com.elnenor.uikit.organisms.snippets.helper.LifecycleListener
import com.elnenor.uikit.organisms.snippets.helper.ZLifecycleObserver
import com.elnenor.uikit.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.setLayoutMargins
import com.elnenor.uikit.utils.setLayoutPaddings
import com.elnenor.uikit.utils.bindProgressBar
import com.elnenor.uikit.utils.rv.data.ProgressBarData
import com.elnenor.uikit.utils.rv.viewrenderer.ViewHolderActions
import data.DataReceiver

class CarouselView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    observer: ZLifecycleObserver? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr),
    DataReceiver<ZCarouselGalleryRvData>, LifecycleListener, ViewHolderActions {

    /**
     * Maps view ids to views already found, so repeated lookups of the indicator skip
     * findViewById; ids that were not found are never stored.
     */
    private val viewCache = mutableMapOf<Int, View>()

    lateinit var viewPager: ViewPager

    /**
     * Null until the first restartTimer call; after that it is cancelled and started again rather
     * than replaced.
     */
    private var autoScrollTimer: CountDownTimer? = null

    @JvmField var data: ZCarouselGalleryRvData? = null

    /**
     * Index of the last selected page, updated by onPageSelected and set back to 0 by onReset;
     * changing it does not move the pager itself.
     */
    var pageIndex: Int = 0

    var zLifecycleObserver: ZLifecycleObserver? = observer

    /**
     * Returns the cached view for id, else looks it up and caches it only when found, so a missing
     * id is searched again on every call.
     */
    fun findCachedView(id: Int): View? {
        var view: View? = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    init {
        View.inflate(context, R.layout.layout_carousel_gallery, this)
        viewPager = findViewById(R.id.viewPager)
        viewPager.apply {
            clipToPadding = false
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Example: with 4 pages and position 2, bars 0 and 1 go to 100 and bars 2 and 3 go
                // to 0, then the countdown starts over for the new page.
                override fun onPageSelected(position: Int) {
                    pageIndex = position
                    val mIndicator = findCachedView(R.id.progress_tab_indicator) as ProgressCarouselIndicator
                    // Bars before the selected page are full, the selected one and the rest start empty
                    val previousItem = pageIndex - 1
                    (0..previousItem)
                        .filter {
                            it >= 0
                        }.forEach {
                            (mIndicator.map[it] as ZProgressBar?)?.setProgress(100)
                        }

                    val nextItem = mIndicator.totalCount - 1
                    (pageIndex..nextItem)
                        .forEach {
                            (mIndicator.map[it] as ZProgressBar?)?.setProgress(0)
                        }
                    restartTimer()
                }
            })
        }
    }

    /**
     * Stores the observer for adapters built later and registers this view so the lifecycle
     * callbacks below reach it.
     */
    fun setLifecycleObserver(zLifecycleObserver: ZLifecycleObserver) {
        this.zLifecycleObserver = zLifecycleObserver
        zLifecycleObserver.addObserver(this)
    }

    fun restartAutoScroll() {
        restartTimer()
    }

    /**
     * Stops auto-advance but keeps the timer instance, so the next restart reuses it.
     */
    override fun onReset() {
        autoScrollTimer?.cancel()
        pageIndex = 0
    }

    override fun onRefresh() {
        restartAutoScroll()
    }

    override fun onResume3() {
        restartAutoScroll()
    }

    /**
     * Only cancels; onResume3 starts the timer again through restartAutoScroll.
     */
    override fun onPause2() {
        autoScrollTimer?.cancel()
    }
    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy2() {
    }

    /**
     * Ignores null data or an empty list, leaving the current adapter and indicator untouched.
     * Otherwise it replaces the adapter, shows the indicator only for more than one page, restarts
     * auto-scroll and rebuilds one bar per item.
     */
    override fun setData(data: ZCarouselGalleryRvData?) {
        if (data != null) {
            if (!data.data.isNullOrEmpty()) {
                this.data = data
                viewPager.adapter =
                    CarouselPagerAdapter(
                        data.data,
                        null, null, null,
                        zLifecycleObserver
                    )
                if (data.data.size > 1) {
                    (findCachedView(R.id.progress_tab_indicator) as ProgressCarouselIndicator).visibility =
                        VISIBLE
                } else {
                    (findCachedView(R.id.progress_tab_indicator) as ProgressCarouselIndicator).visibility =
                        GONE
                }
                if (!data.data.isNullOrEmpty()) {
                    restartAutoScroll()
                }

                zLifecycleObserver?.addObserver(this)
                (findCachedView(R.id.progress_tab_indicator) as ProgressCarouselIndicator).apply {
                    totalCount = data.data.size
                    // Local copy read by the loop; a total count of 3 gives bars 0, 1 and 2.
                    val totalCount = totalCount
                    // Clearing the old bars and the map first keeps a repeated setData from
                    // stacking extra bars.
                    removeAllViews()
                    map.clear()
                    (0..totalCount - 1).forEach {
                        map.put(
                            it,
                            ZProgressBar(ctx).apply {
                                // Width weight 1 lets the bars split the indicator's spare width
                                // among themselves.
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    1f
                                )
                                setLayoutPaddings(
                                    LayoutConfigData(
                                        0,
                                        0,
                                        0,
                                        0,
                                        0,
                                        0,
                                        R.dimen.sushi_spacing_micro,
                                        R.dimen.sushi_spacing_micro
                                    )
                                )
                                progressDrawable =
                                    AppResources.getDrawable(R.drawable.progress_view_bg_simple)
                                // Every bar starts at progress 0 on a grey track with a white
                                // fill; onPageSelected later sets it to 100 or 0.
                                bindProgressBar(
                                    data = ProgressBarData(
                                        0,
                                        trackColor = ColorData("grey", "800"),
                                        progressColor = listOf(ColorData("white", "500"))
                                    )
                                )
                            }
                        )
                        addView(map[it])
                    }
                }
                (findCachedView(R.id.progress_tab_indicator) as ProgressCarouselIndicator).setLayoutMargins(data.indicatorLayoutConfig)
                (findCachedView(R.id.progress_tab_indicator) as ProgressCarouselIndicator).setLayoutPaddings(data.indicatorLayoutConfig)
            }
        }
    }

    /**
     * Uses the companion defaults of 3000 ms duration and 100 ms interval.
     */
    private fun restartTimer() = restartTimer(this)

    companion object {
        fun restartTimer(
            view: CarouselView,
            duration: Long = 3000,
            interval: Long = 100
        ) {
            // Duration and interval are used only when the timer is first created; later calls
            // cancel and start the existing instance, which begins its countdown from the start
            // again.
            if (view.autoScrollTimer != null) {
                view.autoScrollTimer?.cancel()
                view.autoScrollTimer?.start()
            } else {
                view.autoScrollTimer = CarouselAutoScrollTimer(duration, interval, view)
                view.autoScrollTimer?.start()
            }
        }
    }
}
