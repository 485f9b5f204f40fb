package com.elnenor.fitsosports.app.view;

import android.view.View;

import analytics.AnalyticsTracker;
import analytics.CustomEvent;

import androidx.fragment.app.FragmentActivity;

import com.elnenor.commons.helpers.NetworkUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener serves several login-screen buttons; the action code fixed at construction picks
 * the branch.
 */
public final class LoginFragmentClickListener implements View.OnClickListener {

    public final int action;

    public final LoginFragment fragment;

    public LoginFragmentClickListener(LoginFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment loginFragment;
        // Codes 1 and 2 run the same branch, and any code other than 0 to 2 takes the skip path.
        switch (action) {
            case 0:
                LoginFragment this$0 = fragment;

                LoginFragment.Companion unused = LoginFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getActivity();
                return;
            case 1:
                loginFragment = fragment;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                loginFragment.openPhoneVerification();
                return;
            case 2:
                loginFragment = fragment;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                loginFragment.openPhoneVerification();
                return;
            default:
                LoginFragment this$02 = fragment;

                LoginFragment.Companion unused2 = LoginFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The skip event is sent before navigation, so it is logged even when the host is
                // not a LoginActivity.
                AnalyticsTracker.INSTANCE.dispatch(new CustomEvent("login_page_skipped", NetworkUtils.Companion.appVersionParams()), true, true);
                FragmentActivity activity = this$02.getActivity();
                // Only a LoginActivity host can switch fragments; any other host ends the click
                // after the event.
                LoginActivity loginActivity = activity instanceof LoginActivity ? (LoginActivity) activity : null;
                if (loginActivity != null) {
                    LoginActivity.Companion unused3 = LoginActivity.Companion;

                    loginActivity.showFragmentForSource(LoginActivity.SKIP_OR_ICON_CLICKED, (LoginActivity.LoginFragmentData) null);
                }
        }
    }
}
