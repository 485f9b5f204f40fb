/*
 * Reads a dimension resource through the stepper's context as a pixel offset, truncated to an
 * integer.
 */
package com.elnenor.uikit.molecules;

public final class StepperUtils {
    public static final int getPixelOffset(final ZStepper zStepper,final int dimenId) {
        return zStepper.getContext().getResources().getDimensionPixelOffset(dimenId);
    }
}
