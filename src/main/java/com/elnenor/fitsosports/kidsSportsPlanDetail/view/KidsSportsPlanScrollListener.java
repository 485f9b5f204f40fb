/*
 * Reacts to view-tree scroll changes in one of two modes fixed by the constructor. Kind 0 compares
 * the on-screen top of a plan fragment's tab layout with that of its swipe-refresh container. It
 * passes the result as a flag to ScrollToggleLambda for the sports list in each attached pager
 * page. Kind 1 hands the card stack to SushiCollapsingCardStack.d.
 */
package com.elnenor.fitsosports.kidsSportsPlanDetail.view;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.organisms.navigation.WrapContentViewPager;
import com.elnenor.uikit.utils.ViewUtilsKt;
import com.zomato.sushilib.organisms.navigation.SushiTabLayout;
import com.zomato.sushilib.organisms.stacks.SushiCollapsingCardStack;

public final class KidsSportsPlanScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final int kind;
    /**
     * Typed as Object and cast according to kind; each constructor pairs a kind with its matching
     * target type.
     */
    public final Object target;

    public KidsSportsPlanScrollListener(KidsSportsPlanFragment kidsSportsPlanFragment) {
        this.kind = 0;
        this.target = kidsSportsPlanFragment;
    }

    public KidsSportsPlanScrollListener(SushiCollapsingCardStack sushiCollapsingCardStack) {
        this.kind = 1;
        this.target = sushiCollapsingCardStack;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        switch (this.kind) {
            case 0:
                KidsSportsPlanFragment kidsSportsPlanFragment = (KidsSportsPlanFragment) this.target;
                KidsSportsPlanFragment.Companion companion = KidsSportsPlanFragment.Companion;
                // Screen positions default to {0, 0}, and a missing view leaves its array at zero.
                int[] iArr = {0, 0};
                SushiTabLayout sushiTabLayout = (SushiTabLayout) kidsSportsPlanFragment.findViewCached(R.id.tab_layout);
                if (sushiTabLayout != null) {
                    sushiTabLayout.getLocationOnScreen(iArr);
                }
                int[] iArr2 = {0, 0};
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) kidsSportsPlanFragment.findViewCached(R.id.swipe_refresh);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.getLocationOnScreen(iArr2);
                }
                // The flag is true only when both top edges share the same screen y. For example,
                // tab layout y=240 and refresh y=240 give true, while tab y=300 gives false. If
                // both views are missing, both values stay 0 and the flag is true.
                boolean z = true;
                if (iArr2[1] != iArr[1]) {
                    z = false;
                }
                WrapContentViewPager wrapContentViewPager = (WrapContentViewPager) kidsSportsPlanFragment.findViewCached(R.id.view_pager);
                if (wrapContentViewPager != null) {
                    // Only pages currently attached to the pager are visited; pages added later
                    // get the flag on the next scroll change.
                    int childCount = ((WrapContentViewPager) kidsSportsPlanFragment.findViewCached(R.id.view_pager)).getChildCount();
                    for (int i2 = 0; i2 < childCount; i2++) {
                        View childAt = ((WrapContentViewPager) kidsSportsPlanFragment.findViewCached(R.id.view_pager)).getChildAt(i2);
                        // A page without this list id is skipped.
                        RecyclerView rVList = childAt != null ? (RecyclerView) childAt.findViewById(R.id.rcv_list_sports) : null;
                        if (rVList != null) {
                            // Copied into a final local so the lambda can capture it.
                            final boolean enable = z;
                            ViewUtilsKt.applyToView(rVList, () -> {
                                new ScrollToggleLambda(rVList, enable).invoke(rVList);
                                return kotlin.Unit.INSTANCE;
                            });
                        }
                    }
                    return;
                }
                return;
            default:
                // Kind 1 delegates the whole scroll change to the stack's static method.
                SushiCollapsingCardStack.d((SushiCollapsingCardStack) this.target);
                return;
        }
    }
}
