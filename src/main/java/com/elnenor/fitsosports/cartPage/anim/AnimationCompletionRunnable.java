/*
 * Defers one of two pieces of work to a Runnable, chosen by the constructor used. The
 * function/view constructor sets kind 0 and the image/bitmap constructor sets kind 1. The untyped
 * first and second fields hold different objects for each kind, and run casts them back, so kind
 * and field contents must come from the same constructor.
 */
package com.elnenor.fitsosports.cartPage.anim;

import android.view.View;

import com.elnenor.fitsosports.mediaKit.crop.ImageViewTouchBase;

import app.media.crop.RotatedBitmap;

import dk.g_2;

import kotlin.jvm.functions.Function0;

public final class AnimationCompletionRunnable implements Runnable {

    /**
     * For kind 0, this picks between running the end callback and hiding the view. For kind 1, it
     * is passed through as the second argument of setRotatedBitmap.
     */
    public final boolean flag;

    public final Object first;

    public final Object second;

    public final int kind;

    public AnimationCompletionRunnable(boolean flag, Function0 function0, View view) {
        this.kind = 0;
        this.flag = flag;
        this.first = function0;
        this.second = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                boolean animate = this.flag;
                Function0 function0 = (Function0) this.first;
                View view = (View) this.second;
                g_2.m(function0, "$animationEndLambda");
                g_2.m(view, "$v2");
                if (animate) {
                    function0.invoke();
                    return;
                } else {
                    // 8 is View.GONE, so a false flag takes the view out of layout and never runs
                    // the callback.
                    view.setVisibility(8);
                    return;
                }
            default:
                ImageViewTouchBase imageViewTouchBase = (ImageViewTouchBase) this.first;
                RotatedBitmap rotatedBitmap = (RotatedBitmap) this.second;
                boolean resetBase = this.flag;
                int constant = ImageViewTouchBase.CONSTANT;
                g_2.m(imageViewTouchBase, "this$0");
                g_2.m(rotatedBitmap, "$bitmap");
                imageViewTouchBase.setRotatedBitmap(rotatedBitmap, resetBase);
                return;
        }
    }

    public AnimationCompletionRunnable(ImageViewTouchBase imageViewTouchBase, RotatedBitmap rotatedBitmap, boolean flag) {
        this.kind = 1;
        this.first = imageViewTouchBase;
        this.second = rotatedBitmap;
        this.flag = flag;
    }
}
