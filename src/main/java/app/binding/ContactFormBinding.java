/*
 * Concrete binding for the contact form layout, which includes the shared header layout as a
 * nested binding. Views are mapped once by id into an array, typed, and passed to the base class.
 * The header is registered as observable field 0, so its changes set dirty bit 1, while bit 2 is
 * the full-rebind bit. Each rebind, pending-work check and invalidation is forwarded to the header
 * so the two stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnenor.uikit.atom.ZButton;
import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.molecules.ZTextInputField;
import com.elnenor.uikit.utils.progressView.ZProgressView;

public class ContactFormBinding extends BaseContactFormBinding {

    /**
     * Describes the include inside the root (slot 0) with its layout name and resource, so
     * mapBindings builds the header's own binding at slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // 12 equals the mapped array size: the root, the header include and ten id-mapped views.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"common_header_layout"}, new int[]{1}, new int[]{com.elnenor.fitsosports.R.layout.common_header_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.elnenor.fitsosports.R.id.input_layout, 2);
        sparseIntArray.put(com.elnenor.fitsosports.R.id.name, 3);
        sparseIntArray.put(com.elnenor.fitsosports.R.id.contacts, 4);
        sparseIntArray.put(com.elnenor.fitsosports.R.id.phone, 5);
        sparseIntArray.put(com.elnenor.fitsosports.R.id.country, 6);
        sparseIntArray.put(com.elnenor.fitsosports.R.id.mobile, 7);
        sparseIntArray.put(com.elnenor.fitsosports.R.id.age, 8);
        sparseIntArray.put(com.elnenor.fitsosports.R.id.confirm_layout, 9);
        sparseIntArray.put(com.elnenor.fitsosports.R.id.confirm_button, 10);
        sparseIntArray.put(com.elnenor.fitsosports.R.id.progress, 11);
    }

    public ContactFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ContactFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable-field count, covering the header binding; each slot index here
        // must match the index given to that view in sViewsWithIds, or the casts pick the wrong
        // views.
        super(bindingComponent, root, 1, (ZTextInputField) bindings[8], (ZButton) bindings[10], (FrameLayout) bindings[9], (ZIconFontTextView) bindings[4], (ZTextInputField) bindings[6], (BaseCommonHeaderBinding) bindings[1], (LinearLayout) bindings[2], (ZTextInputField) bindings[7], (ZTextInputField) bindings[3], (LinearLayout) bindings[5], (ZProgressView) bindings[11]);
        mDirtyFlags = -1L;
        // setContainedBinding makes this binding the header's parent so the header's rebinds can
        // be driven from here; it is skipped if the include was not found in the mapped array.
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.elnenor.fitsosports.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The header's pending work runs after the flags are cleared, so both bindings are current
        // when this returns.
        this.headerBinding.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work from the header, so an idle parent with a dirty header still
        // answers true.
        return this.headerBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidates the header in the same step, so a full rebind of the form also redraws the
        // header.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Field id 0 is the header binding, the only observable field this binding registers.
        if (i != 0) {
            return false;
        }
        return onChangeHeaderBinding((BaseCommonHeaderBinding) obj, i2);
    }

    private boolean onChangeHeaderBinding(BaseCommonHeaderBinding baseCommonHeaderBinding, int i) {
        // Property id 0 means the whole header changed; it marks bit 1 and returns true so a
        // rebind is requested. Other ids are ignored.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
