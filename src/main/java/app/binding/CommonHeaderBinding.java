/*
 * Concrete binding for the shared header layout, which has no binding expressions of its own. The
 * public constructor maps the root's views by id into an array, and the private one pulls the
 * typed views out of it for the base class. executeBindings only clears the dirty flag;
 * invalidateAll sets it again and schedules a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.atom.ZTextView;

public class CommonHeaderBinding extends BaseCommonHeaderBinding {

    /**
     * Maps view ids to slots in the array built by mapBindings; slot 0 is the root, and slots 1 to
     * 4 hold the back icon, both guidelines and the title.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.backButton, 1);
        sparseIntArray.put(R.id.start_guideline, 2);
        sparseIntArray.put(R.id.end_guideline, 3);
        sparseIntArray.put(R.id.titleHeader, 4);
    }

    public CommonHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the array size: the root plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CommonHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ZIconFontTextView) bindings[1], (Guideline) bindings[3], (Guideline) bindings[2], (ZTextView) bindings[4]);
        // Starts with every bit set; invalidateAll just below replaces it with the single rebind
        // bit.
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root lets DataBindingUtil find this instance again for the same view instead
        // of building a new one.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered (the count passed up is 0), so no field change can
        // mark this binding dirty.
        return false;
    }
}
