package com.elnenor.uikit.molecules;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * actionType 0 handles the add button, 1 handles remove, and any other value calls add.
 */
public final class StepperClickListener implements View.OnClickListener {
    public final int actionType;
    public final ZStepperV2 stepper;

    public StepperClickListener(ZStepperV2 stepper, int actionType) {
        this.actionType = actionType;
        this.stepper = stepper;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                ZStepperV2 zStepperV2 = stepper;
                int defaultValue = ZStepperV2.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(zStepperV2, "this$0");
                // At maxCount the tap reports increment instead of add.
                if (zStepperV2.getCount()==zStepperV2.maxCount) {
                    // Any stepperInterface set here must be a StepperCallbackAdapter, or the cast
                    // below throws ClassCastException.
                    final ZStepperV2.StepperInterface stepperInterface=zStepperV2.getStepperInterface();
                    if (stepperInterface!=null)
                        ((StepperCallbackAdapter)stepperInterface).stepper.stepperListener.onMaxCountReached();
                }
                else {
                    final ZStepperV2.StepperInterface stepperInterface=zStepperV2.getStepperInterface();
                    if (stepperInterface!=null)
                        ((StepperCallbackAdapter)stepperInterface).stepper.stepperListener.onAdd();
                }
                break;
            }
            case 1: {
                ZStepperV2 zStepperV2 = stepper;
                int defaultValue = ZStepperV2.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(zStepperV2, "this$0");
                // A BINARY stepper at count 0 ignores the tap, so it never reports a decrement
                // from zero.
                if (zStepperV2.type!=ZStepperV2.StepperType.BINARY||zStepperV2.getCount()!=0) {
                    final ZStepperV2.StepperInterface stepperInterface=zStepperV2.getStepperInterface();
                    if (stepperInterface!=null)
                        ((StepperCallbackAdapter)stepperInterface).stepper.stepperListener.onRemove();
                }
                break;
            }
            default: {
                ZStepperV2 zStepperV2 = stepper;
                int defaultValue = ZStepperV2.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(zStepperV2, "this$0");
                final ZStepperV2.StepperInterface stepperInterface=zStepperV2.getStepperInterface();
                if (stepperInterface!=null)
                    ((StepperCallbackAdapter)stepperInterface).stepper.stepperListener.onAdd();
            }
        }
    }
}
