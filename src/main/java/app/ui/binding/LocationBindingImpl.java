/*
 * Concrete binding for the location row. The static table maps five view ids to slots 1 through 5
 * of a six-slot array. ViewDataBinding.mapBindings fills that array from the inflated view, with
 * the root in slot 0. The private constructor then casts each slot into the superclass
 * constructor. The binding declares no variables, so a binding pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnenor.uikit.NitroZSeparator;
import com.elnenor.uikit.atom.ZTextView;

public class LocationBindingImpl extends LocationBinding {

    /**
     * Any nonzero value means a rebind is pending. The constructor's call to invalidateAll
     * replaces the initial -1 with 1.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray VIEW_ID_INDEX;

    static {
        VIEW_ID_INDEX = new SparseIntArray();

        VIEW_ID_INDEX.put(com.elnenor.fitsosports.R.id.start_barrier, 1);
        VIEW_ID_INDEX.put(com.elnenor.fitsosports.R.id.location_title, 2);
        VIEW_ID_INDEX.put(com.elnenor.fitsosports.R.id.location_subtitle, 3);
        VIEW_ID_INDEX.put(com.elnenor.fitsosports.R.id.end_barrier, 4);
        VIEW_ID_INDEX.put(com.elnenor.fitsosports.R.id.bottom_separator, 5);
    }

    public LocationBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array has six slots: the root at index 0 plus the five indexed ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, VIEW_ID_INDEX));
    }

    // The views are looked up once and passed on to the superclass constructor.
    private LocationBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts must follow VIEW_ID_INDEX: slot 2 becomes title, slot 3 becomes subtitle, and
        // slot 0 becomes root.
        super(bindingComponent, view, 0, (NitroZSeparator)bindings[5], (Barrier)bindings[4], (ZTextView)bindings[2], (ZTextView)bindings[3], (ConstraintLayout)bindings[0], (Barrier)bindings[1]);
        ((ConstraintLayout)this.root).setTag((Object)null);
        view.setTag(com.elnenor.fitsosports.R.id.dataBinding, this);
        // The view is tagged with this binding before the first rebind is requested, so a lookup
        // through the dataBinding tag finds it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so a pass only marks the binding clean.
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
