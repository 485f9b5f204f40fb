/*
 * Resolves a dimension resource to pixels, using the context of the given rating star view.
 */
package com.elnenor.uikit.snippets;

import android.content.Context;

import com.elnenor.uikit.utils.ViewUtilsKt;

public final class RatingStarViewUtils {

    public static int resolveDimension(RatingStarView ratingStarView, String expression, int dimenRes) {
        Context context = ratingStarView.getContext();
        return ViewUtilsKt.getDimenPixels(context, dimenRes);
    }
}
