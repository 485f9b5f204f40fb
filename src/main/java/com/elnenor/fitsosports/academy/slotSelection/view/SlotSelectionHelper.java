/*
 * Returns a new, empty insertion-ordered map on every call, after checking that the context
 * argument is not null.
 */
package com.elnenor.fitsosports.academy.slotSelection.view;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class SlotSelectionHelper {

    public static LinkedHashMap createSlotMap(Context context, String item) {
        Intrinsics.checkNotNullParameter(context, item);
        return new LinkedHashMap<>();
    }
}
