/*
 * Runs one of two deferred actions against a HomeFragment, chosen by the kind passed at
 * construction. Kind 0 forwards the fragment's current lifecycle state to its ZLifecycleObserver.
 * Any other kind shows the fragment's tooltip and marks the fragment ready, but only while the
 * fragment is still added to a live activity. HomeObserver posts kind 0 onto the video container
 * after a full home load.
 */
package com.elnenor.fitsosports.home.view;

import androidx.lifecycle.Lifecycle;

import com.elnenor.uikit.nitro.nitroTooltip.NitroTooltip;

/**
 * Deferred actions posted by {@link HomeFragment}; {@code kind} selects which one this instance runs.
 */
public final class HomeFragmentRunnable implements Runnable {
    public final int kind;
    public final HomeFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                if (this.fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    this.fragment.getZLifecycleObserver().onResume();
                    return;
                } else if (this.fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    this.fragment.getZLifecycleObserver().onPause();
                    return;
                } else {
                    return;
                }
            default:
                // getActivity is checked before requireActivity, which would throw on a detached
                // fragment; if the guard fails, isReady stays unchanged.
                if (this.fragment.getActivity() != null && !this.fragment.requireActivity().isDestroyed() && this.fragment.isAdded()) {
                    NitroTooltip nitroTooltip = this.fragment.tooltipHelper;
                    if (nitroTooltip != null) {
                        nitroTooltip.show();
                    }
                    this.fragment.isReady = true;
                    return;
                }
                return;
        }
    }

    public HomeFragmentRunnable(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }
}
