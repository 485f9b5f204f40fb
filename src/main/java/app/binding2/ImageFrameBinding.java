/*
 * Binds a layout with a FrameLayout at slot 0 and a ZRoundedImageView, found by id, at slot 1, and
 * passes both to BaseContextualItemBinding. No variables are bound, so the only state is a flag
 * that the constructor and invalidateAll set and executeBindings clears. onFieldChange ignores
 * every notification because no fields are registered.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.atom.ZRoundedImageView;

import app.binding.BaseContextualItemBinding;

public class ImageFrameBinding extends BaseContextualItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Lets mapBindings place the view with id zImage at array index 1.
        sViewsWithIds.put(R.id.zImage, 1);
    }

    public ImageFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 for the tagged root and index 1 for the id-mapped image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ImageFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        super(bindingComponent, root, 0, (ZRoundedImageView) mapBindings[1], (FrameLayout) mapBindings[0]);
        this.dirtyFlags = -1;
        ((FrameLayout) this.boundView).setTag(null);
        // Stores this binding on the root under the dataBinding id so lookups from that view find
        // it.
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
