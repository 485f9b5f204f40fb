/*
 * Binds a profile layout of name, email, phone, picture and edit-picture views inside a
 * RelativeLayout. It observes no data, so after the views are mapped at construction, each rebind
 * only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.elnenor.fitsosports.R;

public class ProfileBinding extends BaseProfileBinding {
  /**
   * Ids map to slots in the mapBindings result, and slot 0 is the root RelativeLayout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_name, 1);
    sViewsWithIds.put(R.id.user_email, 2);
    sViewsWithIds.put(R.id.user_phone_number, 3);
    sViewsWithIds.put(R.id.user_image_layout, 4);
    sViewsWithIds.put(R.id.user_image, 5);
    sViewsWithIds.put(R.id.edit_picture, 6);
  }

  public ProfileBinding(DataBindingComponent bindingComponent, View root) {
      // Seven slots hold the root plus the six mapped views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the base constructor's order, not slot order: edit_picture from slot 6
      // comes first, then user_email from 2, user_image from 5, user_image_layout from 4,
      // user_name from 1 and user_phone_number from 3.
      super(bindingComponent, root, 0
            , (com.elnenor.uikit.atom.ZIconFontTextView) bindings[6]
            , (com.elnenor.uikit.atom.ZTextView) bindings[2]
            , (com.elnenor.uikit.atom.ZCircularImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.elnenor.uikit.atom.ZTextView) bindings[1]
            , (com.elnenor.uikit.atom.ZTextView) bindings[3]
            );
      ((RelativeLayout) bindings[0]).setTag(null);
      // Links the root view back to this binding through the R.id.dataBinding tag.
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The one flag keeps hasPendingBindings true until executeBindings clears it.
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
    // Field count 0 means nothing is registered, so change reports never mark this binding dirty.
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
