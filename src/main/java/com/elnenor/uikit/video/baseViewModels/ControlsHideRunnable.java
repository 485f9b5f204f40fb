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
        // kind 0 refreshes the timers; other kinds perform the auto-hide.
        switch (this.kind) {
            case 0: {
                VideoAllControlsType1VM videoAllControlsType1VM = this.viewModel;
                Intrinsics.checkNotNullParameter(videoAllControlsType1VM, "this$0");
                videoAllControlsType1VM.updateTimers();
                break;
            }
            default: {
                VideoAllControlsType1VM videoAllControlsType1VM = this.viewModel;
                Intrinsics.checkNotNullParameter(videoAllControlsType1VM, "this$0");
                // If auto-hide is disabled, nothing changes, including the mute state.
                if (!videoAllControlsType1VM.shouldAutoHide()) break;
                videoAllControlsType1VM.setMuted(false);
                // Any pending hide is cancelled before the fade starts.
                videoAllControlsType1VM.cancelScheduledHide();
                ViewAnimations baseAnimations = videoAllControlsType1VM.getAnimations();
                // With no animations set, controls are unmuted but not faded.
                if (baseAnimations == null) break;
                baseAnimations.fadeTo(0.0f);
                break;
            }
        }
    }
}
