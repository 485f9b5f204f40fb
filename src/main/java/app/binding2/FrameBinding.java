/*
 * Binds a one-view layout whose only mapped view, slot 0, is a FrameLayout passed to
 * BaseFrameBinding. No variables are bound: the constructor and invalidateAll set the dirty flag
 * to 1, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.elnenor.fitsosports.R;

import app.binding.BaseFrameBinding;

public class FrameBinding extends BaseFrameBinding {
    public long dirtyFlags;

    public FrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot and no id map, so only the view tagged for binding at slot 0 is found.
        super(bindingComponent, root, 0, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0], 1);
        this.dirtyFlags = -1;
        ((FrameLayout) this.boundView).setTag(null);
        // Stores this binding on the root so data-binding lookups from that view return it.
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
