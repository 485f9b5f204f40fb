/*
 * Wraps a ZStepper so StepperClickListener can reach its stepperListener through ZStepperV2's
 * interface type.
 */
package com.elnenor.uikit.molecules;

public class StepperCallbackAdapter implements ZStepperV2.StepperInterface {
    public final ZStepper stepper;
    public StepperCallbackAdapter(ZStepper stepper) {
        this.stepper=stepper;
    }
}
