/*
 * Converts a dimension resource to pixels through the context of the given ZMenuRating view.
 */
package com.elnenor.uikit.snippets;

import android.content.Context;

import com.elnenor.uikit.utils.ViewUtilsKt;

public final class ZMenuRatingUtils {

    public static int getDimenPixels(ZMenuRating zMenuRating, String expression, int dimenRes) {
        Context context = zMenuRating.getContext();
        return ViewUtilsKt.getDimenPixels(context, dimenRes);
    }
}
