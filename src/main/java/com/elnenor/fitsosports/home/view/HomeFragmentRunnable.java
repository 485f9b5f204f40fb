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
                HomeFragment homeFragment2 = this.fragment;
                // RESUMED forwards onResume, while CREATED or STARTED forwards onPause.
                // INITIALIZED or DESTROYED forwards nothing.
                if (homeFragment2.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    homeFragment2.getZLifecycleObserver().onResume();
                    return;
                } else if (homeFragment2.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    homeFragment2.getZLifecycleObserver().onPause();
                    return;
                } else {
                    return;
                }
            default:
                HomeFragment homeFragment3 = this.fragment;
                // getActivity is checked first because requireActivity throws when the fragment is
                // detached. isReady becomes true only when all three checks pass, with or without
                // a tooltip.
                if (homeFragment3.getActivity() != null && !homeFragment3.requireActivity().isDestroyed() && homeFragment3.isAdded()) {
                    NitroTooltip nitroTooltip = homeFragment3.tooltipHelper;
                    if (nitroTooltip != null) {
                        nitroTooltip.show();
                    }
                    homeFragment3.isReady = true;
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
