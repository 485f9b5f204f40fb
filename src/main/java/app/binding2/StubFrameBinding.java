/*
 * Binds a FrameLayout that holds a ViewStub, and wraps the stub in a ViewStubProxy so the layout
 * it inflates later can get its own binding. The proxy is linked back to this binding. Each
 * executeBindings pass clears this binding's flag and then runs the pending bindings of the
 * inflated child, if the stub has been inflated and produced one.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elnenor.fitsosports.R;

public class StubFrameBinding extends StubBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.viewStub, 1);
    }

    public StubFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private StubFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        super(bindingComponent, root, 0, new ViewStubProxy((ViewStub) mapBindings[1]));
        this.dirtyFlags = -1;
        ((FrameLayout) mapBindings[0]).setTag(null);
        // Links the proxy to this binding, so a binding created when the stub inflates is tied to
        // this parent.
        this.stubHolder.setContainingBinding(this);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Null until the stub is inflated, so before then the child step is skipped.
        ViewDataBinding super__vdb_viewStub = this.stubHolder.getBinding();
        if (super__vdb_viewStub != null) {
            super__vdb_viewStub.executePendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
