/*
 * Ties the home screen layout's views to fields without binding any data. Seven views are found by
 * id into slots 1 to 7, and the root frame takes slot 0. The layout has no variables and no
 * observed fields, so a binding pass only clears mDirtyFlags and onFieldChange always reports no
 * change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewType1;
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2;
import com.elnenor.uikit.organisms.snippets.helper.LocationSnippet;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.video.toro.widget.Container;

public class HomeBinding extends BaseSwipeRefreshBinding  {

    /**
     * Slot numbers here must match the casts in the private constructor, which reads bindings[1]
     * to bindings[7] by these indexes.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.home_refresh, 1);
        sViewsWithIds.put(R.id.location_container_home, 2);
        sViewsWithIds.put(R.id.rcv_home, 3);
        sViewsWithIds.put(R.id.zalvorix_container, 4);
        sViewsWithIds.put(R.id.footer, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
        sViewsWithIds.put(R.id.nitro_overlay, 7);
    }

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, not slot order, so bindings[4] is
        // passed first. Each cast must name the slot that sViewsWithIds gives that view, or the
        // cast fails at runtime.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (EmptyViewType1) bindings[6]
            , (ZFooterSnippetType2) bindings[5]
            , (SwipeRefreshLayout) bindings[1]
            , (LocationSnippet) bindings[2]
            , (NitroOverlay) bindings[7]
            , (Container) bindings[3]
            );
        ((FrameLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Leaves bit 0x1 set. The first pass only clears it, and afterwards hasPendingBindings
        // reports false.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }
}
