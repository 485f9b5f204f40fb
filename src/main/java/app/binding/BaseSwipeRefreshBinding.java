/*
 * Abstract binding for a screen built around a SwipeRefreshLayout, keeping typed references to the
 * footer snippet, the location snippet, an overlay and a video container so screen code can reach
 * them directly. A subclass resolves the views from the inflated layout and supplies them through
 * the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewType1;
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2;
import com.elnenor.uikit.organisms.snippets.helper.LocationSnippet;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.video.toro.widget.Container;

public abstract class BaseSwipeRefreshBinding extends ViewDataBinding {

    @NonNull
    public final ZFooterSnippetType2 footerSnippet;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final LocationSnippet locationSnippet;

    @NonNull
    public final NitroOverlay overlay;

    @NonNull
    public final Container videoContainer;

    /**
     * The int argument is the observable-field count handed to ViewDataBinding; the view arguments
     * must already be resolved, since the fields are final and marked non-null and are never set
     * again.
     */
    public BaseSwipeRefreshBinding(Object obj, View view, int i, FrameLayout frameLayout, EmptyViewType1 emptyViewType1, ZFooterSnippetType2 zFooterSnippetType2, SwipeRefreshLayout swipeRefreshLayout, LocationSnippet locationSnippet, NitroOverlay nitroOverlay, Container container) {
        super(obj, view, i);
        this.footerSnippet = zFooterSnippetType2;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.locationSnippet = locationSnippet;
        this.overlay = nitroOverlay;
        this.videoContainer = container;
    }
}
