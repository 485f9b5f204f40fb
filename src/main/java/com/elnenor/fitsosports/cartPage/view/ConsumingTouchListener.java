/*
 * A stateless singleton touch listener that returns true for every event, consuming each touch on
 * the view it is set on.
 */
package com.elnenor.fitsosports.cartPage.view;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumingTouchListener implements View.OnTouchListener {

    public static final ConsumingTouchListener INSTANCE = new ConsumingTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MembershipCartFragment.Companion companion = MembershipCartFragment.Companion;
        return true;
    }
}
