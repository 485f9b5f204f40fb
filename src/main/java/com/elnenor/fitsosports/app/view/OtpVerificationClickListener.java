/*
 * Handles clicks for two controls of the OTP verification fragment, chosen by an action code. Code
 * 0 forwards a back press to the host activity, and every other code resends the OTP. With an
 * active network, a resend logs an analytics event, reads the phone number from the fragment's
 * argument bundle, starts the fragment's generateOTP work, locks and greys the resend link and
 * starts the resend timer. Without a network it hides the progress bar, cancels the timer, sets it
 * to zero and shows an error toast.
 */
package com.elnenor.fitsosports.app.view;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;

import analytics.AnalyticsTracker;
import analytics.CustomEvent;

import androidx.fragment.app.FragmentActivity;

import com.elnenor.commons.helpers.NetworkUtils;
import com.elnenor.fitsosports.R;
import com.elnenor.uikit.atom.ZTextView;
import com.google.android.gms.measurement.internal.q2_2;

import dk.Intrinsics;

import kotlinx.coroutines.m0_2;

public final class OtpVerificationClickListener implements View.OnClickListener {

    /**
     * Only 0 is matched explicitly, so any other value, not just 1, takes the resend path.
     */
    public final int action;

    public final OTPVerificationFragment fragment;

    public OtpVerificationClickListener(OTPVerificationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        OTPVerificationFragment oTPVerificationFragment;
        switch (action) {
            case 0:
                oTPVerificationFragment = fragment;

                OTPVerificationFragment.Companion unused = OTPVerificationFragment.Companion;
                Intrinsics.m(oTPVerificationFragment, "this$0");
                // getActivity is null once the fragment is detached, and the click then does
                // nothing.
                FragmentActivity activity = oTPVerificationFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            default:
                oTPVerificationFragment = fragment;
                OTPVerificationFragment.Companion unused2 = OTPVerificationFragment.Companion;
                Intrinsics.m(oTPVerificationFragment, "this$0");
                NetworkUtils.Companion companion = NetworkUtils.Companion;
                if (companion.hasActiveNetwork(oTPVerificationFragment.A0())) {
                    AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                    // The event carries the app version parameters plus a state property set to
                    // manual.
                    CustomEvent event = new CustomEvent("resend_otp_tapped", companion.appVersionParams());
                    event.addProperty("state", "manual");
                    tracker.dispatch(event, true, true);
                    ((ZTextView) oTPVerificationFragment.findCachedView(R.id.timer)).setVisibility(View.VISIBLE);
                    ((ProgressBar) oTPVerificationFragment.findCachedView(R.id.otp_button_progress)).setVisibility(View.VISIBLE);
                    // The number falls back to an empty string when there is no argument bundle or
                    // the key holds null, so generateOTP always gets a non-null value.
                    String str = "";
                    Bundle bundle = oTPVerificationFragment.g;
                    if (bundle != null) {
                        LoginActivity.Companion unused3 = LoginActivity.Companion;
                        str = bundle.getString(LoginActivity.PHONE_NUMBER);
                        if (str == null) {
                            str = "";
                        }
                    }
                    kotlinx.coroutines.f_2.g(q2_2.a(m0_2.b), null, null, new OTPVerificationFragment$generateOTP$1(oTPVerificationFragment, str, null), 3, null);
                    ((ZTextView) oTPVerificationFragment.findCachedView(R.id.resend_now)).setClickable(false);
                    ((ZTextView) oTPVerificationFragment.findCachedView(R.id.resend_now)).setTextColor(a0.a_2.b(oTPVerificationFragment.A0(), R.color.grey));
                    ((ZTextView) oTPVerificationFragment.findCachedView(R.id.error_message)).setText(oTPVerificationFragment.U(R.string.new_otp_sent));
                    ((ZTextView) oTPVerificationFragment.findCachedView(R.id.error_message)).setTextColor(a0.a_2.b(oTPVerificationFragment.A0(), R.color.sushi_blue_500));
                    // The timer starts only after resend_now has been made unclickable and grey
                    // and the new_otp_sent message has been set.
                    oTPVerificationFragment.startResendTimer();
                    return;
                }
                ((ProgressBar) oTPVerificationFragment.findCachedView(R.id.otp_button_progress)).setVisibility(View.GONE);
                // This is the offline path. The timer is null when none was started, so it is
                // cancelled only if it exists, and then its text is set to zero.
                CountDownTimer resendTimer = oTPVerificationFragment.resendTimer;
                if (resendTimer != null) {
                    resendTimer.cancel();
                }
                oTPVerificationFragment.updateTimerText(0L);
                // No toast is shown when the fragment no longer has a context.
                Context context = oTPVerificationFragment.getContext();
                if (context != null) {
                    String message;
                    // The network is checked again against the current context. If it has come
                    // back since the first check, the generic something_went_wrong text is shown
                    // instead of the offline one.
                    if (!companion.hasActiveNetwork(context)) {
                        message = context.getString(R.string.no_internet_offline_error_message);
                    } else {
                        message = context.getString(R.string.something_went_wrong);
                    }
                    oTPVerificationFragment.showToast(message);
                    return;
                }
                return;
        }
    }
}
