/*
 * Shows a list of items as an auto-scrolling paged carousel. setData splits the items into pages
 * of sectionCount, gives them to CarouselPagerAdapter, and starts a Timer whose task drives a
 * Runnable that moves the ViewPager forward one page and wraps back to the first. Each page is a
 * row of snippet views sized by weight, and taps go to the interaction listener. The timer and the
 * current page index are shared state: setData replaces them, and detaching from the window
 * cancels them.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.draviNexTypes

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.elnenor.fitsosports.R
import com.elnenor.location.search.view.ViewTouchListener
import com.elnenor.uikit.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.elnenor.uikit.organisms.snippets.imagetext.type1.ZImageTextSnippetType1
import com.elnenor.uikit.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator
import com.elnenor.uikit.utils.getDimenPixels
import data.DataReceiver
import draviNex.AutoScrollTask
import draviNex.MultiScrollViewItem
import java.util.Timer

class DraviNexItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr),
    DataReceiver<ZMultiScrollViewRvData> {

    /**
     * The adapter captures this when setData builds it, so it must be assigned before setData for
     * taps to reach it.
     */
    var interaction: OnItemClickListener? = null

    var dotsIndicator: OverflowPagerIndicator
    var bottomScrim: View
    var viewPager: ViewPager

    init {
        inflate(context, R.layout.layout_carousel_gallery, this)

        dotsIndicator = findViewById(R.id.dotsIndicator)
        bottomScrim = findViewById(R.id.bottomScrim)
        viewPager = findViewById(R.id.viewPager)

        viewPager.apply {
            clipToPadding = false
            pageMargin = context.getDimenPixels(R.dimen.sushi_spacing_page_side)
        }
    }

    /**
     * Next page the auto-scroll Runnable will show; it is post-incremented after each move.
     */
    private var currentIndex = INITIAL_INDEX
    private var timer : Timer? = null

    /**
     * Stops auto-scrolling. cancel ends the timer's thread, purge drops cancelled tasks, and the
     * index returns to the first page. Nothing here recreates the timer, so scrolling resumes only
     * when setData runs again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        timer?.purge()
        currentIndex = INITIAL_INDEX
        timer = null
    }

    /**
     * When the data or its item list is null or empty nothing happens, so the existing carousel
     * and timer stay as they are.
     */
    override fun setData(data: ZMultiScrollViewRvData?) {
        data?.data?.takeIf { it.isNotEmpty() }?.let {
            val sectionCount = data.sectionCount
            val sections = mutableListOf<MutableList<MultiScrollViewItem>>()
            val curr = mutableListOf<MultiScrollViewItem>()
            // groups the items into pages of sectionCount items each
            it.forEachIndexed { i, item ->
                if(curr.size == sectionCount)
                {
                    // A full page is copied before curr is cleared, because curr is reused for the
                    // next page. Example: five items with sectionCount 2 give pages of 2, 2 and 1.
                    // With the default of -1 the size never matches, so all items land on one
                    // page.
                    sections.add(curr.toMutableList())
                    curr.clear()
                }
                curr.add(item)
                // The last item flushes whatever is left, including a partial page.
                if(i == it.size - 1)
                {
                    sections.add(curr.toMutableList())
                }
            }
            val carouselAdapter = CarouselPagerAdapter(sections, interaction, data.sectionCount)
            viewPager.adapter = carouselAdapter
            // A rebound view drops the previous item's timer and index, as detaching does.
            timer?.cancel()
            currentIndex = INITIAL_INDEX
            timer = Timer()
            // The dots appear only when there is more than one item; otherwise their visibility is
            // left unchanged.
            if (it.size > 1) {
                dotsIndicator.attachToViewPager(viewPager)
                dotsIndicator.visibility = View.VISIBLE
                bottomScrim.visibility = View.GONE
            }
            viewPager.setOnTouchListener(ViewTouchListener(data))
            // Handler() binds to the Looper of the thread that calls setData.
            val handler = Handler()
            val scrollRunnable = Runnable {
                // Wraps after the last page: with three pages the runs show 0, 1 and 2, then reset
                // to 0.
                if (currentIndex == sections.size) {
                    currentIndex = INITIAL_INDEX
                }
                viewPager.setCurrentItem(currentIndex++, true)
            }
            // The first tick comes 500 ms after scheduling, then one comes every 3000 ms at a
            // fixed delay until the timer is cancelled.
            timer?.schedule(
                AutoScrollTask(data, handler, scrollRunnable),
                AUTO_SCROLL_DELAY_MS,
                AUTO_SCROLL_PERIOD_MS
            )
        }
    }

    /**
     * Builds each page lazily from one group of items. Because getItemPosition returns
     * POSITION_NONE, notifyDataSetChanged makes the ViewPager recreate every page.
     */
    class CarouselPagerAdapter(
        var sections: MutableList<MutableList<MultiScrollViewItem>>,
        val interaction: OnItemClickListener?,
        val sectionCount : Int
    ) : PagerAdapter() {
        override fun getCount(): Int = sections.size
        override fun isViewFromObject(v: View, o: Any) = v == o
        override fun getItemPosition(obj: Any) = POSITION_NONE
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The first item of a page decides how the whole page is built.
            return when (sections[position][0].type) {

                "image_text_snippet_type_1" -> LinearLayout(container.context).apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )

                    // Each child has width 0 and weight 1 out of sectionCount, so it takes
                    // 1/sectionCount of the row. With sectionCount 3, a last page holding one item
                    // fills only a third of the width.
                    weightSum = sectionCount.toFloat()
                    setPadding(context.getDimenPixels(R.dimen.sushi_spacing_mini),0,context.getDimenPixels(R.dimen.sushi_spacing_mini),0)

                    sections[position].forEachIndexed { i, item ->
                        val data = if(item.itemData is ImageTextSnippetDataType1) item.itemData else null

                        addView(ZImageTextSnippetType1((context)).apply {
                            setPadding(context.getDimenPixels(R.dimen.sushi_spacing_mini),0,context.getDimenPixels(R.dimen.sushi_spacing_mini),0)
                            layoutParams = LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT,1f)
                            setData(data)
                            setOnClickListener {
                                this@CarouselPagerAdapter.interaction?.onItemClicked(item)
                            }
                        })

                    }

                    container.addView(this)

                }

                else -> View(container.context)
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            container.removeView(view as? View)
        }



    }

    interface OnItemClickListener {
        fun onItemClicked(data: MultiScrollViewItem)
    }

    companion object {
        const val INITIAL_INDEX = 0
        const val AUTO_SCROLL_DELAY_MS = 500L
        const val AUTO_SCROLL_PERIOD_MS = 3000L
    }
}
