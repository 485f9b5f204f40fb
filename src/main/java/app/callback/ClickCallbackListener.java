package app.callback;

import android.view.View;

/**
 * Click listener of a binding: reports each click to the binding with the id of its source view.
 */
public final class ClickCallbackListener implements View.OnClickListener {
    public interface ClickHandlerListener {
        void onClick(int sourceId, View view);
    }

    private final ClickHandlerListener listener;
    private final int sourceId;

    public ClickCallbackListener(ClickHandlerListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }
}
