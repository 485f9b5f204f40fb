/*
 * Runnable that, when run, scrolls the captured RecyclerView to the captured position; both values
 * are fixed at construction.
 */
package app.ui.common;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollToPositionTask implements Runnable {
    public final RecyclerView recyclerView;
    public final int scrollPosition;

    public ScrollToPositionTask(RecyclerView recyclerView, int scrollPosition) {
        this.recyclerView = recyclerView;
        this.scrollPosition = scrollPosition;
    }

    public void run() {
        this.recyclerView.scrollToPosition(this.scrollPosition);
    }
}
