/*
 * Shows a paged carousel of gallery items in a ViewPager, sizes itself from the screen width and
 * an aspect ratio, and shows a dot indicator either over the pager or below it. Auto scroll runs
 * on a java.util.Timer. onTouchDown stops it and onTouchUp starts it only if none is running, and
 * the touch, attach, video, highlight and lifecycle callbacks all map onto these two. setData
 * builds the adapter, picks the indicator and then starts the timer. A page change listener keeps
 * the current position, sends each untracked page event once and pauses network videos while they
 * are swiped away.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type19

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.carousel.CarouselAutoScrollTask
import app.carousel.CarouselGalleryItem
import app.carousel.CarouselPageRunnable
import app.carousel.CarouselPagerAdapter
import app.carousel.CarouselTouchCallbacks
import app.snippet.action.ToggleInteractionListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.video.NetworkVideoData
import com.elnenor.uikit.organisms.snippets.helper.GridItemHighlightable
import com.elnenor.uikit.organisms.snippets.helper.ZLifecycleObserver
import com.elnenor.uikit.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator
import com.elnenor.uikit.organisms.snippets.media.MediaSnippetType1VideoVM
import com.elnenor.uikit.organisms.snippets.media.MediaSnippetType2Data
import com.elnenor.uikit.organisms.snippets.media.VideoControlListener
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.getScreenWidth
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.rv.viewrenderer.ViewHolderActions
import data.DataReceiver
import helpers.AdapterItemUtils
import tracking.PageEvent
import java.util.Timer
import shared.SharedResources

class CarouselGalleryView :
    ConstraintLayout,
    DataReceiver<ZCarouselGalleryRvData>,
    CarouselTouchCallbacks,
    MediaSnippetType1VideoVM.VideoStateListener,
    GridItemHighlightable,
    ViewHolderActions {

    private lateinit var dotsIndicator: OverflowPagerIndicator

    private lateinit var outsideIndicator: OverflowPagerIndicator

    /**
     * Points at whichever of the two indicators setData chose, and starts as the one inside the
     * pager.
     */
    private lateinit var activeIndicator: OverflowPagerIndicator

    lateinit var viewPager: ViewPager

    var carouselData: ZCarouselGalleryRvData? = null

    private var autoScrollTimer: Timer? = null

    /**
     * Set by onPageSelected, reset to 0 by onReset and read by onResume3 to find the visible item.
     */
    private var currentPosition = DEFAULT_POSITION

    /**
     * ViewPager does not call onPageSelected for the page it opens on, so onPageScrolled sends it
     * once by hand.
     */
    private var initialTrackingSent = false

    private var interaction: CarouselInteraction? = null

    var updateRunnable: Runnable? = null

    /**
     * Set to false while setData runs, so the onTouchUp inside setData uses the 500 ms delay and
     * later restarts use 3000 ms.
     */
    private var dataReady = false

    private var lifecycleObserver: ZLifecycleObserver? = null

    override fun onTouchDown() {
        // A cancelled Timer cannot schedule again, so the reference is cleared and onTouchUp
        // builds a new one.
        autoScrollTimer?.cancel()
        autoScrollTimer?.purge()
        autoScrollTimer = null
    }

    override fun onTouchUp() {
        // Repeated calls keep the timer that is already running and do not stack a second
        // schedule.
        if (autoScrollTimer == null) {
            autoScrollTimer = Timer()
            // Short first delay until data has been bound once
            autoScrollTimer?.schedule(
                CarouselAutoScrollTask(this), if (dataReady) 3000L else 500L, 3000L,
            )
        }
    }

    // A detached view stops its auto scroll timer, and a bound one starts it again when it is
    // attached once more.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (carouselData != null) onTouchUp()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onTouchDown()
    }

    /**
     * Stops auto scroll for both true and false.
     */
    override fun setHighlighted(isHighlighted: Boolean) {
        onTouchDown()
    }

    override fun onStarted() {
        carouselData?.let {
            // Only a true flag is turned off and stops the timer. A null or false flag leaves the
            // timer running.
            if (it.shouldAutoScroll == true) {
                it.shouldAutoScroll = false
                onTouchDown()
            }
        }
    }

    override fun onReleased() {
        carouselData?.let {
            // A false flag goes back to true and a null one stays null. The timer restarts in
            // either case.
            if (it.shouldAutoScroll == false) {
                it.shouldAutoScroll = true
            }
        }
        onTouchUp()
    }

    override fun onPaused() {
        carouselData?.let {
            if (it.shouldAutoScroll == false) {
                it.shouldAutoScroll = true
            }
        }
        onTouchUp()
    }

    override fun onReset() {
        onTouchDown()
        // With no data, -1 skips the loop. The range 0..count is inclusive, and children past the
        // pager's end give null, so the cast skips them.
        val count = carouselData?.data?.size ?: -1
        if (count >= 0) {
            for (i in 0..count) {
                (viewPager.getChildAt(i) as? VideoControlListener)?.restartVideo()
            }
        }
        // Pages restart from the first item without moving the pager itself.
        currentPosition = 0
    }

    override fun onRefresh() {
        onTouchUp()
        // Restarts auto scroll and releases the player of each page child that supports video
        // control.
        val count = carouselData?.data?.size ?: -1
        if (count >= 0) {
            for (i in 0..count) {
                (viewPager.getChildAt(i) as? VideoControlListener)?.releasePlayer2()
            }
        }
    }

    fun setInteraction(interaction: CarouselInteraction?) {
        this.interaction = interaction
    }

    interface CarouselInteraction : ToggleInteractionListener {
        fun onCarouselGalleryItemClicked(carouselGalleryItem: CarouselGalleryItem)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, null)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, lifecycleObserver: ZLifecycleObserver?) : super(context, attrs, defStyleAttr) {

        this.lifecycleObserver = lifecycleObserver

        inflate(context, R.layout.layout_carousel_gallery, this)

        outsideIndicator = findViewById<OverflowPagerIndicator>(R.id.dotsIndicatorOutsideViewPager)
        dotsIndicator = findViewById<OverflowPagerIndicator>(R.id.dotsIndicator)

        // The inside indicator is the default until setData reads indicatorOutsideViewPager.
        activeIndicator = dotsIndicator

        findViewById<View>(R.id.bottomScrim)
        viewPager = findViewById<ViewPager>(R.id.viewPager)
        // Lets neighbouring pages draw into the pager's padding.
        viewPager.clipToPadding = false
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                // Report the first page once the pager has settled on it
                if (!initialTrackingSent) {
                    // Offset 0 with 0 pixels means the pager rests exactly on a page.
                    if (positionOffset == 0.0f && positionOffsetPixels == 0) {
                        onPageSelected(0)
                        initialTrackingSent = true
                    }
                }
                // Past halfway toward the next page, the page at position is leaving, so its
                // network video is paused through the view tagged with that position.
                if (positionOffset > 0.5) {
                    val itemData =
                        AdapterItemUtils.getOrNull(carouselData?.data, position)?.itemData as? MediaSnippetType2Data
                    if (itemData?.mediaContent?.mediaData is NetworkVideoData) {
                        (viewPager.findViewWithTag<View>(position) as? VideoControlListener)?.pauseVideo()
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                val pageEvent = (carouselData?.data?.let { AdapterItemUtils.getOrNull(it, position) }?.itemData as? PageEvent)
                // A null isTracked means the item takes no tracking. Only an explicit false is
                // marked true and flushed, so each page sends once.
                if (pageEvent?.isTracked != null && pageEvent.isTracked != true) {
                    (carouselData?.data?.let { AdapterItemUtils.getOrNull(it, position) }?.itemData as? PageEvent)?.isTracked = true
                    SharedResources.cachedModel?.getAnalytics()?.flush(
                        carouselData?.data?.let { AdapterItemUtils.getOrNull(it, position) }?.itemData as? PageEvent,
                    )
                }
            }
        })
    }

    override fun setData(data: ZCarouselGalleryRvData?) {
        // Null data or an empty list is ignored and the previous binding stays.
        if (data != null) {
            if (data.data?.isNotEmpty() == true) {
                dataReady = false
                if (data.data?.isNotEmpty() == true) {
                    // The first item's type picks the ratio. type_16 and type_19 use the first
                    // item's own ratio, and the other types use the carousel's ratio, each with
                    // its own fallback.
                    val ratio = when (data.data.orEmpty().first().type) {
                        "type_16" -> AdapterItemUtils.getOrNull(data.data, DEFAULT_POSITION)?.aspectRatio ?: 3.5f
                        "media_image_1", "media_video_2" -> data.aspectRatio ?: 1.85f
                        "snippet_header_type_4" -> data.aspectRatio ?: 1.08f
                        "type_19" -> AdapterItemUtils.getOrNull(data.data, DEFAULT_POSITION)?.aspectRatio ?: 1.75f
                        else -> data.aspectRatio ?: 1.75f
                    }

                    // With a 1080 px screen, a 24 px base spacing and ratio 1.75, the height is
                    // (1080 - 48) / 1.75 = 589.7, so 589 px.
                    val height =
                        ((getScreenWidth(context) - 2 * AppResources.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)) / ratio).toInt()

                    // With the indicator outside, the view wraps its content and only the pager
                    // gets the fixed height, which leaves room for the dots below it.
                    if (data.indicatorOutsideViewPager) {
                        activeIndicator = outsideIndicator
                        outsideIndicator.visibility = View.VISIBLE
                        dotsIndicator.visibility = View.GONE
                        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        viewPager.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, height)
                    } else {
                        activeIndicator = dotsIndicator
                        dotsIndicator.visibility = View.VISIBLE
                        outsideIndicator.visibility = View.GONE
                        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, height) // this is also the height of the viewpager
                    }
                }
                carouselData = data
                // The adapter is rebuilt only when the list differs from the current one, so
                // binding an equal list keeps the existing pages.
                if ((viewPager.adapter as? CarouselPagerAdapter)?.items != data.data) {
                    viewPager.adapter = CarouselPagerAdapter(data.data, interaction, this, this, lifecycleObserver)
                }

                // Dots appear only for two or more items.
                if ((data.data?.size ?: 0) > 1) {
                    activeIndicator.indicatorType = data.indicatorType
                    activeIndicator.attachToViewPager(viewPager)
                    activeIndicator.visibility = View.VISIBLE
                    activeIndicator.selectedDotColor = resolveColor(context, data.pagingConfig?.selectedColor)
                    activeIndicator.defaultDotColor = resolveColor(context, data.pagingConfig?.unSelectedColor)
                } else {
                    activeIndicator.visibility = View.GONE
                }

                // Starts at index 0 for each new binding.
                updateRunnable = CarouselPageRunnable(this, data.data, 0)
                onTouchUp()
                dataReady = true

                // Registers with the lifecycle observer on every bind that reaches this point.
                lifecycleObserver?.addObserver(this)
            }
        }
    }

    override fun onVideoEnded() {
        // A finished video stops auto scroll until something calls onTouchUp again.
        onTouchDown()
    }

    override fun onSeeking() {}

    override fun onStop() {}

    override fun onStart() {}

    override fun onResume3() {
        // If the visible item is a network video, autoplay 1 keeps the timer stopped so the video
        // can play, and any other setting resumes it. Other items always resume it.
        AdapterItemUtils.getOrNull(carouselData?.data, currentPosition)?.itemData?.let { itemData ->
            (itemData as? MediaSnippetType2Data)?.mediaContent?.mediaData?.let { mediaData ->
                if (mediaData is NetworkVideoData) {
                    if (mediaData.snippetVideoConfig?.autoplay == 1) {
                        onTouchDown()
                    } else {
                        onTouchUp()
                    }
                    return
                }
            }
        }
        onTouchUp()
    }

    companion object {
        /**
         * Index of the first item, used for the starting position and for reading the first item's
         * aspect ratio.
         */
        const val DEFAULT_POSITION = 0
    }
}
