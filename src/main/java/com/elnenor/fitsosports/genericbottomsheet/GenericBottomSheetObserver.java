/*
 * Applies updates from several observed streams to a generic bottom sheet, using one Observer
 * class whose mode, fixed at construction, decides how each emitted object is cast and used. Each
 * branch casts the value to the type its stream carries (an item list, overlay data, footer data,
 * a refresh callback, a header or a tab list) and pushes it into views fetched through the sheet's
 * findCachedView. The sheet is the shared state: its adapter, view model, child fragment manager
 * and the index read back through getMaxHeight are all reached through it. Pairing a mode with a
 * stream of another type makes the cast in that branch throw ClassCastException.
 */
package com.elnenor.fitsosports.genericbottomsheet;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ui.callbacks.AdapterRefreshListener;
import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.baseClasses.TabPagerAdapter;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.data.action.GenericBottomSheetData;
import com.elnenor.uikit.data.text.ZTextData;
import com.elnenor.uikit.organisms.navigation.WrapContentViewPager;
import com.elnenor.uikit.organisms.navigation.ZTabsLayout;
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data;
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;
import com.elnenor.uikit.utils.ViewUtilsKt;
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GenericBottomSheetObserver implements Observer {
    public final int mode;
    public final GenericBottomSheet sheet;

    public GenericBottomSheetObserver(GenericBottomSheet sheet, int i) {
        this.mode = i;
        // The switch has only a default branch, so the sheet is stored the same way for every
        // mode.
        switch(i) {
            default: {
                this.sheet = sheet;
                return;
            }
        }
    }

    @Override
    public final void onChanged(Object object) {
        // Modes 0 to 5 each expect a specific payload type; any other mode, such as 6, falls into
        // the tab-list branch at the end.
        switch(this.mode) {
            case 0: {
                this.sheet.setKeepOpenAndDismiss(true);
                return;
            }
            case 1: {
                // The list is passed to the adapter unchecked, and the recycler is made visible
                // before its items change.
                List list = (List) object;
                ((RecyclerView) this.sheet.findCachedView(R.id.recycler_view)).setVisibility(View.VISIBLE);
                UniversalAdapter adapter = this.sheet.getAdapter();
                // With no adapter yet, the items are dropped, but the recycler is still shown and
                // the layout callback is still scheduled.
                if (adapter != null) {
                    adapter.replaceItems(list);
                }
                RecyclerView recyclerView = (RecyclerView) this.sheet.findCachedView(R.id.recycler_view);
                GenericBottomSheetLayoutCallback layoutCallback = new GenericBottomSheetLayoutCallback(this.sheet);
                // The callback runs through doOnGlobalLayout instead of right away, and receives
                // the recycler as its argument.
                ViewUtilsKt.doOnGlobalLayout(recyclerView, () -> {
                    layoutCallback.invoke(recyclerView);
                    return kotlin.Unit.INSTANCE;
                });
                return;
            }
            case 2: {
                // The value is dereferenced below through getHeight without a null check, so this
                // stream must not emit null.
                NitroOverlayData data = (NitroOverlayData) object;
                NitroOverlay overlay = (NitroOverlay) this.sheet.findCachedView(R.id.gbs_overlay);
                if (overlay != null) {
                    overlay.setItem(data);
                }
                // States 1 and 2 both hide the list with INVISIBLE, which keeps its layout
                // space, and show the overlay. Any other state removes the overlay with GONE
                // and leaves the list's visibility unchanged.
                int state = data.getHeight();
                if (state != 1) {
                    // The recycler lookups in states 1 and 2 are used without a null check, unlike
                    // the overlay lookups, so those states need the recycler in the layout.
                    if (state != 2) {
                        FrameLayout layout = (NitroOverlay) this.sheet.findCachedView(R.id.gbs_overlay);
                        if (layout != null) {
                            layout.setVisibility(View.GONE);
                        }
                    } else {
                        ((RecyclerView) this.sheet.findCachedView(R.id.recycler_view)).setVisibility(View.INVISIBLE);
                        FrameLayout layout = (NitroOverlay) this.sheet.findCachedView(R.id.gbs_overlay);
                        if (layout != null) {
                            layout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    ((RecyclerView) this.sheet.findCachedView(R.id.recycler_view)).setVisibility(View.INVISIBLE);
                    FrameLayout layout = (NitroOverlay) this.sheet.findCachedView(R.id.gbs_overlay);
                    if (layout != null) {
                        layout.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            case 3: {
                FooterSnippetType2Data data = (FooterSnippetType2Data) object;
                // A null footer payload hides the footer. A non-null one attaches the button
                // listener first and then binds the data.
                if (data == null) {
                    ((ZFooterSnippetType2) this.sheet.findCachedView(R.id.footer)).setVisibility(View.GONE);
                } else {
                    ZFooterSnippetType2 footer = (ZFooterSnippetType2) this.sheet.findCachedView(R.id.footer);
                    if (footer != null) {
                        footer.setInteraction(new FooterButtonListener(this.sheet));
                    }
                    ((ZFooterSnippetType2) this.sheet.findCachedView(R.id.footer)).setData(data);
                }
                return;
            }
            case 4: {
                // The callback runs only when the sheet already has an adapter; an emission that
                // arrives earlier is dropped, not queued.
                AdapterRefreshListener listener = (AdapterRefreshListener) object;
                UniversalAdapter adapter = this.sheet.getAdapter();
                if (adapter != null) {
                    listener.onAdapterRefresh(adapter, false);
                }
                return;
            }
            case 5: {
                // The header is passed through as is, including null.
                this.sheet.bindHeader((GenericBottomSheetData.Header) object);
                return;
            }
            default: {
                List list = (List) object;
                // An empty list hides both the pager and the tab strip and skips all tab setup.
                if (list.isEmpty()) {
                    ((WrapContentViewPager) sheet.findCachedView(R.id.viewPager)).setVisibility(View.GONE);
                    ((ZTabsLayout) sheet.findCachedView(R.id.tabsLayout)).setVisibility(View.GONE);
                } else {
                    ((WrapContentViewPager) sheet.findCachedView(R.id.viewPager)).setVisibility(View.VISIBLE);
                    ((ZTabsLayout) sheet.findCachedView(R.id.tabsLayout)).setVisibility(View.VISIBLE);
                    // A single tab needs no tab strip
                    if (list.size() == 1) {
                        ((ZTabsLayout) sheet.findCachedView(R.id.tabsLayout)).setVisibility(View.GONE);
                    }
                    GenericBottomSheetVM viewModel = sheet.getViewModel();
                    TabPagerAdapter pagerAdapter;
                    // Without a view model, the pager adapter is null, so the pager is cleared
                    // while the tab setup below still runs.
                    if (viewModel != null) {
                        FragmentManager manager = sheet.getChildFragmentManager();
                        // The pager adapter gets only non-null entries, while the loops below
                        // index the original list and guard each entry for null.
                        List tabs = CollectionsKt.filterNotNull(list);
                        pagerAdapter = new TabPagerAdapter(manager, viewModel, tabs);
                    } else {
                        pagerAdapter = null;
                    }
                    ((WrapContentViewPager) sheet.findCachedView(R.id.viewPager)).setAdapter(pagerAdapter);
                    ((ZTabsLayout) sheet.findCachedView(R.id.tabsLayout))
                            .setupWithViewPager((WrapContentViewPager) sheet.findCachedView(R.id.viewPager));
                    int size = list.size();
                    if (size >= 0) {
                        int i = 0;
                        // The index runs from 0 through size inclusive. Example: with 3 tabs, i
                        // takes 0, 1, 2, 3, and getTabAt(3) returns null, so that last pass
                        // inflates nothing.
                        while (true) {
                            TabLayout.Tab tab = ((ZTabsLayout) sheet.findCachedView(R.id.tabsLayout)).getTabAt(i);
                            if (tab != null) {
                                // The tab view is inflated against the tab strip for layout params
                                // but not attached to it; setCustomView attaches it.
                                View tabView = LayoutInflater.from(sheet.getContext())
                                        .inflate(R.layout.order_scheduling_custom_tab,
                                        (ZTabsLayout) sheet.findCachedView(R.id.tabsLayout), false);
                                ZTextView titleView = (ZTextView) tabView.findViewById(R.id.title);
                                ZTextView subtitleView = (ZTextView) tabView.findViewById(R.id.subtitle);
                                ZTextData.Companion companion = ZTextData.Companion;
                                GenericBottomSheetData.TabData data = (GenericBottomSheetData.TabData) list.get(i);
                                ViewUtilsKt.setTextData(titleView,
                                        companion.getTextData(35, data != null ? data.getTitle() : null, Integer.MIN_VALUE), View.GONE);
                                GenericBottomSheetData.TabData data1 = (GenericBottomSheetData.TabData) list.get(i);
                                ViewUtilsKt.setTextData(subtitleView,
                                        companion.getTextData(12, data1 != null ? data1.getSubtitle() : null, Integer.MIN_VALUE), View.GONE);
                                tab.setCustomView(tabView);
                            }
                            if (i == size) {
                                break;
                            }
                            i++;
                        }
                    }
                    // Any tab flagged selected overwrites the stored index, so the last one wins.
                    // Example: flags false, true, true give setMaxHeight(1) then setMaxHeight(2),
                    // leaving 2. With no flagged tab, the earlier stored value is kept.
                    int count = list.size();
                    for (int i = 0; i < count; i++) {
                        GenericBottomSheetData.TabData data = (GenericBottomSheetData.TabData) list.get(i);
                        if (data != null ? Boolean.TRUE.equals(data.isSelected()) : false) {
                            sheet.setMaxHeight(i);
                        }
                    }
                    // The initial tab is reported to the sheet directly, before the selection
                    // listener below is added, so it does not go through TabSelectionListener.
                    sheet.onTabSelected(((ZTabsLayout) sheet.findCachedView(R.id.tabsLayout)).getTabAt(sheet.getMaxHeight()), sheet.getMaxHeight());
                    ViewPager pager = (WrapContentViewPager) sheet.findCachedView(R.id.viewPager);
                    ZTabsLayout tabsLayout = (ZTabsLayout) sheet.findCachedView(R.id.tabsLayout);
                    // Page swipes drive the tab strip through this listener, and tab taps reach
                    // the sheet and pager adapter through TabSelectionListener. Both are added on
                    // every non-empty emission, and none are removed here.
                    pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabsLayout));
                    TabLayout tabLayout = (ZTabsLayout) sheet.findCachedView(R.id.tabsLayout);
                    TabSelectionListener tabSelectedListener = new TabSelectionListener(sheet, pagerAdapter);
                    tabLayout.addOnTabSelectedListener(tabSelectedListener);
                }
                return;
            }
        }
    }
}
