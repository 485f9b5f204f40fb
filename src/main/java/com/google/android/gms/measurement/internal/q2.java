package com.google.android.gms.measurement.internal;

import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;

public final class q2 {
    private q2() {
    }

    public static <T> Flow<T> g(ReceiveChannel<? extends T> channel) {
        return q2_2.g(channel);
    }
}
