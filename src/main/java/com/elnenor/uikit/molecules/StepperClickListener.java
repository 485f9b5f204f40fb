/*
 * Routes clicks on a ZStepperV2 to the stepperListener of the ZStepper held by its
 * StepperCallbackAdapter. actionType picks the action: 0 adds or reports the maximum, 1 removes,
 * and any other value adds. The stepper interface must be a StepperCallbackAdapter, or the cast
 * throws ClassCastException. A null interface makes the click a no-op.
 */
package com.elnenor.uikit.molecules;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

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
                int defaultValue = ZStepperV2.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(stepper, "this$0");
                // The test is equality only, so a count above maxCount still calls onAdd. For
                // example, with maxCount 5, a count of 5 gives onMaxCountReached and a count of 4
                // gives onAdd.
                if (stepper.getCount()==stepper.maxCount) {
                    final ZStepperV2.StepperInterface stepperInterface=stepper.getStepperInterface();
                    if (stepperInterface!=null)
                        ((StepperCallbackAdapter)stepperInterface).stepper.stepperListener.onMaxCountReached();
                }
                else {
                    final ZStepperV2.StepperInterface stepperInterface=stepper.getStepperInterface();
                    if (stepperInterface!=null)
                        ((StepperCallbackAdapter)stepperInterface).stepper.stepperListener.onAdd();
                }
                break;
            }
            case 1: {
                int defaultValue = ZStepperV2.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(stepper, "this$0");
                // Removal is blocked only for a BINARY stepper whose count is already 0. Any other
                // type forwards onRemove even when the count is zero.
                if (stepper.type!=ZStepperV2.StepperType.BINARY||stepper.getCount()!=0) {
                    final ZStepperV2.StepperInterface stepperInterface=stepper.getStepperInterface();
                    if (stepperInterface!=null)
                        ((StepperCallbackAdapter)stepperInterface).stepper.stepperListener.onRemove();
                }
                break;
            }
            // Any actionType other than 0 or 1 adds without checking maxCount.
            default: {
                int defaultValue = ZStepperV2.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(stepper, "this$0");
                final ZStepperV2.StepperInterface stepperInterface=stepper.getStepperInterface();
                if (stepperInterface!=null)
                    ((StepperCallbackAdapter)stepperInterface).stepper.stepperListener.onAdd();
            }
        }
    }
}
