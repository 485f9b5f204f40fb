/*
 * A FrameLayout carousel takes ViewPagerSnippetType1Data through setData, copies its items into an
 * inner PagerAdapter and sets up a ViewPager with a dot indicator, a logo and spacing. Each page
 * is inflated once per position and tagged with that position. Every instantiateItem call rebinds
 * the page's text, images and click state. Auto-scroll runs on a java.util.Timer whose task posts
 * page advances to the UI thread. The timer starts on attach when there are at least two items and
 * stops on detach. setData rebinds everything and returns the pager to the first page.
 */
package com.elnenor.uikit.organisms.snippets.viewpager.type1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import androidx.core.graphics.ColorUtils
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.elnenor.commons.imageLoader.FImageLoader
import com.elnenor.fitsosports.R
import com.elnenor.location.search.view.ViewTouchListener
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindImageDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import data.DataReceiver
import java.util.Timer
import java.util.TimerTask
import pager.ItemImageCallback
import pager.ItemViewHolder
import pager.PageChangeListener
import utils.AdapterItemUtils

class ZViewPagerSnippetType1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0, initialInteraction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    DataReceiver<ViewPagerSnippetType1Data> {

    /**
     * Last non-null value passed to setData; it supplies autoScrollDuration, the logo and the
     * items.
     */
    private var data: ViewPagerSnippetType1Data? = null
    var interaction: Interaction? = initialInteraction

    interface Interaction : ItemViewHolder.Callback {
    }

    companion object {
        /**
         * Page the pager wraps back to after the last page, and the page it shows after each
         * setData.
         */
        const val DEFAULT_INDEX = 0
    }

    inner class ItemAdapter : PagerAdapter() {

        val items: MutableList<ViewPagerSnippetType1ItemData> = mutableListOf()

        override fun getCount(): Int = items.size

        override fun isViewFromObject(view: View, obj: Any) = view == obj

        // Forces every page to be rebuilt when the data set changes
        override fun getItemPosition(obj: Any): Int {
            return POSITION_NONE
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view: View
            // A page still in the container under this position's tag is reused instead of
            // inflated again; once destroyItem removes it, the next call inflates a fresh one.
            if (container.findViewWithTag<View>(position) == null) {
                view = LayoutInflater.from(context).inflate(
                    R.layout.layout_viewpager_type1_item, null
                )
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // This tag is what the findViewWithTag lookup above matches on.
                view.tag = position
                container.addView(view)
            } else {
                view = container.findViewWithTag<View>(position)
            }
            val viewHolder = ItemViewHolder(view, interaction)
            // Read before the holder gets the new item, so the old and new title image URLs can be
            // compared.
            val oldItemData = viewHolder.item
            val item = items.getOrNull(position)
            val oldTitleUrl = oldItemData?.titleImage?.url
            val newTitleUrl = item?.titleImage?.url
            viewHolder.item = item
            // A null or blank URL clears any pending request and starts no download; an unchanged
            // non-blank URL leaves the request as it is.
            if (newTitleUrl.isNullOrBlank()) {
                viewHolder.pendingRequest = null
            } else if (newTitleUrl != oldTitleUrl) {
                viewHolder.pendingRequest = null
                val key = AdapterItemUtils.toCacheKey(viewHolder.item?.titleImage?.url)
                // No download is started when the derived cache key is blank.
                if (!key.isBlank()) {
                    // Both the width and height of the download come from size_26; the size is 0
                    // if itemView or resources is null.
                    val size = viewHolder.itemView?.resources?.getDimensionPixelSize(R.dimen.size_26)
                        ?: 0
                    FImageLoader.downloadInto(
                        AppResources.getContext(), key,
                        size, size, ItemImageCallback(key, viewHolder)
                    )
                }
            }
            viewHolder.titleView.bindTextViewDefaults(
                ZTextData.fromTextData(
                    25,
                    item?.title,
                    color = android.R.attr.textColorPrimary
                )
            )
            // Replaces the text that bindTextViewDefaults just set with the holder's own
            // getTitleText result.
            viewHolder.titleView?.text = viewHolder.getTitleText()
            viewHolder.subtitleView.bindTextViewDefaults(
                ZTextData.fromTextData(
                    13,
                    item?.subtitle,
                    color = android.R.attr.textColorPrimary
                )
            )
            // A page is clickable only when its item has a clickAction.
            viewHolder.itemView?.isClickable = item?.clickAction != null
            viewHolder.bgImageView?.bindImageDefaults(item?.bgImage)
            viewHolder.headerImageView?.bindImageDefaults(item?.headerImage)
            // The flag is set on every item by setData when any item has a header image, so either
            // all pages show the space or none do.
            viewHolder.bottomSpace?.visibility =
                if (item?.alwaysShowBottomSpace == true) VISIBLE else GONE
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // After removal, instantiateItem no longer finds this page by its tag.
            container.removeView(obj as View)
        }
    }

