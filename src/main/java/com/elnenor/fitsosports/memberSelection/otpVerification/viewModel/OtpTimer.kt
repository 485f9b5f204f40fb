/*
 * Feeds each countdown tick's remaining milliseconds to the view model's timer text, and zero once
 * the countdown finishes.
 */
package com.elnenor.fitsosports.memberSelection.otpVerification.viewModel

import android.os.CountDownTimer

class OtpTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val viewModel: OTPVerificationViewModel
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        // Sends zero explicitly, so the shown time always ends at zero when the countdown is done.
        viewModel.setTimerText(0L)
    }

    override fun onTick(millisUntilFinished: Long) {
        viewModel.setTimerText(millisUntilFinished)
    }
}
