package com.google.android.gms.internal.common;

import com.google.gson.internal.Primitives;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class d_2 {
    private d_2() {
    }

    /** Channel(capacity, onBufferOverflow, onUndeliveredElement) with Kotlin's default mask (bits 1, 2, 4). */
    public static <E> Channel<E> a(int capacity, BufferOverflow onBufferOverflow,
                                   Function1<? super E, Unit> onUndeliveredElement, int mask) {
        if ((mask & 1) != 0) {
            capacity = 0;
        }
        if ((mask & 2) != 0 || onBufferOverflow == null) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        if ((mask & 4) != 0) {
            onUndeliveredElement = null;
        }
        return ChannelKt.Channel(capacity, onBufferOverflow, onUndeliveredElement);
    }

    public static <T> Class<T> l(Class<T> type) {
        return Primitives.wrap(type);
    }
}
