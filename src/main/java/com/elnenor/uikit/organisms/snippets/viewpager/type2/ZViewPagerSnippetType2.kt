/*
 * Renders a titled, tabbed pager whose pages each list items, keeps one selected item per tab, and
 * shows an action button for the selected item. setData rebuilds the per-tab selections and picks
 * the selected tab. It then binds the texts, refills TabsAdapter and gives each TabLayout tab a
 * freshly inflated custom view. Page swipes update the selected tab, the button and the tab title
 * alpha. Item picks arrive through bindItem, which updates the selection map and notifies
 * ViewPagerInteraction. The selected tab and item ids are also written back into the data object.
 */
package com.elnenor.uikit.organisms.snippets.viewpager.type2

import com.elnenor.uikit.atom.ZButton

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getAccentColor
import com.elnenor.uikit.utils.getWindowBackgroundColor
import com.elnenor.uikit.utils.resolveColor
import kotlinx.android.synthetic.main.layout_viewpager_type2.view.*
import colors.ColorResolver
import extensions.emptyIfNull
import app.animation.ViewPagerSnippetType2ViewHolder
import data.DataReceiver

/**
 * interaction receives button taps and item selections; while it is null, both are dropped.
 */
class ZViewPagerSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ViewPagerInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    DataReceiver<ViewPagerSnippetType2Data>, ViewPagerSnippetType2ViewHolder.ViewPagerSnippetType2TabCallbacks {

    /**
     * itemId is nullable because the button callback reads selectedItemIds directly, which has no
     * entry for a tab id that was absent at the last setData.
     */
    interface ViewPagerInteraction {
        fun onZViewPagerSnippetType2ButtonTapped(
            button: ActionItemData,
            tabId: String,
            itemId: String?
        )

        fun onZViewPagerSnippetType2ItemSelected(
            tabId: String,
            itemId: String?
        )
    }

    /**
     * Last non-null data given to setData; setSelectedTabId mutates its selectedTabId and
     * selectedItemId.
     */
    private var data: ViewPagerSnippetType2Data? = null

    // Selected item id for each tab id
    private val selectedItemIds = HashMap<String, String>()
    /**
     * Stays empty until setData runs; selectedTab and selectedItem are both looked up through it.
     */
    private var selectedTabId = ""

    /**
     * Transparent for zero or one tab, matching the hidden tab_layout; otherwise the configured
     * color, falling back to the accent color.
     */
    private val indicatorColor: Int
        get() = if ((data?.tabs?.size ?: 0) < 2) {
            ColorResolver.getColor(context, R.color.color_transparent)
        } else {
            context.resolveColor(colorConfiguration?.indicatorColor)
                ?: context.getAccentColor()
        }

    /**
     * Null when the id remembered for the selected tab matches no item, for example when it is
     * empty.
     */
    private val selectedItem
        get() =
            selectedTab?.items?.find { it.id == resolveTabId(selectedTabId) }

    private val selectedTab
        get() =
            data?.tabs?.find { it.id == selectedTabId }

    override val colorConfiguration
        get() = data?.colorConfigurationData

    private val adapter = TabsAdapter()

