package com.elnenor.fitsosports.bookingDetail.view;

import android.text.Editable;
import android.text.TextWatcher;

/** Re-checks the submit button of the feedback screen whenever the note changes (ratings below 4 need a 10-character note). */
public final class FeedbackTextWatcher implements TextWatcher {
    private final BookingFeedbackActivity activity;

    public FeedbackTextWatcher(BookingFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateSubmitButton();
    }
}
