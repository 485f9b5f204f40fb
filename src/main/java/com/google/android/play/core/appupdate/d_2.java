package com.google.android.play.core.appupdate;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

public final class d_2 {
    private d_2() {
    }

    public static void i(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static CoroutineScope l(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
