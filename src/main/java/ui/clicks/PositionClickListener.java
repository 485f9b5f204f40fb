/*
 * Click listener that remembers a fixed position and forwards it, with the clicked view, to a
 * callback.
 */
package ui.clicks;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    /**
     * Set once when built, so it does not change if the item later moves.
     */
    public final int position;

    public final PositionClickListener.PositionClickCallback callback;

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }

    public PositionClickListener(PositionClickListener.PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public interface PositionClickCallback {
        void onItemClick(int position, View view);
    }
}
