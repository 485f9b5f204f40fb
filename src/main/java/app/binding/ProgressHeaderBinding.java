/*
 * Connects the progress header layout's back arrow, title, tag and progress bar to fields by id,
 * with the root layout in slot 0 of the mapped array. The layout has no variables, so a binding
 * pass only clears mDirtyFlags and onFieldChange always reports no change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.atom.ZProgressBar;
import com.elnenor.uikit.atom.ZTag;
import com.elnenor.uikit.atom.ZTextView;

public class ProgressHeaderBinding extends ProgressHeaderBindingBase {

    /**
     * Slot indexes here must agree with the casts in the private constructor. Slots 1 to 4 in this
     * map plus the root in slot 0 make up the five slots requested from mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.back_arrow, 1);
        sViewsWithIds.put(R.id.z_title, 2);
        sViewsWithIds.put(R.id.tag, 3);
        sViewsWithIds.put(R.id.z_progressbar, 4);
    }

    public ProgressHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ProgressHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in back arrow, tag, progress bar, title order, so the
        // slots are passed as 1, 3, 4, 2 rather than in sequence.
        super(bindingComponent, root, 0
            , (ZIconFontTextView) bindings[1]
            , (ZTag) bindings[3]
            , (ZProgressBar) bindings[4]
            , (ZTextView) bindings[2]
            );
        ((RelativeLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Marks one pending bit, so the first pass runs once and hasPendingBindings then reports
        // false.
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
