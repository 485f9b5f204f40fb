/*
 * One Observer class serves three LiveData streams of KidsSportsActivity, and the kind set at
 * construction decides how each emitted value is cast and applied: 0 binds the header, 1 switches
 * between the loading overlay and the content, and any other value builds the tab pager. The tab
 * path writes shared state: the activity's adapter field and the static
 * KidsSportsActivity.lastRequestCode. It also keeps its own two listener fields, so a repeated tab
 * emission replaces the earlier listeners instead of stacking them.
 */
package com.elnenor.fitsosports.kidsSports;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.utils.tabUtils.KidsTabsData;
import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.data.action.HeaderData;
import com.elnenor.uikit.data.text.TextData;
import com.elnenor.uikit.data.text.ZIconData;
import com.elnenor.uikit.data.text.ZTextData;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;
import com.elnenor.uikit.utils.AppResources;
import com.elnenor.uikit.utils.ViewUtilsKt;
import com.google.android.material.tabs.TabLayout;
import com.zomato.sushilib.organisms.navigation.SushiTabLayout;

import app.kids.tabs.KidsTabsCompleteData;


import java.util.ArrayList;


public final class KidsSportsObserver implements Observer {
    public final int kind;
    public final KidsSportsActivity activity;
    /**
     * Kept so the next tab-list emission can remove the previous pager-to-tab listener before
     * attaching a new one.
     */
    private TabLayout.TabLayoutOnPageChangeListener pageChangeListener;
    /**
     * Same role for the tab-to-pager selection listener.
     */
    private TabSelectionListener tabSelectionListener;

