/*
 * Runs deferred visibility or lifecycle work as a Runnable. Kind 0 comes from the flag/view
 * constructor and kind 1 from the activity/flag constructor. The shared target field holds a View
 * for kind 0 and an activity for kind 1, and run casts it back according to kind.
 */
package com.elnenor.fitsosports.cartPage.anim;

import app.zalvorix.ZalvoRixListener;

import android.view.View;

import com.elnenor.commons.helpers.ActivityUtilsKt;
import com.elnenor.uikit.baseClasses.BaseAppCompactActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityRunnable implements Runnable {

    public final boolean flag;

    public final Object target;

    public final int kind;

    public VisibilityRunnable(boolean flag, View view) {
        this.kind = 0;
        this.flag = flag;
        this.target = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                View view = (View) this.target;
                Intrinsics.checkNotNullParameter(view, "$v1");
                // Only a true flag hides the view. False leaves its visibility as it is, so this
                // branch never makes a view visible.
                if (this.flag) {
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                BaseAppCompactActivity baseAppCompactActivity = (BaseAppCompactActivity) this.target;
                Intrinsics.checkNotNullParameter(baseAppCompactActivity, "$activity");
                // Does nothing for an activity that is dead or does not implement ZalvoRixListener,
                // so the callback only reaches a live listener.
                if (ActivityUtilsKt.isActivityDead(baseAppCompactActivity) || !(baseAppCompactActivity instanceof ZalvoRixListener)) {
                    return;
                }
                ZalvoRixListener zalvoRixListener = (ZalvoRixListener) baseAppCompactActivity;
                // A live listener gets onStop when the flag is true and onRetry when it is false,
                // so each run calls exactly one of them.
                if (this.flag) {
                    zalvoRixListener.onStop();
                    return;
                } else {
                    zalvoRixListener.onRetry();
                    return;
                }
        }
    }

    public VisibilityRunnable(BaseAppCompactActivity baseAppCompactActivity, boolean flag) {
        this.kind = 1;
        this.target = baseAppCompactActivity;
        this.flag = flag;
    }
}
