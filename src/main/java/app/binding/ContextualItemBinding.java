/*
 * Binds a layout holding a text item and a separator, with no data variables. Construction maps
 * the views and tags the root with this binding, and each rebind only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.elnenor.fitsosports.R;

public class ContextualItemBinding extends BaseContextualItemBinding {
  /**
   * Maps view ids to slots in the array that mapBindings returns. Slot 0 is the root, cast to
   * LinearLayout below.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contextual_item, 1);
    sViewsWithIds.put(R.id.contextual_item_separator, 2);
  }

  public ContextualItemBinding(DataBindingComponent bindingComponent, View root) {
      // An array size of 3 leaves room for the root at index 0 and the two ids mapped to 1 and 2.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ContextualItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (com.elnenor.uikit.atom.ZTextView) bindings[1]
            , (com.elnenor.uikit.atom.ZSeparator) bindings[2]
            );
      ((LinearLayout) bindings[0]).setTag(null);
      // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
      // the view.
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single flag this binding has, replacing the all-ones start value, so
        // hasPendingBindings reports true until executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, nothing is observed, so every change report returns false and
    // no rebind follows.
    switch (localFieldId) {
      default:
        return false;
    }
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole pass, because no view takes data from a variable.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