    private val adapter = ItemAdapter()
    private var indicator: OverflowPagerIndicator? = null
    private var viewPager: ViewPager? = null
    private var logoImage: ImageView? = null
    private var viewPagerOffset: Space? = null
    private var needsReset = false
    private var timer: Timer? = null

    init {
        View.inflate(context, R.layout.layout_viewpager_type1, this)
        indicator = findViewById(R.id.indicator)
        viewPager = findViewById(R.id.view_pager)
        logoImage = findViewById(R.id.logo_image)
        viewPagerOffset = findViewById(R.id.view_pager_offset)
        viewPager?.adapter = adapter
        viewPager?.addOnPageChangeListener(PageChangeListener(this))
        viewPager?.setOnTouchListener(ViewTouchListener(this))
    }

    fun updateAutoScroll(autoScroll: Boolean) {
        // Used for both the first delay and the repeat period, in milliseconds; it is 4000 when
        // there is no data or no duration.
        val duration = data?.autoScrollDuration ?: 4000L
        // The old timer is cancelled before a new one is made, so this view never runs two timers.
        timer?.cancel()
        timer?.purge()
        timer = null
        if (autoScroll) {
            timer = Timer()
            timer?.scheduleAtFixedRate(
                AutoScrollTask(),
                duration,
                duration
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Auto-scroll needs at least two pages.
        updateAutoScroll(adapter.count > 1)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer so it does not keep posting to a detached view.
        updateAutoScroll(false)
    }

    inner class AutoScrollTask : TimerTask() {

        override fun run() {
            // The task runs on the timer's background thread, so post moves the page change to the
            // UI thread. With 3 items on page 2, 2 + 1 >= 3, so the pager wraps to page 0.
            post {
                viewPager?.let { it.currentItem = if (it.currentItem + 1 >= adapter.count) DEFAULT_INDEX else it.currentItem + 1 }
            }
        }
    }

    override fun setData(data: ViewPagerSnippetType1Data?) {
        // Null is ignored, and the previous data and pages stay.
        if (data == null) return
        this.data = data

        logoImage?.bindImageDefaults(data.logo)

        // The offscreen limit equals the item count so every page stays instantiated; it is 3 when
        // items is null.
        viewPager?.offscreenPageLimit = this.data?.items?.size ?: 3

        val hasHeaderImage =
            this.data?.items?.firstOrNull { !it.headerImage?.url.isNullOrBlank() } != null
        this.data?.items?.forEach { it.alwaysShowBottomSpace = hasHeaderImage }

        // Because getItemPosition returns POSITION_NONE, notifyDataSetChanged makes the pager
        // rebuild every page from the new list.
        adapter.items.clear()
        adapter.items.addAll(this.data?.items.orEmpty())
        adapter.notifyDataSetChanged()
        // The indicator is hidden for zero or one item.
        indicator?.visibility = if (adapter.count > 1) VISIBLE else GONE
        // When the view is detached, onAttachedToWindow starts the timer later instead.
        if (isAttachedToWindow) {
            updateAutoScroll(adapter.count > 1)
        }

        // Only the first item's background image decides the indicator margin, the offset space
        // and the dot colors.
        val hasBgImage =
            this.data?.items?.getOrNull(DEFAULT_INDEX)?.bgImage?.url.isNullOrBlank().not()
        val bottomMargin =
            if (hasBgImage) resources?.getDimensionPixelOffset(R.dimen.size_20) ?: 0 else 0
        (indicator?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
            bottomMargin
        // The offset is shown only when the first item has no background image and the logo URL is
        // not blank.
        viewPagerOffset?.visibility =
            if (!hasBgImage && this.data?.logo?.url.isNullOrBlank().not()) {
                VISIBLE
            } else {
                GONE
            }

        if (hasBgImage) {
            indicator?.setDefaultDotColor(
                ColorUtils.setAlphaComponent(resources.getColor(R.color.sushi_white), 76)
            )
            indicator?.setSelectedDotColor(
                resources.getColor(R.color.sushi_white)
            )
        } else {
            indicator?.setDefaultDotColor(
                resources.getColor(R.color.sushi_grey_400)
            )
            indicator?.setSelectedDotColor(
                resources.getColor(R.color.sushi_grey_900)
            )
        }

        viewPager?.let {
            // The indicator is bound to the pager again after the adapter contents change.
            indicator?.setViewPager(it)
            needsReset = false
        }

        // Every new data set starts from the first page.
        viewPager?.currentItem = DEFAULT_INDEX
    }
}
