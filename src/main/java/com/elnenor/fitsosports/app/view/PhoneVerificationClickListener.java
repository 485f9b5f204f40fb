/*
 * Handles three controls of the phone verification fragment, chosen by an action code. Code 0 logs
 * otp_button_tapped and calls generateOTP. Code 1 logs login_page_skipped and asks the host
 * LoginActivity to show the SKIP_OR_ICON_CLICKED screen with no data. Any other code performs the
 * same navigation as code 1 but sends no analytics event.
 */
package com.elnenor.fitsosports.app.view;

import android.view.View;

import analytics.AnalyticsTracker;
import analytics.CustomEvent;

import androidx.fragment.app.FragmentActivity;

import com.elnenor.commons.helpers.NetworkUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneVerificationClickListener implements View.OnClickListener {

    public final int action;

    public final PhoneVerificationFragment fragment;

    public PhoneVerificationClickListener(PhoneVerificationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PhoneVerificationFragment phoneVerificationFragment;
        // Each case first checks the fragment reference, which throws if it is null.
        switch (action) {
            case 0:
                phoneVerificationFragment = fragment;
                PhoneVerificationFragment.Companion unused = PhoneVerificationFragment.Companion;
                Intrinsics.checkNotNullParameter(phoneVerificationFragment, "this$0");
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                // The event is dispatched before generateOTP runs, so the tap is recorded even if
                // the request later fails.
                CustomEvent event = new CustomEvent("otp_button_tapped", NetworkUtils.Companion.appVersionParams());
                event.addProperty("state", "manual");
                tracker.dispatch(event, true, true);
                phoneVerificationFragment.generateOTP();
                return;
            case 1:
                phoneVerificationFragment = fragment;
                PhoneVerificationFragment.Companion unused2 = PhoneVerificationFragment.Companion;
                Intrinsics.checkNotNullParameter(phoneVerificationFragment, "this$0");
                // The skip event is sent before the host check, so it is logged even when
                // navigation cannot happen.
                AnalyticsTracker.INSTANCE.dispatch(new CustomEvent("login_page_skipped", NetworkUtils.Companion.appVersionParams()), true, true);
                FragmentActivity activity = phoneVerificationFragment.getActivity();
                // The cast yields null when the host is not a LoginActivity or the fragment is
                // detached, and then nothing navigates.
                LoginActivity loginActivity = activity instanceof LoginActivity ? (LoginActivity) activity : null;
                if (loginActivity != null) {
                    LoginActivity.Companion unused3 = LoginActivity.Companion;

                    loginActivity.showFragmentForSource(LoginActivity.SKIP_OR_ICON_CLICKED, (LoginActivity.LoginFragmentData) null);
                    return;
                }
                return;
            // Reached for every code other than 0 and 1.
            default:
                phoneVerificationFragment = fragment;
                PhoneVerificationFragment.Companion unused4 = PhoneVerificationFragment.Companion;
                Intrinsics.checkNotNullParameter(phoneVerificationFragment, "this$0");
                FragmentActivity activity2 = phoneVerificationFragment.getActivity();
                LoginActivity loginActivity2 = activity2 instanceof LoginActivity ? (LoginActivity) activity2 : null;
                if (loginActivity2 != null) {
                    LoginActivity.Companion unused5 = LoginActivity.Companion;
                    loginActivity2.showFragmentForSource(LoginActivity.SKIP_OR_ICON_CLICKED, (LoginActivity.LoginFragmentData) null);
                    return;
                }
                return;
        }
    }
}
