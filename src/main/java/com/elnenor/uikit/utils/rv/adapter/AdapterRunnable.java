package com.elnenor.uikit.utils.rv.adapter;

import dk.g_2;

public final class AdapterRunnable implements Runnable {

    public final Object target;

    public final int position;

    /**
     * Set by the chosen constructor: 0 for the adapter target, 1 for the second constructor's
     * target. run() casts target according to this value.
     */
    public final int kind;

    public AdapterRunnable(UniversalAdapter universalAdapter, int n) {
        this.kind = 0;
        this.target = universalAdapter;
        this.position = n;
    }

    public AdapterRunnable(com.google.android.exoplayer2.audio.a_2.a_3 audioDispatcher, int n) {
        this.kind = 1;
        this.target = audioDispatcher;
        this.position = n;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                UniversalAdapter universalAdapter = (UniversalAdapter) this.target;
                int n = this.position;
                g_2.m(universalAdapter, "this$0");
                // Passes along the position captured when the runnable was created, not the
                // current one.
                universalAdapter.checkLoadMore(n);
                break;
            }
            // Any kind other than 0 treats target as the second constructor's type.
            default: {
                com.google.android.exoplayer2.audio.a_2.a_3 audioDispatcher = (com.google.android.exoplayer2.audio.a_2.a_3) this.target;
                int n = this.position;
                audioDispatcher.b.c(n);
                break;
            }
        }
    }
}
