/*
 * Binds an item layout that embeds one included title-subtitle layout and otherwise holds views
 * with no bound values. The constructor maps the inflated view tree into an eight-slot array,
 * hands the views to the base class, links the included binding as a child and marks everything
 * dirty. Rebinding only clears the local flags and flushes the included binding, and invalidation
 * and pending checks also pass through to it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.imageViews.ZImageView;

public class GenericItemBinding extends GenericItemBindingBase {

    /**
     * One include in the view at binding index 0: the named layout fills slot 2 of the array,
     * whose size of 8 matches the count passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =  new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"item_res_text_generic"},
                new int[] {2}, new int[] {R.layout.item_res_text_generic});
        // Views with ids but no expressions, mapped to their array slots; slots 0 and 2 come from
        // the root view and the include instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_action, 1);
        sViewsWithIds.put(R.id.left_action_image_view, 3);
        sViewsWithIds.put(R.id.location_inner_container, 4);
        sViewsWithIds.put(R.id.location_title, 5);
        sViewsWithIds.put(R.id.location_subtitle, 6);
        sViewsWithIds.put(R.id.location_dashed_underline, 7);
    }

    /**
     * Bit 0x1 is set when the included binding reports field id 0, bit 0x2 by invalidateAll, which
     * the constructor calls to replace the initial -1.
     */
    public long mDirtyFlags = -1L;
    public GenericItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GenericItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TitleSubtitleBindingBase) bindings[2]
            , (View) bindings[1]
            , (ZImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ZImageView) bindings[7]
            , (LinearLayout) bindings[4]
            , (ZTextView) bindings[6]
            , (ZTextView) bindings[5]
        );
        if (includedItemBinding != null) {
            setContainedBinding(includedItemBinding);
        }
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Must come after the super call, because invalidateAll uses includedItemBinding, which
        // that call assigns.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }

        includedItemBinding.executePendingBindings();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts even when this binding's own flags are zero.
        if (includedItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includedItemBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedItem((TitleSubtitleBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedItem(TitleSubtitleBindingBase IncludedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
