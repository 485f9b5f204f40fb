/*
 * Binds a layout whose only view is a root FrameLayout, stored as boundView through the container
 * constructor. With no variables, rebinding just clears the dirty flag.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.elnenor.fitsosports.R;

public class FrameLayoutBinding extends BaseFrameBinding {

  public FrameLayoutBinding(DataBindingComponent bindingComponent, View root) {
      // With a size of 1 and a null id map, the result holds only the root at index 0.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private FrameLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The trailing 0 selects BaseFrameBinding's container constructor; its value is not read.
      super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , 0
            );
      ((FrameLayout) this.boundView).setTag(null);
      // Links the root view back to this binding through the R.id.dataBinding tag.
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the only flag, so one pending pass is reported until executeBindings clears it.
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
