package com.elnenor.uikit.utils.progressView;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * The type Progress interpolator.
 */
public class ProgressInterpolator {

    /**
     * The Linear interpolator.
     */
    public static final Interpolator linearInterpolator = new LinearInterpolator();
}
