/*
 * Shows a titled block of tabs in which each tab is a pager page of selectable items, with one
 * action button that follows the item chosen in the visible tab. setData rebuilds the whole view:
 * it seeds a per-tab map of chosen item ids, picks the selected tab, binds the title, subtitle and
 * spacers, refills TabsAdapter and builds a custom view for each tab. Swiping pages, picking an
 * item through SectionViewHolder and tapping the button all share the selectedTabId and
 * selectedItemIds state, and that state is mirrored into the current data object. Item picks and
 * button taps are reported through Callbacks.
 */
package com.elnenor.uikit.organisms.snippets.lanromex.type2

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.slotSelection.view.SlotSelectionHelper
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.navigation.WrapContentViewPager
import com.elnenor.uikit.organisms.navigation.ZTabsLayout
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getAccentColor
import com.elnenor.uikit.utils.getWindowBackgroundColor
import com.elnenor.uikit.utils.resolveColor
import androidx.core.content.ContextCompat
import d.toNonNullString
import lanroMex.SectionViewHolder
import data.DataReceiver

/**
 * Acts as the section holders' selection listener, so item taps inside any pager page come back to
 * onItemSelected here. interaction can be set through the constructor or later, and it may stay
 * null.
 */
class ZLanroMexSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: Callbacks? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DataReceiver<LanroMexSnippetType2Data>, SectionViewHolder.SelectionListener {

    /**
     * Both callbacks receive the tab id and the item id that selectedItemIds holds for that tab.
     * The item id can be null when the map has no entry for the tab.
     */
    interface Callbacks {
        fun onZLanroMexSnippetType2ButtonTapped(clickAction: ActionItemData, selectedTabId: String, selectedItemId: String?)
        fun onZLanroMexSnippetType2ItemSelected(selectedTabId: String, selectedItemId: String?)
    }

    /**
     * Pages are plain views, and the view returned by instantiateItem is also the page key.
     * Besides the pages, sectionViews holds the inflated tab-header views, indexed by tab
     * position.
     */
    inner class TabsAdapter : PagerAdapter() {

        /**
         * Filled by setCurrentData before notifyDataSetChanged, so every page count and title
         * comes from this list.
         */
        val tabs = ArrayList<LanroMexSnippetType2TabData>()
        /**
         * Holds the custom tab views created in setCurrentData, keyed by position. onPageSelected
         * reads them to update the title alpha.
         */
        val sectionViews = SparseArray<View>()

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Works because instantiateItem returns the page view itself as the key object.
            return view == `object`
        }

        override fun getCount() = tabs.size

        override fun getPageTitle(position: Int): CharSequence? {
            return tabs.getOrNull(position)?.title?.text.toNonNullString()
        }

