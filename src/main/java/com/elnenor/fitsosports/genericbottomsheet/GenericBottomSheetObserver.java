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

import kotlin.collections.z_2;

/**
 * One observer class serves several LiveData sources, and mode picks the branch. Each branch casts
 * the payload to its own type, so an observer must be attached to a source of the matching type or
 * the cast throws ClassCastException.
 */
public final class GenericBottomSheetObserver implements Observer {
    public final int mode;
    public final GenericBottomSheet sheet;

    public GenericBottomSheetObserver(GenericBottomSheet sheet, int i) {
        this.mode = i;
        // The switch has only a default branch, so the sheet is stored for every mode.
        switch(i) {
            default: {
                this.sheet = sheet;
                return;
            }
        }
    }

    @Override
    public final void onChanged(Object object) {
        switch(this.mode) {
            case 0: {
                this.sheet.closeSheet(true);
                return;
            }
            case 1: {
                // The list is made visible before its items arrive. If the adapter is null the
                // items are dropped, but the global-layout callback is still registered.
                List list = (List) object;
                ((RecyclerView) this.sheet.findCachedViewById(R.id.recycler_view)).setVisibility(0);
                UniversalAdapter adapter = this.sheet.adapter;
                if (adapter != null) {
                    adapter.setItems(list);
                }
                RecyclerView recyclerView = (RecyclerView) this.sheet.findCachedViewById(R.id.recycler_view);
                ViewUtilsKt.doOnGlobalLayout(recyclerView, new GenericBottomSheet$setLDObservers$1$1(this.sheet));
                return;
            }
            case 2: {
                NitroOverlayData data = (NitroOverlayData) object;
                NitroOverlay overlay = (NitroOverlay) this.sheet.findCachedViewById(R.id.gbs_overlay);
                if (overlay != null) {
                    overlay.setItem(data);
                }
                // States 1 and 2 both hide the list with INVISIBLE (4), which keeps its layout
                // space, and show the overlay. Any other state removes the overlay with GONE (8)
                // and leaves the list's visibility unchanged.
                int state = data.state;
                if (state != 1) {
                    if (state != 2) {
                        FrameLayout layout = (NitroOverlay) this.sheet.findCachedViewById(R.id.gbs_overlay);
                        if (layout != null) {
                            layout.setVisibility(8);
                        }
                    } else {
                        ((RecyclerView) this.sheet.findCachedViewById(R.id.recycler_view)).setVisibility(4);
                        FrameLayout layout = (NitroOverlay) this.sheet.findCachedViewById(R.id.gbs_overlay);
                        if (layout != null) {
                            layout.setVisibility(0);
                        }
                    }
                } else {
                    ((RecyclerView) this.sheet.findCachedViewById(R.id.recycler_view)).setVisibility(4);
                    FrameLayout layout = (NitroOverlay) this.sheet.findCachedViewById(R.id.gbs_overlay);
                    if (layout != null) {
                        layout.setVisibility(0);
                    }
                }
                return;
            }
            case 3: {
                FooterSnippetType2Data data = (FooterSnippetType2Data) object;
                // Null data removes the footer. Otherwise the interaction is attached before the
                // data is bound.
                if (data == null) {
                    ((ZFooterSnippetType2) this.sheet.findCachedViewById(R.id.footer)).setVisibility(8);
                } else {
                    ZFooterSnippetType2 footer = (ZFooterSnippetType2) this.sheet.findCachedViewById(R.id.footer);
                    if (footer != null) {
                        footer.setInteraction(new GenericBottomSheetFooterInteraction(this.sheet));
                    }
                    ((ZFooterSnippetType2) this.sheet.findCachedViewById(R.id.footer)).setData(data);
                }
                return;
            }
            case 4: {
                AdapterRefreshListener listener = (AdapterRefreshListener) object;
                // The refresh event is applied only when an adapter exists; otherwise it has no
                // effect.
                UniversalAdapter adapter = this.sheet.adapter;
                if (adapter != null) {
                    AdapterRefreshListener.DefaultImpls.refresh$default(listener, adapter, null, 2, null);
                }
                return;
            }
            case 5: {
                this.sheet.bindHeader((GenericBottomSheetData.Header) object);
                return;
            }
            default: {
                GenericBottomSheet sheet = this.sheet;
                List list = (List) object;
                // An empty tab list hides both the pager and the tab strip. Nothing else in this
                // branch runs.
                if (list.isEmpty()) {
                    ((WrapContentViewPager) sheet.findCachedViewById(R.id.viewPager)).setVisibility(8);
                    ((ZTabsLayout) sheet.findCachedViewById(R.id.tabsLayout)).setVisibility(8);
                } else {
                    ((WrapContentViewPager) sheet.findCachedViewById(R.id.viewPager)).setVisibility(0);
                    ((ZTabsLayout) sheet.findCachedViewById(R.id.tabsLayout)).setVisibility(0);
                    // A single tab needs no tab strip
                    if (list.size() == 1) {
                        ((ZTabsLayout) sheet.findCachedViewById(R.id.tabsLayout)).setVisibility(8);
                    }
                    // With no view model the pager is given a null adapter, and the tab strip is
                    // set up from that pager.
                    GenericBottomSheetVM viewModel = sheet.viewModel;
                    TabPagerAdapter pagerAdapter;
                    if (viewModel != null) {
                        FragmentManager manager = sheet.getChildFragmentManager();
                        List tabs = z_2.D(list);
                        pagerAdapter = new TabPagerAdapter(manager, viewModel, tabs);
                    } else {
                        pagerAdapter = null;
                    }
                    ((WrapContentViewPager) sheet.findCachedViewById(R.id.viewPager)).setAdapter(pagerAdapter);
                    ((ZTabsLayout) sheet.findCachedViewById(R.id.tabsLayout))
                            .setupWithViewPager((WrapContentViewPager) sheet.findCachedViewById(R.id.viewPager));
                    // Each tab that exists gets a custom view with a title and subtitle. An index
                    // with no tab is skipped.
                    int size = list.size();
                    if (size >= 0) {
                        int i = 0;
                        while (true) {
                            TabLayout.Tab tab = ((ZTabsLayout) sheet.findCachedViewById(R.id.tabsLayout)).getTabAt(i);
                            if (tab != null) {
                                View tabView = LayoutInflater.from(sheet.getContext())
                                        .inflate(R.layout.order_scheduling_custom_tab,
                                        (ZTabsLayout) sheet.findCachedViewById(R.id.tabsLayout), false);
                                ZTextView titleView = (ZTextView) tabView.findViewById(R.id.title);
                                ZTextView subtitleView = (ZTextView) tabView.findViewById(R.id.subtitle);
                                ZTextData.Companion companion = ZTextData.Companion;
                                GenericBottomSheetData.TabData data = (GenericBottomSheetData.TabData) list.get(i);
                                // A null TabData entry gives null title and subtitle text rather
                                // than throwing.
                                ViewUtilsKt.setTextData$default(titleView,
                                        ZTextData.Companion.create$default(companion, 35, data != null ? data.getTitle() : null, null, null,
                                        null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0, null, 0, 0, null,
                                        null, false, 8388604), 0, 2);
                                GenericBottomSheetData.TabData data1 = (GenericBottomSheetData.TabData) list.get(i);
                                ViewUtilsKt.setTextData$default(subtitleView,
                                        ZTextData.Companion.create$default(companion, 12, data1 != null ? data1.getSubtitle() : null, null,
                                        null, null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0, null, 0, 0,
                                        null, null, false, 8388604), 0, 2);
                                tab.e = tabView;
                                tab.b();
                            }
                            if (i == size) {
                                break;
                            }
                            i++;
                        }
                    }
                    // If several tabs are flagged as selected, the last one wins. If none is
                    // flagged, selectedTabPosition keeps whatever value it already had.
                    int count = list.size();
                    for (int i = 0; i < count; i++) {
                        GenericBottomSheetData.TabData data = (GenericBottomSheetData.TabData) list.get(i);
                        if (data != null ? Boolean.TRUE.equals(data.isSelected()) : false) {
                            sheet.selectedTabPosition = i;
                        }
                    }
                    // Selection runs only after the tabs and their custom views exist, so the
                    // chosen tab's view is already in place.
                    sheet.setTabSelected(((ZTabsLayout) sheet.findCachedViewById(R.id.tabsLayout)).getTabAt(sheet.selectedTabPosition), sheet.selectedTabPosition);
                    ViewPager pager = (WrapContentViewPager) sheet.findCachedViewById(R.id.viewPager);
                    ZTabsLayout tabsLayout = (ZTabsLayout) sheet.findCachedViewById(R.id.tabsLayout);
                    pager.c(new TabLayout.TabLayoutOnPageChangeListener(tabsLayout));
                    TabLayout tabLayout = (ZTabsLayout) sheet.findCachedViewById(R.id.tabsLayout);
                    // The tab listener receives the same pager adapter as the pager, which may be
                    // null.
                    GenericBottomSheetTabSelectedListener tabSelectedListener = new GenericBottomSheetTabSelectedListener(sheet, pagerAdapter);
                    if (!tabLayout.V.contains(tabSelectedListener)) {
                        tabLayout.V.add(tabSelectedListener);
                    }
                }
                return;
            }
        }
    }
}
