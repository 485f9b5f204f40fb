/*
 * Stores the view that a ViewStub inflates into the matching field of a NitroOverlay, then has the
 * overlay rebind its views. The viewType given at construction decides whether the inflated view
 * becomes the no-content view or the shimmer view.
 */
package app.overlay.listeners;

import android.view.View;
import android.view.ViewStub;

import com.elnenor.uikit.emptyStates.NoContentView;
import com.elnenor.uikit.molecules.ShimmerView;
import com.elnenor.uikit.overlay.NitroOverlay;

import java.util.Objects;

public final class NitroOverlayInflateListener implements ViewStub.OnInflateListener {

    public final NitroOverlay overlay;

    // 0: no-content view stub, otherwise: shimmer view stub
    public final int viewType;

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        switch (this.viewType) {
            case 0:
                Objects.requireNonNull(this.overlay);
                 // The cast throws ClassCastException if the stub inflates any other view type.
                 // bindViews runs after the field is set, so it sees the new view.
                 this.overlay.noContentView = (NoContentView) view;
                this.overlay.bindViews();
                return;
            default:
                Objects.requireNonNull(this.overlay);
                 this.overlay.shimmerView = (ShimmerView) view;
                this.overlay.bindViews();
                return;
        }
    }

    public NitroOverlayInflateListener(final NitroOverlay nitroOverlay, final int viewType) {
        this.viewType = viewType;
        this.overlay = nitroOverlay;
    }

}
