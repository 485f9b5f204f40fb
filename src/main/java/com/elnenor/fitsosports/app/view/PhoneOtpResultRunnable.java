/*
 * Applies the result of a get-OTP request to the phone verification fragment. Whatever the status,
 * it hides the progress view and shows the get-OTP button again. On SUCCESS it asks the host
 * LoginActivity to open the OTP verification screen with the phone number and the response's
 * resend seconds. On any other status it shows a toast with the resource's message.
 */
package com.elnenor.fitsosports.app.view;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elnenor.commons.network.Resource;
import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.app.data.OTPResponseData;
import com.elnenor.uikit.atom.ZButton;
import com.elnenor.uikit.progressView.ZProgressView;

public final class PhoneOtpResultRunnable implements Runnable {

    public final PhoneVerificationFragment fragment;

    public final Resource resource;

    public PhoneOtpResultRunnable(PhoneVerificationFragment fragment, Resource resource, String phoneNumber) {
        this.fragment = fragment;
        this.resource = resource;
        this.phoneNumber = phoneNumber;
    }
    public final String phoneNumber;

    @Override
    public final void run() {
        ZProgressView zProgressView = (ZProgressView) fragment.getCachedView(R.id.otp_button_progress);
        if (zProgressView != null) {
            zProgressView.setVisibility(View.GONE);
        }
        ZButton zButton = (ZButton) fragment.getCachedView(R.id.get_otp_button);
        if (zButton != null) {
            zButton.setVisibility(View.VISIBLE);
        }
        if (resource.getStatus() == Resource.Status.SUCCESS) {
            FragmentActivity activity = fragment.getActivity();
            // If the host is not a LoginActivity, or the fragment is detached, a successful result
            // does nothing beyond restoring the button.
            LoginActivity loginActivity = activity instanceof LoginActivity ? (LoginActivity) activity : null;
            if (loginActivity != null) {
                LoginActivity.Companion unused = LoginActivity.Companion;
                OTPResponseData responseData = (OTPResponseData) resource.getData();
                // resendSeconds is passed as null when the resource carries no data.
                loginActivity.showFragmentForSource(LoginActivity.OTP_VERIFICATION_TAG, new LoginActivity.LoginFragmentData(phoneNumber, null, null, null, responseData != null ? responseData.getResendSeconds() : null));
                return;
            }
            return;
        }
        fragment.showToast(resource.getMessage());
    }
}
