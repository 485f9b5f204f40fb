/*
 * Binds a LinearLayout holding a toolbar and a RecyclerView to a SelectAlbumViewModel.
 * setViewModel and the view model's notifications set flag 0x1, and construction sets 0x2.
 * executeBindings reruns ViewHelper.setupRecyclerView when either flag is set. The toolbar is
 * found by id but not kept.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.mediapicker2.SelectAlbumViewModel;
import app.ui.common.ViewHelper;

import com.elnenor.fitsosports.R;

public class RecyclerToolbarBinding extends BaseRecyclerBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The toolbar sits at slot 2 of the mapBindings result; slot 0 is the root and slot 1 is the
    // RecyclerView.
    sViewsWithIds.put(R.id.toolbar, 2);
  }

  public RecyclerToolbarBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private RecyclerToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A field count of 1 reserves local field 0 for observing the view model.
      super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
      ((LinearLayout) bindings[0]).setTag(null);
      this.recyclerView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets 0x2 so the first pass sets up the list even when no view model has been given.
        mDirtyFlags = 0x2L;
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
    public void setViewModel(SelectAlbumViewModel ViewModel) {
        // Observes the new view model at local field 0, so its notifications reach onFieldChange
        // case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property id 46 to this binding's listeners before the rebind is scheduled.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // viewModel changed
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The snapshot and clear happen under the lock, so a change during binding sets a new flag
        // and causes another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    SelectAlbumViewModel viewModel = mViewModel;
        // 0x3 covers both flags. For example, 0x1 after setViewModel or 0x2 after invalidateAll
        // each reruns the setup with the current view model, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewHelper.setupRecyclerView(this.recyclerView, viewModel);
        }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