    public KidsSportsObserver(KidsSportsActivity kidsSportsActivity, int i) {
        this.kind = i;
        this.activity = kidsSportsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                HeaderData headerData = (HeaderData) obj;
                KidsSportsActivity.Companion companion = KidsSportsActivity.Companion;
                // A null header, or a header without a title, leaves the back icon and title
                // untouched.
                if (headerData != null) {
                    TextData title = headerData.getTitle();
                    if (title != null) {
                        ViewUtilsKt.setIconData((ZIconFontTextView) this.activity.getCachedView(R.id.iv_back), ZIconData.Companion.create(null, this.activity.getString(R.string.icon_font_back), Integer.MIN_VALUE, R.color.sushi_black));
                        ((ZIconFontTextView) this.activity.getCachedView(R.id.iv_back)).setOnClickListener(v -> this.activity.onBackPressed());
                        ViewUtilsKt.bindTextViewDefaults((ZTextView) this.activity.getCachedView(R.id.tv_title), ZTextData.Companion.fromTextData(26, title), 0, 2, null);
                    }
                }
                return;
            }
            case 1: {
                // Kind 1 requires non-null emissions, since getHeight is called without a check.
                NitroOverlayData overlayData = (NitroOverlayData) obj;
                KidsSportsActivity.Companion companion = KidsSportsActivity.Companion;
                ((NitroOverlay) this.activity.findViewById(R.id.nitro_overlay)).setItem(overlayData);
                // A height of 0 shows the content and removes the overlay from layout (GONE); any
                // other height does the reverse. For example, height 0 gives content VISIBLE and
                // overlay GONE.
                if (overlayData.getHeight() == 0) {
                    ((LinearLayout) this.activity.getCachedView(R.id.content_layout)).setVisibility(View.VISIBLE);
                    ((NitroOverlay) this.activity.getCachedView(R.id.nitro_overlay)).setVisibility(View.GONE);
                } else {
                    ((LinearLayout) this.activity.getCachedView(R.id.content_layout)).setVisibility(View.GONE);
                    ((NitroOverlay) this.activity.getCachedView(R.id.nitro_overlay)).setVisibility(View.VISIBLE);
                }
                return;
            }
            default: {
                ArrayList<KidsTabsData> tabs = (ArrayList<KidsTabsData>) obj;
                KidsSportsActivity.Companion companion = KidsSportsActivity.Companion;
                // A null list does nothing; an empty list still installs an empty adapter and
                // clears the tabs.
                if (tabs != null) {
                    FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                    // Each tab is wrapped with a false flag, and the list capacity matches the tab
                    // count.
                    ArrayList<KidsTabsCompleteData> adapterList = new ArrayList<>(tabs.size());
                    for (KidsTabsData kidsTabsData : tabs) {
                        adapterList.add(new KidsTabsCompleteData(false, kidsTabsData));
                    }
                    // Stored on the activity, and replaced on every emission with a fresh adapter
                    // for the new list.
                    this.activity.adapter = new KidsSportsPagerAdapter(supportFragmentManager, adapterList);
                    ((ViewPager) this.activity.getCachedView(R.id.view_pager)).setAdapter(this.activity.adapter);
                    ((ViewPager) this.activity.getCachedView(R.id.view_pager)).setOffscreenPageLimit(3);
                    ((SushiTabLayout) this.activity.getCachedView(R.id.tab_layout)).setupWithViewPager((ViewPager) this.activity.getCachedView(R.id.view_pager));
                    int size = tabs.size();
                    // Walks the tabs and the list by the same index, relying on the adapter
                    // creating one page per list item; a null tab only skips the custom view, not
                    // the selection check.
                    for (int i2 = 0; i2 < size; i2++) {
                        TabLayout.Tab tab = ((SushiTabLayout) this.activity.getCachedView(R.id.tab_layout)).getTabAt(i2);
                        if (tab != null) {
                            // Inflated with attachToRoot false to get the tab layout's params;
                            // setCustomView does the attaching.
                            View inflate = LayoutInflater.from(this.activity).inflate(R.layout.kids_sports_custom_tab, (SushiTabLayout) this.activity.getCachedView(R.id.tab_layout), false);
                            int i3 = R.id.course_title;
                            View findViewById = inflate.findViewById(i3);
                            // Every tab title starts grey; the instanceof guard passes null to the
                            // binder if the view is not a ZTextView.
                            ViewUtilsKt.bindTextViewDefaults(findViewById instanceof ZTextView ? (ZTextView) findViewById : null, ZTextData.Companion.fromTextData(26, tabs.get(i2).getTitle(), null, null, null, 0, null, Integer.MIN_VALUE, R.color.sushi_grey_600), 0, 2, null);
                            tab.setCustomView(inflate);
                        }
                        // If several items are flagged selected, the last one wins: flags [false,
                        // true, true] give 2. If none is flagged, the static keeps its earlier
                        // value, which outlives this emission.
                        if ((tabs.get(i2).isSelected())) {
                            KidsSportsActivity.lastRequestCode = i2;
                        }
                    }
                    // If lastRequestCode is out of range for this list (left over from a longer
                    // one), getTabAt returns null and no title is highlighted.
                    TabLayout.Tab selectedTab = ((SushiTabLayout) this.activity.getCachedView(R.id.tab_layout)).getTabAt(KidsSportsActivity.lastRequestCode);
                    int lastRequestCode = KidsSportsActivity.lastRequestCode;
                    ViewPager view_pager = (ViewPager) this.activity.getCachedView(R.id.view_pager);
                    view_pager.setCurrentItem(lastRequestCode);
                    if (selectedTab != null) {
                        View customView = selectedTab.getCustomView();
                        if (customView != null) {
                            TextView textView = (TextView) customView.findViewById(R.id.course_title);
                            if (textView != null) {
                                // Only the initially selected tab is turned red here; later
                                // selection changes are left to TabSelectionListener.
                                textView.setTextColor(AppResources.getColor(R.color.sushi_red_600));
                            }
                        }
                    }
                    // Drops the listener from a previous emission so repeated tab lists do not
                    // leave several listeners on the pager.
                    if (pageChangeListener != null) {
                        ((ViewPager) this.activity.getCachedView(R.id.view_pager)).removeOnPageChangeListener(pageChangeListener);
                    }
                    // Moves the tab indicator along as the pager is swiped.
                    pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener((SushiTabLayout) this.activity.getCachedView(R.id.tab_layout));
                    ((ViewPager) this.activity.getCachedView(R.id.view_pager)).addOnPageChangeListener(pageChangeListener);
                    TabLayout tabLayout = (SushiTabLayout) this.activity.getCachedView(R.id.tab_layout);
                    // Built with the current list, so selection handling sees the tabs from this
                    // emission.
                    TabSelectionListener selectionListener = new TabSelectionListener(this.activity, tabs);
                    if (tabSelectionListener != null) {
                        tabLayout.removeOnTabSelectedListener(tabSelectionListener);
                    }
                    tabSelectionListener = selectionListener;
                    tabLayout.addOnTabSelectedListener(selectionListener);
                    return;
                }
                return;
            }
        }
    }
}