    init {
        View.inflate(context, R.layout.layout_viewpager_type2, this)
        // Keeps up to three pages on each side of the current one attached, so their holders are
        // not rebuilt on short swipes.
        view_pager?.offscreenPageLimit = 3
        view_pager?.adapter = adapter
        view_pager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Position out of range gives an empty tab id, and selectedItem then resolves to
                // null.
                setSelectedTabId(data?.tabs?.getOrNull(position)?.id.emptyIfNull())
                action_button?.let { ZButton.applyData(it, selectedItem?.button) }
                // Full alpha only for tab i equal to the new position, 0.7 for the rest; missing
                // cached tab views are skipped by updateTabAlpha.
                for (i in 0 until adapter.count) {
                    adapter.updateTabAlpha(adapter.tabViews[i], position, i)
                }
            }
        })
        // Tabs are built from the adapter's page titles, and tapping a tab moves the pager.
        tab_layout?.setupWithViewPager(view_pager)
        action_button?.setOnClickListener { onActionButtonClick(this, it) }
    }

    companion object {
        /** A tap on the action button; taps do nothing when the selected item has no button action. */
        @JvmStatic
        fun onActionButtonClick(view: ZViewPagerSnippetType2, clicked: View) {
            // No selected item, no button or no click action means the tap is ignored.
            val clickAction = view.selectedItem?.button?.clickAction ?: return
            view.interaction?.onZViewPagerSnippetType2ButtonTapped(
                clickAction, view.selectedTabId, view.selectedItemIds[view.selectedTabId]
            )
        }
    }

    override fun setData(data: ViewPagerSnippetType2Data?) {
        // Null data is ignored, so the previously bound content stays on screen.
        if (data == null || context == null) {
            return
        }
        setCurrentData(data)
    }

    private fun setCurrentData(data: ViewPagerSnippetType2Data) {
        this.data = data
        // Example: tabs a (default a1) and b (default b1), selectedTabId b, selectedItemId b2
        // gives {a: a1, b: b2}. A blank selectedItemId gives {a: a1, b: b1}. Tabs with null ids
        // share the key "" and later ones overwrite earlier ones.
        selectedItemIds.clear()
        data.tabs?.forEach {
            selectedItemIds[it.id.emptyIfNull()] = if (data.selectedTabId == it.id) {
                (data.selectedItemId.emptyIfNull().takeIf { !it.isNullOrBlank() } ?: it.defaultItemId).emptyIfNull()
            } else it.defaultItemId.emptyIfNull()
        }
        setSelectedTabId(data.selectedTabId ?: data.defaultTabId.emptyIfNull())
        val selectedTabIndex = (data.tabs?.indexOfFirst { selectedTabId == it.id } ?: 0).coerceAtLeast(0)
        setSelectedTabId(data.tabs?.getOrNull(selectedTabIndex)?.id ?: selectedTabId)

        title?.bindTextViewDefaults(
            ZTextData.create(27, data.title, textColorAttr = android.R.attr.textColorPrimary)
        )
        subtitle?.bindTextViewDefaults(
            ZTextData.create(14, data.subtitle, textColorAttr = android.R.attr.textColorSecondary)
        )
        // Shown only when there is a title but no subtitle.
        title_space?.visibility = if (data.subtitle?.text.isNullOrBlank() && !data.title?.text.isNullOrBlank()) View.VISIBLE else View.GONE

        adapter.setItems(data.tabs ?: emptyList())
        // Clears the cached tab views and, through POSITION_NONE, forces every page to be
        // instantiated again.
        adapter.notifyDataSetChanged()
        // Because tabViews was just cleared, each tab gets a newly inflated view, bound to its
        // title and tag and cached by index.
        data.tabs?.forEachIndexed { index, it ->
            val tab = tab_layout?.getTabAt(index)
            if (tab != null) {
                tab.customView = adapter.tabViews[index]
                    ?: LayoutInflater.from(context).inflate(R.layout.layout_viewpager_type2_tab_item, null).also { view ->
                        val tabData = adapter.getItem(index)
                        view.findViewById<ZTextView>(R.id.tab_title)?.bindTextViewDefaults(
                            ZTextData.create(24, tabData?.title, textColorAttr = android.R.attr.textColorPrimary)
                        )
                        view.findViewById<ZTag>(R.id.tab_tag)?.setZTagData(
                            ZTagData.fromTagData(tabData?.tag, colorMax = android.R.attr.colorAccent)
                        )
                        view.findViewById<ZTag>(R.id.tab_tag)?.visibility =
                            if (tabData?.tag?.tagText?.text.isNullOrBlank()) View.GONE else View.VISIBLE
                        // The argument order makes only the tab at selectedTabIndex fully opaque.
                        adapter.updateTabAlpha(view, index, selectedTabIndex)
                        adapter.tabViews.put(index, view)
                    }
            }
        }

        tab_layout?.setSelectedTabIndicatorColor(indicatorColor)
        tab_layout?.visibility = if ((data.tabs?.size ?: 0) < 2) View.GONE else View.VISIBLE
        // If this changes the current page, onPageSelected runs and re-resolves the selected tab
        // and button.
        view_pager?.currentItem = selectedTabIndex
        root?.setBackgroundColor(
            context.resolveColor(colorConfiguration?.bgColor) ?: context.getWindowBackgroundColor()
        )
        // Rebinds the button after the pager move, in case the page did not change and
        // onPageSelected did not fire.
        action_button?.let { ZButton.applyData(it, selectedItem?.button) }
        val stripColor = context.resolveColor(data.colorConfigurationData?.indicatorBgColor)
            ?: ColorResolver.getColor(context, R.color.sushi_pink_100)
        bottom_strip?.setBackgroundColor(stripColor)
        // Uses the same more-than-one-page threshold that hides tab_layout.
        bottom_strip?.visibility = if (adapter.count > 1) View.VISIBLE else View.GONE
        // Hidden only when title, subtitle and multiple tabs are all absent.
        top_space?.visibility = if (data.title?.text.isNullOrBlank() && data.subtitle?.text.isNullOrBlank() && ((data.tabs?.size ?: 0) < 2)) View.GONE else View.VISIBLE
    }

    private fun setSelectedTabId(tabId: String) {
        selectedTabId = tabId
        data?.selectedTabId = tabId
        // The remembered item for the new tab, or empty if the tab has no entry.
        data?.selectedItemId = resolveTabId(selectedTabId)
    }

    /**
     * Returns the item id remembered for the given tab id, not a tab id; empty when absent.
     */
    override fun resolveTabId(tabId: String): String {
        return selectedItemIds[tabId].emptyIfNull()
    }

    override fun bindItem(item: ViewPagerSnippetType2ItemData, tabId: String?) {
        // Switches the selected tab to the item's tab, even if that page is not the one currently
        // shown.
        setSelectedTabId(tabId.emptyIfNull())
        selectedItemIds[selectedTabId] = item.id.emptyIfNull()
        data?.selectedItemId = item.id.emptyIfNull()
        action_button?.let { ZButton.applyData(it, item.button) }
        notice?.bindTextViewDefaults(
            ZTextData.create(24, item.notice, textColorAttr = android.R.attr.textColorSecondary)
        )
        interaction?.onZViewPagerSnippetType2ItemSelected(
            selectedTabId, selectedItemIds[selectedTabId]
        )
    }

    inner class TabsAdapter : PagerAdapter() {
        private val tabs: ArrayList<ViewPagerSnippetType2TabData> = ArrayList()
        /**
         * Custom tab views keyed by position; cleared on every notifyDataSetChanged.
         */
        internal val tabViews = SparseArray<View?>()

        fun setItems(items: List<ViewPagerSnippetType2TabData>) {
            tabs.clear()
            tabs.addAll(items)
        }

        fun getItem(position: Int) = tabs.getOrNull(position)

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Reuses a page already in the container whose tag equals this position, compared with
            // equals on the boxed Int.
            var view = container.findViewWithTag<View>(position)
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.layout_viewpager_type2_section, null).also {
                    it.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    it.tag = position
                    container.addView(it)
                }
            }

            val data = getItem(position)
            // A new holder is created on every instantiation; the item count falls back to 1 when
            // the tab has no items.
            ViewPagerSnippetType2ViewHolder(view, this@ZViewPagerSnippetType2, data?.items?.size ?: 1).apply {
                adapter.replaceItems(data?.items ?: emptyList())
                selectedTab = data
            }
            return view
        }

        override fun getCount() = tabs.size

        override fun isViewFromObject(view: View, `object`: Any) = view == `object`

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getPageTitle(position: Int) = getItem(position)?.title?.text.emptyIfNull()

        /**
         * Marks every page as changed, so notifyDataSetChanged destroys and recreates all of them.
         */
        override fun getItemPosition(`object`: Any) = POSITION_NONE

        override fun notifyDataSetChanged() {
            tabViews.clear()
            super.notifyDataSetChanged()
        }

        /**
         * Dims the tab title to 0.7 unless tabIndex equals position; a null view or a missing
         * title does nothing.
         */
        fun updateTabAlpha(view: View?, position: Int, tabIndex: Int) {
            view?.findViewById<ZTextView>(R.id.tab_title)
                ?.setAlpha(if (tabIndex == position) 1f else 0.7f)
        }
    }
}
