/*
 * Adapts an OnViewClickListener to Android's View.OnClickListener so it can be set on a view. An
 * int kind, fixed at construction, selects which branch of onClick runs.
 */
package app.ui.click;

import android.view.View;

import com.elnenor.uikit.OnViewClickListener;
import com.elnenor.uikit.emptyStates.NoContentView;

import kotlin.jvm.internal.Intrinsics;

public final class NoContentClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final OnViewClickListener listener;


    public NoContentClickListener(OnViewClickListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Both branches forward the clicked view to the same listener. Only kind 0 first passes it
        // to Intrinsics.checkNotNullParameter.
        switch (this.kind) {
            case 0: {
                // Throws NullPointerException naming $onButtonClickListener when the stored
                // listener is null. In the default branch, a null listener fails at the call
                // instead.
                Intrinsics.checkNotNullParameter(this.listener, "$onButtonClickListener");
                this.listener.onClick(view);
                return;
            }
            default: {
                this.listener.onClick(view);
                return;
            }
        }
    }
}
