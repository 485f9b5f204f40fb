/*
 * Shows the failure state after an OTP request fails, for either the OTP verification fragment or
 * the phone verification fragment. The constructor overload fixes which fragment is handled.
 * Running it hides the progress indicator, and on the phone screen it also shows the get-OTP
 * button again. It then shows an offline message when there is no active network, or a generic
 * error otherwise.
 */
package com.elnenor.fitsosports.app.view;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.elnenor.commons.helpers.NetworkUtils;
import com.elnenor.fitsosports.R;
import com.elnenor.uikit.atom.ZButton;
import com.elnenor.uikit.progressView.ZProgressView;

public final class VerificationErrorRunnable implements Runnable {

    /**
     * Set to 0 for the OTP fragment and 1 for the phone fragment; run treats any value other than
     * 0 as the phone case.
     */
    public final int kind;

    /**
     * Held as Object and cast back in run according to kind; the two constructors keep kind and
     * the target's type matched.
     */
    public final Object target;

    public VerificationErrorRunnable(OTPVerificationFragment target) {
        this.kind = 0;
        this.target = target;
    }

    public VerificationErrorRunnable(PhoneVerificationFragment target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void run() {
        Object object;
        switch (kind) {
            case 0:
                object = target;
                OTPVerificationFragment oTPVerificationFragment = (OTPVerificationFragment) object;
                ((ProgressBar) oTPVerificationFragment.findCachedView(R.id.otp_button_progress)).setVisibility(View.GONE);
                // No toast is shown once the fragment has lost its context.
                Context context = oTPVerificationFragment.getContext();
                if (context != null) {
                    NetworkUtils.Companion companion = NetworkUtils.Companion;
                    String message;
                    // The network state is read at the moment run executes.
                    if (!companion.hasActiveNetwork(context)) {
                        message = context.getString(R.string.no_internet_offline_error_message);
                    } else {
                        message = context.getString(R.string.something_went_wrong);
                    }
                    oTPVerificationFragment.showToast(message);
                    return;
                }
                return;
            default:
                object = target;
                PhoneVerificationFragment phoneVerificationFragment = (PhoneVerificationFragment) object;
                // In this branch views come from getCachedView and are null-checked, so a missing
                // view is skipped.
                ZProgressView zProgressView = (ZProgressView) phoneVerificationFragment.getCachedView(R.id.otp_button_progress);
                if (zProgressView != null) {
                    zProgressView.setVisibility(View.GONE);
                }
                // The get-OTP button is made visible again so another request can be made.
                ZButton zButton = (ZButton) phoneVerificationFragment.getCachedView(R.id.get_otp_button);
                if (zButton != null) {
                    zButton.setVisibility(View.VISIBLE);
                }
                Context context2 = phoneVerificationFragment.getContext();
                if (context2 != null) {
                    NetworkUtils.Companion companion2 = NetworkUtils.Companion;
                    String message2;
                    if (!companion2.hasActiveNetwork(context2)) {
                        message2 = context2.getString(R.string.no_internet_offline_error_message);
                    } else {
                        message2 = context2.getString(R.string.something_went_wrong);
                    }
                    phoneVerificationFragment.showToast(message2);
                    return;
                }
                return;
        }
    }
}
