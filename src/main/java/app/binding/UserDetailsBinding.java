/*
 * Concrete binding for the user details screen, which includes the shared header layout and the
 * profile details layout as nested bindings. The public constructor maps the root's views into a
 * 16-slot array, and the private one types them for the base class and registers both nested
 * bindings as children. The binding has no expressions of its own, so each rebind only clears its
 * flags and drives the two children. Header changes set bit 1, profile changes set bit 2, and bit
 * 4 is the full-rebind bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnenor.fitsosports.newbooking.booking.NitroZSeparator;
import com.elnenor.uikit.atom.ZButton;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.molecules.ZTextInputField;

public class UserDetailsBinding extends BaseUserDetailsBinding {

    /**
     * The root at slot 0 includes the header at slot 1 and the profile details layout at slot 2;
     * mapBindings builds each one's own binding in those slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // 16 slots: the root, two includes and thirteen id-mapped views at slots 3 to 15.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"common_header_layout", "layout_user_details"}, new int[]{1, 2}, new int[]{com.elnenor.fitsosports.R.layout.common_header_layout, com.elnenor.fitsosports.R.layout.layout_user_details});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.elnenor.fitsosports.R.id.separator, 3);
        sparseIntArray.put(com.elnenor.fitsosports.R.id.dob_header, 4);
        sparseIntArray.put(com.elnenor.fitsosports.R.id.dob_edit_layout, 5);
        sparseIntArray.put(com.elnenor.fitsosports.R.id.dob_edit_text, 6);
        sparseIntArray.put(com.elnenor.fitsosports.R.id.gender_header, 7);
        sparseIntArray.put(com.elnenor.fitsosports.R.id.gender_edit_text, 8);
        sparseIntArray.put(com.elnenor.fitsosports.R.id.edit_gender, 9);
        sparseIntArray.put(com.elnenor.fitsosports.R.id.gender_radio_group, 10);
        sparseIntArray.put(com.elnenor.fitsosports.R.id.gender_male, 11);
        sparseIntArray.put(com.elnenor.fitsosports.R.id.gender_female, 12);
        sparseIntArray.put(com.elnenor.fitsosports.R.id.gender_other, 13);
        sparseIntArray.put(com.elnenor.fitsosports.R.id.save_profile, 14);
        sparseIntArray.put(com.elnenor.fitsosports.R.id.save_loader, 15);
    }

    public UserDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private UserDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observable-field count: field 0 is the header and field 1 the profile
        // binding, matching onFieldChange.
        super(bindingComponent, root, 2, (RelativeLayout) bindings[5], (ZTextInputField) bindings[6], (ZTextView) bindings[4], (ZTextView) bindings[9], (ZTextInputField) bindings[8], (RadioButton) bindings[12], (ZTextView) bindings[7], (RadioButton) bindings[11], (RadioButton) bindings[13], (RadioGroup) bindings[10], (BaseCommonHeaderBinding) bindings[1], (BaseProfileBinding) bindings[2], (ProgressBar) bindings[15], (ZButton) bindings[14], (NitroZSeparator) bindings[3]);
        mDirtyFlags = -1L;
        // Each nested binding is made a child only if its include was found, so its rebinds can be
        // driven from this parent.
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.userDetailsBinding != null) {
            setContainedBinding(this.userDetailsBinding);
        }
        root.setTag(com.elnenor.fitsosports.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The children run after the flags are cleared, header first, so both are current when
        // this returns.
        this.headerBinding.executePendingBindings();
        this.userDetailsBinding.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Any dirty child makes this binding report pending work, even when its own flags are
        // zero.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return this.userDetailsBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is this binding's own full-rebind bit; bits 1 and 2 are left for changes reported
            // by the children.
            this.mDirtyFlags = 4L;
        }
        // Both children are invalidated too, so one call refreshes the whole screen.
        this.headerBinding.invalidateAll();
        this.userDetailsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Field 1 is the profile binding and field 0 the header; any other id is ignored.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onChangeUserDetailsBinding((BaseProfileBinding) obj, i2);
        }
        return onChangeHeaderBinding((BaseCommonHeaderBinding) obj, i2);
    }

    private boolean onChangeHeaderBinding(BaseCommonHeaderBinding baseCommonHeaderBinding, int i) {
        // Only property id 0, a change of the whole header binding, marks bit 1 and requests a
        // rebind.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserDetailsBinding(BaseProfileBinding baseProfileBinding, int i) {
        // Property id 0 from the profile binding marks bit 2; other ids return false and request
        // nothing.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
