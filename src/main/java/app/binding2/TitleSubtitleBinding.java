/*
 * Binds a LinearLayout at slot 0 and two ZTextViews, found by the title and subtitle ids at slots
 * 1 and 2, and passes them to TitleSubtitleBindingBase. No variables are bound: the constructor
 * and invalidateAll set a one-bit dirty flag and request a rebind. executeBindings only clears
 * that flag, and hasPendingBindings reports whether it is still set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.fitsosports.R;

public class TitleSubtitleBinding extends TitleSubtitleBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.elnenor.fitsosports.R.id.subtitle, 2);
    }

    public TitleSubtitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the tagged root plus the two id-mapped text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TitleSubtitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        super(bindingComponent, root, 0, (LinearLayout) mapBindings[0], (ZTextView) mapBindings[2], (ZTextView) mapBindings[1]);
        this.dirtyFlags = -1;
        // Clears the tag of the LinearLayout held by the base, which is the view mapBindings
        // placed at slot 0.
        this.root.setTag(null);
        root.setTag(com.elnenor.fitsosports.R.id.dataBinding, this);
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
