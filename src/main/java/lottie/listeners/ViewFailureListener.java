/*
 * Handles a failed Lottie load for a view by clearing the view's pending composition task and
 * logging the URL that failed.
 */
package lottie.listeners;

import android.util.Log;

import com.airbnb.lottie.LottieListener;
import com.elnenor.uikit.animation.ZLottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

public final class ViewFailureListener implements LottieListener {
    public final ZLottieAnimationView view;
    public final String url;

    public ViewFailureListener(ZLottieAnimationView zLottieAnimationView, String url) {
        this.view = zLottieAnimationView;
        this.url = url;
    }

    @Override
    public final void onResult(Object obj) {
        Throwable error = (Throwable) obj;
        int defaultValue = ZLottieAnimationView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this.view, "this$0");
        // Clearing the task tells the view that no load is in flight for it.
        this.view.compositionTask = null;
        // Only the URL is logged; the Throwable itself is not passed to the log call.
        Log.e("LOTTIE", "Failed to load from url = " + this.url);
    }
}
