/*
 * Zero-argument callback bound to an activity. Kind 0 dismisses the offline snackbar, and any
 * other kind shows the snackbar, but only when the activity reports that it monitors the network.
 * Both paths return Unit so the object fits Kotlin's Function0 contract.
 */
package app.ui.common;

import com.elnenor.uikit.baseClasses.BaseAppCompactActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class BaseActivityAction implements Function0 {
    // Selects which action this instance runs.
    public final int kind;
    public final BaseAppCompactActivity activity;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                int defaultValue = BaseAppCompactActivity.DEFAULT_VALUE;
                this.activity.dismissOfflineSnackbar();
                return Unit.INSTANCE;
            }
            default: {
                int defaultValue = BaseAppCompactActivity.DEFAULT_VALUE;
                // With network monitoring off, this path does nothing.
                if (this.activity.shouldMonitorNetwork()) {
                    this.activity.snackbar.show();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public BaseActivityAction(BaseAppCompactActivity baseAppCompactActivity, int kind) {
        this.kind = kind;
        this.activity = baseAppCompactActivity;
    }
}
