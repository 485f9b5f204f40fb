/*
 * Makes a two-button toggle act as a single-choice switch, with one listener per button selected
 * by the code given at construction. A click on an already selected button does nothing; otherwise
 * it selects the clicked button, clears the other and reports the new choice, 0 for left and 1 for
 * right, to the toggle's interaction if one is set.
 */
package app.ui.toggle;

import android.view.View;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.atom.ZTvSwitch;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener implements View.OnClickListener {
    // 0 selects the left button, anything else the right one.
    public final int type;
    public final ZTvSwitch toggle;

    public ToggleClickListener(ZTvSwitch switch1, int index){
        this.type = index;
        this.toggle = switch1;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type){
            case 0:
                int i = ZTvSwitch.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this.toggle, "this$0");
                // This guard stops repeated taps on the active side from notifying the listener
                // again.
                if (!this.toggle.findViewById(R.id.left_button).isSelected()) {
                    this.toggle.findViewById(R.id.left_button).setSelected(true);
                    this.toggle.findViewById(R.id.right_button).setSelected(false);
                    // Selection state is changed before the callback, so the listener already sees
                    // the new state.
                    ZTvSwitch.SelectionListener selectionListener = this.toggle.getInteraction();
                    if (selectionListener != null) {
                        selectionListener.onSelected(0);
                    }
                }
                break;
            default:
                int i2 = ZTvSwitch.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this.toggle, "this$0");
                // Mirrors the left branch, reporting 1 instead of 0.
                if (!this.toggle.findViewById(R.id.right_button).isSelected()) {
                    this.toggle.findViewById(R.id.left_button).setSelected(false);
                    this.toggle.findViewById(R.id.right_button).setSelected(true);
                    ZTvSwitch.SelectionListener selectionListener2 = this.toggle.getInteraction();
                    if (selectionListener2 != null) {
                        selectionListener2.onSelected(1);
                    }
                }
                break;
        }
    }
}