        /**
         * -2 is PagerAdapter.POSITION_NONE, so every existing page is destroyed and rebuilt on
         * each notifyDataSetChanged, rather than kept at its old position.
         */
        override fun getItemPosition(`object`: Any) = -2

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Once the page is removed, the tag lookup in instantiateItem no longer finds it, so
            // the page is inflated again the next time it is needed.
            container.removeView(`object` as View)
        }

        override fun notifyDataSetChanged() {
            // Dropping the cached tab views here makes the loop in setCurrentData inflate fresh
            // headers that match the new tab list.
            sectionViews.clear()
            super.notifyDataSetChanged()
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var root: View
            var sectionViewHolder: SectionViewHolder
            // Each page is tagged with its boxed position. A page still in the container is
            // reused, and only its items are rebound.
            if (container.findViewWithTag<View>(position) == null) {
                root = LayoutInflater.from(context).inflate(R.layout.layout_viewpager_type2_section, null)
                root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                root.tag = position
                container.addView(root)
            } else {
                root = container.findViewWithTag<View>(position)
            }
            val sectionData = tabs.getOrNull(position)
            // A tab with no data, or no items, is passed a count of 1 and an empty item list.
            sectionViewHolder = SectionViewHolder(root, this@ZLanroMexSnippetType2, sectionData?.items?.size ?: 1)
            (sectionViewHolder.itemsAdapter.replaceItems(sectionData?.items ?: emptyList()))
            sectionViewHolder.tabData = sectionData
            return root
        }

        /**
         * Only the title text fades. The tab at selectedTabIndex is fully opaque and every other
         * tab is at 0.7.
         */
        fun updateTabAlpha(view: View?, position: Int, selectedTabIndex: Int) {
            view?.findViewById<ZTextView>(R.id.tab_title)?.let { tabTitle ->
                tabTitle.alpha = if (selectedTabIndex == position) 1f else 0.7f
            }
        }

    }

    private val tabsAdapter = TabsAdapter()
    private var data: LanroMexSnippetType2Data? = null

    /**
     * Order matters here: the selection map is seeded, then the tab is chosen, then views are
     * bound from that choice, and finally the adapter and tab headers are rebuilt.
     */
    private fun setCurrentData(data: LanroMexSnippetType2Data?) {
        this.data = data
        selectedItemIds.clear()
        this.data?.tabs?.forEach {
            // The incoming selectedItemId applies only to the incoming selected tab, and other
            // tabs start on their defaultItemId. Example: tabs A (default a1) and B (default b1),
            // with selectedTabId B and selectedItemId b3, give {A: a1, B: b3}.
            selectedItemIds[it.id.toNonNullString()] = if (this.data?.selectedTabId == it.id && !this.data?.selectedItemId.isNullOrBlank()) {
                this.data?.selectedItemId.toNonNullString()
            } else {
                it.defaultItemId.toNonNullString()
            }
        }
        // This runs after selectedItemIds is filled, because setSelectedTabId reads the map into
        // data.selectedItemId. defaultTabId is used only when selectedTabId is null; an id that
        // matches no tab falls back to the first tab.
        setSelectedTabId(this.data?.selectedTabId ?: this.data?.defaultTabId.toNonNullString())
        val currentTabs = this.data?.tabs
        if (currentTabs != null && currentTabs.none { it.id == selectedTabId }) {
            currentTabs.firstOrNull()?.let { setSelectedTabId(it.id.toNonNullString()) }
        }
        findCachedView<LinearLayout>(R.id.root)?.apply {
            setBackgroundColor(context.resolveColor(getColorConfiguration()?.bgColor)
                ?: context.getWindowBackgroundColor())
        }
        findCachedView<ZTextView>(com.razorpay.R.id.title)?.apply {
            val tData = ZTextData.fromTextData(27, this@ZLanroMexSnippetType2.data?.title, colorResId = android.R.attr.textColorPrimary)
            bindTextViewDefaults(this, tData)
        }
        findCachedView<ZTextView>(R.id.subtitle)?.apply {
            val tData = ZTextData.fromTextData(14, this@ZLanroMexSnippetType2.data?.subtitle, colorResId = android.R.attr.textColorSecondary)
            bindTextViewDefaults(this, tData)
        }
        // Read after the tab fallback above, so the button shows the item of the tab that is
        // actually selected. A null result passes a null button to applyData.
        val selectedItem = getSelectedItem()
        findCachedView<ZButton>(R.id.action_button)?.apply {
            ZButton.applyData(this, selectedItem?.button)
        }
        findCachedView<Space>(R.id.title_space)?.apply {
            // The gap below the title shows only when there is a title but no subtitle.
            visibility = when {
                data?.subtitle?.text.isNullOrBlank().not() -> {
                    View.GONE
                }
                data?.title?.text.isNullOrBlank().not() -> {
                    View.VISIBLE
                }
                else -> {
                    View.GONE
                }
            }
        }
        findCachedView<Space>(R.id.top_space)?.apply {
            // The top gap is hidden only when the title and subtitle are both blank and there are
            // fewer than two tabs.
            visibility = when {
                data?.title?.text.isNullOrBlank().not() -> {
                    View.VISIBLE
                }
                data?.subtitle?.text.isNullOrBlank().not() -> {
                    View.VISIBLE
                }
                (data?.tabs?.size ?: 0) < 2 -> {
                    View.GONE
                }
                else -> {
                    View.VISIBLE
                }
            }
        }
        // indexOfFirst gives -1 when no tab id matches; that and a null tab list both map to 0.
        val selectedTabIndex = (this.data?.tabs?.indexOfFirst { it.id == selectedTabId } ?: 0).coerceAtLeast(0)

        tabsAdapter.tabs.clear()
        tabsAdapter.tabs.addAll(this.data?.tabs ?: emptyList())
        // Must come after tabs is refilled. It also clears sectionViews, so the loop below creates
        // every tab header again.
        tabsAdapter.notifyDataSetChanged()
        this.data?.tabs?.forEachIndexed { position, data ->
            findCachedView<ZTabsLayout>(R.id.tab_layout)?.getTabAt(position)?.apply {
                // Despite its name, this holds a tab-header view taken from sectionViews, not a
                // SectionViewHolder.
                var sectionViewHolder = tabsAdapter.sectionViews.get(position)
                if (sectionViewHolder == null) {
                    sectionViewHolder = LayoutInflater.from(context).inflate(R.layout.layout_viewpager_type2_tab_item, null)
                    val tabData = tabsAdapter.tabs.getOrNull(position)
                    sectionViewHolder.findViewById<ZTextView>(R.id.tab_title)?.apply {
                        val tiData = ZTextData.fromTextData(24, tabData?.title, colorResId = android.R.attr.textColorPrimary)
                        bindTextViewDefaults(this, tiData)
                    }
                    sectionViewHolder.findViewById<ZTag>(R.id.tab_tag)?.setZTagData(
                            ZTagData.fromTagData(tabData?.tag, bgColorRes = android.R.attr.colorAccent))
                    // The tag is bound first and then hidden unless its text is non-blank.
                    sectionViewHolder.findViewById<ZTag>(R.id.tab_tag)?.visibility = when {
                        tabData?.tag?.tagText?.text.isNullOrBlank().not() -> {
                            View.VISIBLE
                        }
                        else -> View.GONE
                    }
                    tabsAdapter.updateTabAlpha(sectionViewHolder, position, selectedTabIndex)
                    tabsAdapter.sectionViews.put(position, sectionViewHolder)
                }
                // Setting the custom view also refreshes the tab to show it.
                customView = sectionViewHolder
            }
        }
        // getIndicatorColor gives transparent when there are fewer than two tabs, matching the
        // hidden tab layout below.
        findCachedView<ZTabsLayout>(R.id.tab_layout)?.setSelectedTabIndicatorColor(getIndicatorColor())
        findCachedView<ZTabsLayout>(R.id.tab_layout)?.apply {
            visibility = if ((this@ZLanroMexSnippetType2.data?.tabs?.size ?: 0) < 2) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        // Uses the coerced index, so an unmatched selectedTabId opens the first page.
        findCachedView<WrapContentViewPager>(R.id.view_pager)?.setCurrentItem(selectedTabIndex)

        // Uses the configured indicatorBgColor when it resolves, and otherwise the sushi_pink_100
        // resource.
        val storeSpecificMapBackground = context.resolveColor(
                this@ZLanroMexSnippetType2.data?.colorConfigurationData?.indicatorBgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_pink_100)
        findCachedView<View>(R.id.bottom_strip)?.setBackgroundColor(storeSpecificMapBackground)
        findCachedView<View>(R.id.bottom_strip)?.visibility = when {
            // Zero and one tab are treated alike, and the strip appears only when there are two or
            // more pages.
            tabsAdapter.count <= 1 -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * Maps a tab id to the item id chosen in that tab. This lets each tab keep its own choice
     * while the user swipes between pages.
     */
    private val selectedItemIds = HashMap<String, String>()

    private var selectedTabId: String = ""
    /**
     * Writes the selection back into data, so data.selectedTabId and data.selectedItemId stay in
     * step with what is on screen.
     */
    private fun setSelectedTabId(id: String) {
        this.selectedTabId = id
        data?.selectedTabId = this.selectedTabId
        data?.selectedItemId = getSelectedItemIdForTab(this.selectedTabId)
    }

    override fun getSelectedItemIdForTab(tabId: String): String {
        return selectedItemIds[tabId].toNonNullString()
    }

    /**
     * Returns null when no tab has the selected id. getSelectedItem then returns null too, and the
     * button is bound without data.
     */
    private fun getSelectedTab() = data?.tabs?.firstOrNull { it.id == selectedTabId }
    private fun getSelectedItem(): LanroMexSnippetType2ItemData? {
        val selectedItemId = getSelectedItemIdForTab(selectedTabId)
        val tab = getSelectedTab()
        return tab?.items?.firstOrNull { it.id == selectedItemId }
    }

    override fun onItemSelected(item: LanroMexSnippetType2ItemData, sectionId: String?) {
        setSelectedTabId(sectionId.toNonNullString())
        selectedItemIds[selectedTabId] = item.id.toNonNullString()
        this.data?.selectedItemId = item.id.toNonNullString()
        findCachedView<ZButton>(R.id.action_button)?.apply {
            ZButton.applyData(this, item.button)
        }
        findCachedView<ZTextView>(R.id.notice)?.apply {
            val tData = ZTextData.fromTextData(24, item.notice, colorResId = android.R.attr.textColorSecondary)
            bindTextViewDefaults(this, tData)
        }
        interaction?.onZLanroMexSnippetType2ItemSelected(selectedTabId, selectedItemIds[selectedTabId])
    }

    companion object {
        @JvmStatic
        fun onActionButtonClick(type2Snippet: ZLanroMexSnippetType2, actionButton: View) {
            type2Snippet.getSelectedItem()?.button?.clickAction?.let { clickAction ->
                type2Snippet.interaction?.onZLanroMexSnippetType2ButtonTapped(clickAction, type2Snippet.selectedTabId, type2Snippet.selectedItemIds[type2Snippet.selectedTabId])
            }
        }
    }

    /**
     * Falls back to the theme accent color when the configured indicatorColor does not resolve.
     */
    private fun getIndicatorColor() = when {
        (data?.tabs?.size ?: 0) < 2 -> ContextCompat.getColor(context, R.color.color_transparent)
        else -> context.resolveColor(getColorConfiguration()?.indicatorColor)
                ?: context.getAccentColor()
    }

    /**
     * Caches views by id so repeated rebinds avoid walking the view tree. Entries are never
     * removed.
     */
    private var viewCache: MutableMap<Int, View> = mutableMapOf<Int, android.view.View>()

    fun <T : View> findCachedView(id: Int): T? {
        var v = viewCache[id]
        if (v == null) {
            v = findViewById<T>(id)
            // Only hits are cached, so an id that is missing from the layout is looked up again on
            // every call.
            if (v != null) {
                viewCache[id] = v
            }
        }
        // The cast is not checked, so the caller's T must match the view type at that id.
        @Suppress("UNCHECKED_CAST")
        return v as T?
    }

    init {
        // Inflates into this FrameLayout. Every findCachedView call below depends on this running
        // first.
        inflate(context, R.layout.layout_viewpager_type2, this)
        // Keeps up to three pages on each side of the current page alive, so nearby tabs keep
        // their inflated sections.
        findCachedView<WrapContentViewPager>(R.id.view_pager)?.offscreenPageLimit = 3
        findCachedView<WrapContentViewPager>(R.id.view_pager)?.adapter = tabsAdapter
        findCachedView<WrapContentViewPager>(R.id.view_pager)?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Switching pages makes that tab current and restores its stored item choice
                // through setSelectedTabId. The button is then rebound to that item.
                setSelectedTabId(data?.tabs?.getOrNull(position)?.id.toNonNullString())
                findCachedView<ZButton>(R.id.action_button)?.let { actionButton ->
                    val selectedItem = this@ZLanroMexSnippetType2.getSelectedItem()
                    ZButton.applyData(actionButton, selectedItem?.button)
                }
                tabsAdapter.count.let {
                    for (index in 0 until it) {
                        tabsAdapter.updateTabAlpha(tabsAdapter.sectionViews[index], position, index)
                    }
                }
            }
        })
        // Tab titles come from getPageTitle, and setCurrentData later replaces each tab's content
        // with a custom view.
        findCachedView<ZTabsLayout>(R.id.tab_layout)?.setupWithViewPager(findCachedView<WrapContentViewPager>(R.id.view_pager))
        findCachedView<ZButton>(R.id.action_button)?.setOnClickListener { onActionButtonClick(this, it) }
    }

    override fun getColorConfiguration(): LanroMexSnippetType2ColorConfigurationData? {
        return data?.colorConfigurationData
    }

    override fun setData(data: LanroMexSnippetType2Data?) {
        // A null argument is ignored, so the previous data and views stay as they are.
        if (data != null && context != null) {
            setCurrentData(data)
        }
    }

}
