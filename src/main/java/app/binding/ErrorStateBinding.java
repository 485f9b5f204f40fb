/*
 * Binds an error-state layout with an image, a title, a subtitle, and retry and change buttons. It
 * has no data variables, so its work is mapping views at construction and clearing the dirty flag
 * on rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elnenor.fitsosports.R;

public class ErrorStateBinding extends BaseErrorStateBinding {
  /**
   * Slot numbers index the mapBindings result. For example, btn_change lands at 5 and is passed
   * first as btnChange, and btn_retry at 4 goes second.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_fail, 1);
    sViewsWithIds.put(R.id.tv_fail_title, 2);
    sViewsWithIds.put(R.id.tv_fail_subtitle, 3);
    sViewsWithIds.put(R.id.btn_retry, 4);
    sViewsWithIds.put(R.id.btn_change, 5);
  }

  public ErrorStateBinding(DataBindingComponent bindingComponent, View root) {
      // An array of 6 covers the root at slot 0 plus the five mapped ids.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ErrorStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (com.elnenor.uikit.atom.ZButton) bindings[5]
            , (com.elnenor.uikit.atom.ZButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.elnenor.uikit.atom.ZTextView) bindings[3]
            , (com.elnenor.uikit.atom.ZTextView) bindings[2]
            );
      ((ConstraintLayout) bindings[0]).setTag(null);
      // Registers this binding on the root view under R.id.dataBinding so the view leads back to
      // it.
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // There is only one flag. After construction, hasPendingBindings returns true until
        // executeBindings clears it.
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
    // No local fields are registered, so any change notification is ignored.
    switch (localFieldId) {
      default:
        return false;
    }
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
