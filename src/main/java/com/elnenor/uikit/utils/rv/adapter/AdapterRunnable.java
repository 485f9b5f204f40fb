/*
 * Defers a load-more check on a UniversalAdapter for one position until the runnable is run. The
 * constructor fixes kind at 0, so run always takes the adapter branch.
 */
package com.elnenor.uikit.utils.rv.adapter;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterRunnable implements Runnable {

    public final Object target;

    public final int position;

    /**
     * Set by the constructor: 0 for the adapter target.
     */
    public final int kind;

    public AdapterRunnable(UniversalAdapter universalAdapter, int n) {
        this.kind = 0;
        this.target = universalAdapter;
        this.position = n;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                UniversalAdapter universalAdapter = (UniversalAdapter) this.target;
                Intrinsics.checkNotNullParameter(universalAdapter, "this$0");
                // The position is captured at construction, so the check uses that value even if
                // the list changed meanwhile.
                universalAdapter.checkLoadMore(this.position);
                break;
            }
        }
    }
}
