/*
 * Concrete binding for the section header. The static table maps six view ids to slots 1 through 6
 * of a seven-slot array. ViewDataBinding.mapBindings fills that array from the inflated view, with
 * the root LinearLayout in slot 0. The private constructor casts each slot into the superclass
 * constructor. With no variables declared, a binding pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnenor.uikit.NitroZSeparator;
import com.elnenor.uikit.atom.ZButton;
import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.atom.ZTextView;

public class SectionHeaderBindingImpl extends SectionHeaderBinding {

    /**
     * Any nonzero value means a rebind is pending. The constructor's call to invalidateAll turns
     * the initial -1 into 1.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray VIEW_ID_INDEX;

    static  {
        VIEW_ID_INDEX = new SparseIntArray();

        VIEW_ID_INDEX.put(com.elnenor.fitsosports.R.id.header_separator, 1);
        VIEW_ID_INDEX.put(com.elnenor.fitsosports.R.id.image, 2);
        VIEW_ID_INDEX.put(com.elnenor.fitsosports.R.id.section_title, 3);
        VIEW_ID_INDEX.put(com.elnenor.fitsosports.R.id.header_action, 4);
        VIEW_ID_INDEX.put(com.elnenor.fitsosports.R.id.section_subtitle, 5);
        VIEW_ID_INDEX.put(com.elnenor.fitsosports.R.id.section_subtitle_separator, 6);
    }

    public SectionHeaderBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array has seven slots: the root at index 0 plus the six indexed ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, VIEW_ID_INDEX));
    }

    // The views are looked up once and passed on to the superclass constructor.
    private SectionHeaderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The order follows VIEW_ID_INDEX: 4 is the button, 1 the header separator, 2 the image, 0
        // the root, 5 the subtitle, 6 its separator and 3 the title.
        super(bindingComponent, view, 0, (ZButton)bindings[4], (NitroZSeparator)bindings[1], (ZIconFontTextView)bindings[2], (LinearLayout)bindings[0], (ZTextView)bindings[5], (NitroZSeparator)bindings[6], (ZTextView)bindings[3]);
        // Clears the root LinearLayout's tag before this binding is set as the view's dataBinding
        // tag.
        this.root.setTag((Object)null);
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
