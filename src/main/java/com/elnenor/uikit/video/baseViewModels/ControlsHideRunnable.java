/*
 * Runnable for a video controls view model. Kind 0 refreshes the model's timers. Any other kind
 * hides the controls only when the model allows auto-hide: it sets muted to false, cancels the
 * scheduled hide and calls fadeTo(0.0f) on the model's animations.
 */
package com.elnenor.uikit.video.baseViewModels;

import app.video.controls.ViewAnimations;
import kotlin.jvm.internal.Intrinsics;

public final class ControlsHideRunnable implements Runnable {

    public final VideoAllControlsType1VM viewModel;

    public final int kind;

    public ControlsHideRunnable(VideoAllControlsType1VM videoAllControlsType1VM, int n) {
        this.kind = n;
        this.viewModel = videoAllControlsType1VM;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                this.viewModel.updateTimers();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                if (!this.viewModel.shouldAutoHide()) break;
                this.viewModel.setMuted(false);
                this.viewModel.cancelScheduledHide();
                ViewAnimations baseAnimations = this.viewModel.getAnimations();
                // Without animations, the muted flag and cancellation still apply; only the fade
                // is skipped.
                if (baseAnimations == null) break;
                baseAnimations.fadeTo(0.0f);
                break;
            }
        }
    }
}
