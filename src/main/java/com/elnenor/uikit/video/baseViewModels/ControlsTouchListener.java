/*
 * Touch listener that passes touch events to the view model's gesture detector. Kind 0 always
 * passes the event on and consumes it. Any other kind does so only while the model is not playing.
 */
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
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                this.viewModel.getGestureDetector().onTouchEvent(motionEvent);
                bl = true;
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                if (this.viewModel.isPlaying()) {
                    // While playing, the gesture detector does not see the event, and returning
                    // false leaves the touch unconsumed so other handlers still get it.
                    bl = false;
                    break;
                }
                this.viewModel.getGestureDetector().onTouchEvent(motionEvent);
                bl = true;
            }
        }
        return bl;
    }
}
