/*
 * Applies a composition that Lottie has finished loading to the view it was requested for.
 */
package lottie.listeners;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.elnenor.uikit.animation.ZLottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

public final class ViewCompositionListener implements LottieListener {
    public final ZLottieAnimationView view;

    public ViewCompositionListener(ZLottieAnimationView zLottieAnimationView) {
        this.view = zLottieAnimationView;
    }

    @Override
    public final void onResult(Object obj) {
        // Lottie delivers the result as Object, so any other type here fails with
        // ClassCastException.
        LottieComposition composition = (LottieComposition) obj;
        int defaultValue = ZLottieAnimationView.DEFAULT_VALUE;
        // Fails fast if the view is null; the label only appears in the exception message.
        Intrinsics.checkNotNullParameter(this.view, "this$0");
        this.view.setComposition(composition);
    }
}
