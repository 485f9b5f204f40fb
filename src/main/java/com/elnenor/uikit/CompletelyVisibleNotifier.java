/*
 * Deferred task that, when run, tells a UniversalAdapter that the single item at the stored
 * position changed. It passes a CompletelyVisiblePayload carrying the stored flag, so a
 * payload-aware bind can react to just that flag.
 */
package com.elnenor.uikit;

import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter;
import com.elnenor.uikit.utils.rv.data.CompletelyVisiblePayload;

public final class CompletelyVisibleNotifier implements Runnable {
    public final UniversalAdapter adapter;
    public final int position;
    public final boolean completelyVisible;

    public CompletelyVisibleNotifier(UniversalAdapter universalAdapter, int position, boolean completelyVisible) {
        this.adapter = universalAdapter;
        this.position = position;
        this.completelyVisible = completelyVisible;
    }

    @Override
    public final void run() {
        adapter.notifyItemRangeChanged(position, 1, new CompletelyVisiblePayload(completelyVisible));
    }
}
