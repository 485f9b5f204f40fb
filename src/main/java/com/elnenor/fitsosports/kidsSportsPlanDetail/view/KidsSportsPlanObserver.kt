/*
 * Pushes LiveData updates from the fragment's view model into the fragment's views; the
 * constructor's type picks one of five branches: reload, replace list items, build the tab pager,
 * switch between overlay and content, or bind the footer. Every branch looks views up with
 * fragment.findCachedViewById and casts them to fixed widget classes, so the layout must hold
 * those ids with those types. The tabs branch runs in a set order: attach the adapter, style each
 * tab, mark all tabs unselected, select fragment.tabIndex, then add listeners and resize the
 * pager.
 */
package com.elnenor.fitsosports.kidsSportsPlanDetail.view

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.kidsSports.KidsSportsPagerAdapter
import com.elnenor.fitsosports.utils.tabUtils.KidsTabsData
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.navigation.WrapContentViewPager
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.setZTextData
import com.google.android.material.tabs.TabLayout
import com.zomato.sushilib.organisms.navigation.SushiTabLayout

import app.kids.tabs.KidsTabsCompleteData
import shared.SharedResources

/**
 * Observer for the fragment's LiveData; [type] selects which update is handled.
 */
class KidsSportsPlanObserver(val fragment: KidsSportsPlanFragment, val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // The emitted value is ignored; any change only triggers a fresh load.
                fragment.viewModel.fetchInitialData()
            }
            1 -> {
                // Unchecked cast: a value that is not a List throws ClassCastException here.
                fragment.adapter.replaceItems(value as List<Nothing>)
            }
            2 -> {
                // A null list skips the whole tabs setup; a non-null value of another type throws.
                val tabsList = value as ArrayList<KidsTabsData>?
                if (tabsList != null) {
                    val pagerAdapter = KidsSportsPagerAdapter(
                        fragment.childFragmentManager,
                        tabsList.map { KidsTabsCompleteData(false, it) }
                    )
                    (fragment.findCachedViewById(R.id.view_pager) as WrapContentViewPager).adapter = pagerAdapter
                    (fragment.findCachedViewById(R.id.view_pager) as WrapContentViewPager).offscreenPageLimit = 5
                    (fragment.findCachedViewById(R.id.tab_layout) as SushiTabLayout)
                        .setupWithViewPager(fragment.findCachedViewById(R.id.view_pager) as WrapContentViewPager)
                    // For tabs a, b, c this loop runs for indices 0, 1 and 2, each against the
                    // TabLayout tab created for that pager page.
                    tabsList.indices.forEach { index ->

                        (fragment.findCachedViewById(R.id.tab_layout) as SushiTabLayout).getTabAt(index)?.let { tab ->
                            tab.setText(tabsList[index].title?.text)
                        }

                        // The custom view replaces the plain text set just above.
                        val tab = (fragment.findCachedViewById(R.id.tab_layout) as SushiTabLayout).getTabAt(index)
                        tab?.let { currentTab ->
                            val tabView = LayoutInflater.from(fragment.context)
                                .inflate(R.layout.rounded_tabs, fragment.findCachedViewById(R.id.tab_layout) as SushiTabLayout, false)
                            tabView.findViewById<ZTextView>(R.id.title).setZTextData(
                                ZTextData.create(23, tabsList[index].title)
                            )

                            // Applied after setZTextData, so this pixel size is the last one set
                            // on the title.
                            tabView.findViewById<TextView>(R.id.title)
                                .setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.resources.getDimension(R.dimen.sushi_textsize_300))
                            currentTab.setCustomView(tabView)
                        }

                        // If several tabs are flagged selected, the last one wins; if none is,
                        // tabIndex keeps its earlier value.
                        if (tabsList[index].isSelected) fragment.tabIndex = index

                        // Every tab is first put into the unselected look, so only the tab
                        // selected below appears active.
                        fragment.onTabUnselected((fragment.findCachedViewById(R.id.tab_layout) as SushiTabLayout).getTabAt(index))

                        // analytics event
                        val itemTab = fragment.viewModel.tabsData.value?.get(index)
                        // Reads the view model's tabsData rather than tabsList; an entry that is
                        // not a tracking.PageEvent is passed on as null.
                        itemTab?.let {
                            SharedResources.cachedModel?.getAnalytics()?.flush(itemTab as? tracking.PageEvent)
                        }
                    }

                    val tab = (fragment.findCachedViewById(R.id.tab_layout) as SushiTabLayout).getTabAt(fragment.tabIndex)
                    // Selection is applied by hand here because the listeners that would do it are
                    // only added afterwards.
                    fragment.onTabSelected(tab, fragment.tabIndex, fragment.findCachedViewById(R.id.view_pager) as WrapContentViewPager)

                    // Pager swipes move the tab indicator; tab taps go to
                    // KidsSportsPlanTabListener.
                    val tabListener = TabLayout.TabLayoutOnPageChangeListener(fragment.findCachedViewById(R.id.tab_layout) as SushiTabLayout)
                    (fragment.findCachedViewById(R.id.view_pager) as WrapContentViewPager).addOnPageChangeListener(tabListener)
                    (fragment.findCachedViewById(R.id.tab_layout) as SushiTabLayout)
                        .addOnTabSelectedListener(KidsSportsPlanTabListener(fragment, tabsList))
                    (fragment.findCachedViewById(R.id.tab_layout) as SushiTabLayout).setVisibility(View.VISIBLE)
                    // Runs last, once the pager has its adapter and tabs.
                    RecalculateViewPagerHeightLambda(fragment).invoke()
                }
            }
            3 -> {
                // Shows the overlay or the content container, never both.
                val data = value as NitroOverlayData

                val overlay = fragment.view?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.nitro_overlay) as? NitroOverlay<NitroOverlayData>
                overlay?.setItem(data)

                // Type 0 means no overlay: the content is shown instead
                if (data.height == 0) {
                    (fragment.findCachedViewById(R.id.ll_container) as LinearLayout).setVisibility(View.VISIBLE)
                    (fragment.findCachedViewById(R.id.nitro_overlay) as NitroOverlay<NitroOverlayData>).setVisibility(View.GONE)
                } else {
                    (fragment.findCachedViewById(R.id.ll_container) as LinearLayout).setVisibility(View.GONE)
                    (fragment.findCachedViewById(R.id.nitro_overlay) as NitroOverlay<NitroOverlayData>).setVisibility(View.VISIBLE)
                }
            }
            else -> {
                // Handles every type other than 0 to 3; the footer reports its interactions to the
                // view model.
                val data = value as FooterSnippetType2Data
                (fragment.findCachedViewById(R.id.footer) as ZFooterSnippetType2).setData(data)
                (fragment.findCachedViewById(R.id.footer) as ZFooterSnippetType2).interaction = fragment.viewModel
            }
        }
    }
}
