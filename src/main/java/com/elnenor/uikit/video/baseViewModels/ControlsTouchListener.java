package com.elnenor.uikit.video.baseViewModels;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ControlsTouchListener implements View.OnTouchListener {

    public final VideoAllControlsType1VM viewModel;

    public final int kind;

    public ControlsTouchListener(VideoAllControlsType1VM videoAllControlsType1VM, int n) {
        this.kind = n;
        this.viewModel = videoAllControlsType1VM;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean bl = false;
        // kind 0 always forwards the event to the gesture detector and consumes it.
        switch (this.kind) {
            case 0: {
                VideoAllControlsType1VM videoAllControlsType1VM = this.viewModel;
                Intrinsics.checkNotNullParameter(videoAllControlsType1VM, "this$0");
                videoAllControlsType1VM.getGestureDetector().onTouchEvent(motionEvent);
                bl = true;
                break;
            }
            default: {
                VideoAllControlsType1VM videoAllControlsType1VM = this.viewModel;
                Intrinsics.checkNotNullParameter(videoAllControlsType1VM, "this$0");
                // While playing, the event is neither forwarded nor consumed, so it passes on to
                // other handlers. When not playing, it is handled like kind 0.
                if (videoAllControlsType1VM.isPlaying()) {
                    bl = false;
                    break;
                }
                videoAllControlsType1VM.getGestureDetector().onTouchEvent(motionEvent);
                bl = true;
            }
        }
        return bl;
    }
}
