/*
 * Concrete binding for the empty-location layout. The static table maps four view ids to slots 1
 * through 4 of a five-slot array. ViewDataBinding.mapBindings fills that array from the inflated
 * view, with the root ConstraintLayout in slot 0. The private constructor casts each slot into the
 * superclass constructor. Because no variables are declared, rebinding only resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.imageViews.ZImageView;

public class NoLocationBindingImpl extends NoLocationBinding {

    /**
     * Any nonzero value means a rebind is pending. The constructor's call to invalidateAll turns
     * the initial -1 into 1.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray VIEW_ID_INDEX;

    static {
        VIEW_ID_INDEX = new SparseIntArray();

        VIEW_ID_INDEX.put(com.elnenor.fitsosports.R.id.no_location_image, 1);
        VIEW_ID_INDEX.put(com.elnenor.fitsosports.R.id.no_location_title, 2);
        VIEW_ID_INDEX.put(com.elnenor.fitsosports.R.id.no_location_subtitle, 3);
        VIEW_ID_INDEX.put(com.elnenor.fitsosports.R.id.group, 4);
    }

    public NoLocationBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array has five slots: the root at index 0 plus the four indexed ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_ID_INDEX));
    }

    // The views are looked up once and passed on to the superclass constructor.
    private NoLocationBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots follow VIEW_ID_INDEX: 4 is the group and 1 is the image. The subtitle at 3 is
        // passed ahead of the title at 2.
        super(bindingComponent, view, 0, (Group)bindings[4], (ZImageView)bindings[1], (ZTextView)bindings[3], (ZTextView)bindings[2]);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        view.setTag(com.elnenor.fitsosports.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass only marks the binding clean.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
