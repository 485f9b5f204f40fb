/*
 * Provides touch listeners in three shared variants chosen by kind. Kind 0 moves focus to the
 * touched view when it lacks focus and lets the touch continue. Kinds 1 and 2, and any other
 * value, consume every touch by returning true.
 */
package app.ui.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.elnenor.fitsosports.cartPage.view.MembershipCartFragment;

public final class TouchDispatcher implements View.OnTouchListener {

    public static final TouchDispatcher FOCUS_ON_TOUCH = new TouchDispatcher(0);
    public static final TouchDispatcher CONSUME_TOUCH = new TouchDispatcher(1);
    public static final TouchDispatcher CONSUME_TOUCH_ALT = new TouchDispatcher(2);

    // Selects which touch behaviour this listener applies.
    public final int kind;

    public TouchDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0: {
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs after focus is requested.
                return false;
            }
            case 1: {
                return true;
            }
            default: {
                return true;
            }
        }
    }
}
