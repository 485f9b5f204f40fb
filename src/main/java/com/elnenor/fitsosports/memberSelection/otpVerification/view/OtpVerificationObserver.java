/*
 * Pushes view-model updates into the OTP verification bottom sheet's views, with one observer
 * instance per mode. Modes 0 to 2, 4 and 6 bind text into the header title, title, info text,
 * timer and info message; mode 3 binds the resend button; mode 5 toggles the progress spinner. Any
 * mode above 6 treats the value as a list of action items, returns it to the calling activity and
 * finishes that activity. Each case casts the emitted object to the type its mode expects, so a
 * mode must only observe data of that type.
 */
package com.elnenor.fitsosports.memberSelection.otpVerification.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.atom.ZButton;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.data.button.ButtonData;
import com.elnenor.uikit.data.text.ZTextData;
import com.elnenor.uikit.utils.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/** Observer shared by the OTP verification sheet; {@code mode} selects which update is handled. */
public final class OtpVerificationObserver implements Observer {
    /**
     * Fixed per instance at construction; a value the switch does not list, including negatives,
     * falls into the action-items branch.
     */
    public final int mode;
    public final OTPVerificationBottomSheet owner;

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                ZTextData zTextData = (ZTextData) obj;
                OTPVerificationBottomSheet.Companion companion = OTPVerificationBottomSheet.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The header title lives inside the included header view, so it is found in two
                // steps rather than directly from the sheet.
                ViewUtilsKt.setTextData((ZTextView) owner.findCachedViewById(R.id.header).findViewById(R.id.header_title), zTextData, 0, 2);
                return;
            case 1:
                ZTextData zTextData2 = (ZTextData) obj;
                OTPVerificationBottomSheet.Companion companion2 = OTPVerificationBottomSheet.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ViewUtilsKt.setTextData((ZTextView) owner.findCachedViewById(R.id.title), zTextData2, 0, 2);
                return;
            case 2:
                ZTextData zTextData3 = (ZTextData) obj;
                OTPVerificationBottomSheet.Companion companion3 = OTPVerificationBottomSheet.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ViewUtilsKt.setTextData((ZTextView) owner.findCachedViewById(R.id.info_text), zTextData3, 0, 2);
                return;
            case 3:
                ButtonData buttonData = (ButtonData) obj;
                OTPVerificationBottomSheet.Companion companion4 = OTPVerificationBottomSheet.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ZButton zButton = (ZButton) owner.findCachedViewById(R.id.resend_button);
                Intrinsics.checkNotNullExpressionValue(zButton, "resend_button");
                ZButton.Companion buttonCompanion = ZButton.Companion;
                // Each emission rebinds the button and replaces its click listener, so a tap
                // always uses the click action from the latest ButtonData.
                zButton.bindData(buttonData, R.dimen.dimen_0);
                ((ZButton) owner.findCachedViewById(R.id.resend_button)).setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        // The click is forwarded to the view model with no extra snippet data.
                        owner.getViewModel().handleClickActionEvent(buttonData.getClickAction(), null);
                    }
                });
                return;
            case 4:
                ZTextData zTextData4 = (ZTextData) obj;
                OTPVerificationBottomSheet.Companion companion5 = OTPVerificationBottomSheet.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ViewUtilsKt.setTextData((ZTextView) owner.findCachedViewById(R.id.timer), zTextData4, 0, 2);
                return;
            case 5:
                Boolean bool = (Boolean) obj;
                OTPVerificationBottomSheet.Companion companion6 = OTPVerificationBottomSheet.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // While loading, the info message is hidden to make room for the spinner. When
                // loading ends, only the spinner is hidden, and this branch leaves the info
                // message as it is.
                if (bool.booleanValue()) {
                    ((ZTextView) owner.findCachedViewById(R.id.info_message)).setVisibility(View.INVISIBLE);
                    ((ProgressBar) owner.findCachedViewById(R.id.otp_progress)).setVisibility(View.VISIBLE);
                    return;
                }
                ((ProgressBar) owner.findCachedViewById(R.id.otp_progress)).setVisibility(View.INVISIBLE);
                return;
            case 6:
                ZTextData zTextData5 = (ZTextData) obj;
                OTPVerificationBottomSheet.Companion companion7 = OTPVerificationBottomSheet.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ViewUtilsKt.bindTextView((ZTextView) owner.findCachedViewById(R.id.info_message), zTextData5, 4, null);
                return;
            default:
                List list = (List) obj;
                OTPVerificationBottomSheet.Companion companion8 = OTPVerificationBottomSheet.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Hand the resulting action items back to the calling activity.
                Intent intent = new Intent();
                // The list is copied into an ArrayList, which is Serializable, so it is stored
                // through the Serializable putExtra overload under the action_items key.
                intent.putExtra("action_items", new ArrayList(list));
                // The result (RESULT_OK) is set before finish() so that it reaches the caller.
                // With no activity, neither step runs.
                Activity activity = owner.getActivity();
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK, intent);
                }
                Activity activity2 = owner.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                    return;
                }
                return;
        }
    }

    /**
     * Binds this observer to one sheet and one mode; both fields are final, so a new instance is
     * needed to change either.
     */
    public OtpVerificationObserver(OTPVerificationBottomSheet oTPVerificationBottomSheet, int mode) {
        this.mode = mode;
        this.owner = oTPVerificationBottomSheet;
    }
}
