/*
 * Binds a media preview screen to MediaPreviewViewModel. The button shows actionLabel and calls
 * onItemClick, the overlay shows the current value of the overlayData LiveData, and the
 * RecyclerView is set up and scrolled from the view model. setViewModel and field-change callbacks
 * set bits in mDirtyFlags. executeBindings takes a snapshot of those bits and refreshes only the
 * views whose inputs changed. On click, the selected photos are handed to the view model's
 * listener, with the path chosen by the media source.
 */
package app.binding;

import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.mediapicker2.MediaPreviewViewModel;
import app.ui.common.ScrollToPositionTask;
import app.ui.common.ViewHelper;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.mediaKit.model.Photo;
import com.elnenor.fitsosports.mediaKit.model.SelectMediaSource;
import com.elnenor.fitsosports.mediaKit.view.MediaPreviewActivity;
import com.elnenor.uikit.overlay.NitroOverlayData;

import java.util.ArrayList;

import ui.clicks.PositionClickListener;

public class MediaPreviewBinding extends BaseMediaPreviewBinding implements PositionClickListener.PositionClickCallback {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the toolbar is found by id, at slot 4. The other slots are cast below as the root at 0,
    // the recycler at 1, the button at 2 and the overlay at 3.
    sViewsWithIds.put(R.id.toolbar, 4);
  }
  // listeners
  public final View.OnClickListener mCallback4;

  public MediaPreviewBinding(DataBindingComponent bindingComponent, View root) {
      // Five slots hold the root plus four views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private MediaPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 2 reserves slot 0 for the overlayData LiveData and slot 1 for the
      // view model.
      super(bindingComponent, root, 2
            , (com.elnenor.uikit.atom.ZButton) bindings[2]
            , (com.elnenor.uikit.overlay.NitroOverlay) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
      this.button.setTag(null);
      ((FrameLayout) bindings[0]).setTag(null);
      this.overlay.setTag(null);
      this.recyclerView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // listeners
      mCallback4 = new PositionClickListener(this, 1);
      // Runs after mCallback4 is assigned, so the rebind it requests finds the listener ready.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is set only here and is part of every mask in executeBindings, so a full rebind
        // refreshes every view and sets the click listener.
        mDirtyFlags = 0x8L;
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
    public void setViewModel(MediaPreviewViewModel ViewModel) {
        // Observes the new view model at local field 1, so its notifications arrive in
        // onFieldChange as case 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces property id 46 to this binding's listeners before scheduling the rebind.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case turns a notification into a flag. overlayData with fieldId 0 sets 0x1. The view
    // model with fieldId 0 sets 0x2, and with fieldId 5 sets 0x4. Any other pair returns false and
    // requests nothing.
    switch (localFieldId) {
        case 0 :
            // viewModel.overlayData changed
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        case 1 :
            // viewModel changed
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            else if (fieldId == 5) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
    // The flags are copied and cleared in one locked step, so a change that arrives during binding
    // sets fresh bits for another pass and is not lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read once. If it is null, the label and overlay value stay null and the scroll position
    // stays 0.
    MediaPreviewViewModel viewModel = mViewModel;
    java.lang.String viewModelActionLabel = null;
    com.elnenor.uikit.overlay.NitroOverlayData viewModelOverlayDataGetValue = null;
    int viewModelScrollPosition = 0;
    LiveData<?> viewModelOverlayData = null;

        // 0xf covers all four flags, so nothing is read when no flag is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xe is 0x2, 0x4 and 0x8, so the label is reread when the view model, its
            // actionLabel, or everything changed.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.actionLabel
                        viewModelActionLabel = viewModel.actionLabel;
                    }
            }
            // 0xb is 0x1, 0x2 and 0x8. For example, if only 0x4 is set, 0xb & 0x4 is 0 and the
            // overlay is left alone.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.overlayData
                        viewModelOverlayData = viewModel.overlayData;
                    }
                mInLiveDataRegisterObserver = true;
                try {
                    // Points the observer at local field 0 to the current LiveData, or to null
                    // when there is no view model. The finally block resets
                    // mInLiveDataRegisterObserver even if registration throws.
                    updateLiveDataRegistration(0, viewModelOverlayData);
                } finally {
                    mInLiveDataRegisterObserver = false;
                }


                if (viewModelOverlayData != null) {
                    // read viewModel.overlayData.getValue()
                    viewModelOverlayDataGetValue = (NitroOverlayData) viewModelOverlayData.getValue();
                }
            }
            // 0xa is 0x2 and 0x8, so the scroll position is read only for a new view model or a
            // full rebind, not on label or overlay changes.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollPosition
                        viewModelScrollPosition = viewModel.scrollPosition;
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.button.setText(viewModelActionLabel);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // mCallback4 never changes, so setting it once per full rebind is enough.
            this.button.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.overlay.setItem(viewModelOverlayDataGetValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // setupRecyclerView receives the view model even when it is null.
            ViewHelper.setupRecyclerView(this.recyclerView, viewModel);
            // Position 0 is skipped. For example, position 3 queues a ScrollToPositionTask with
            // post rather than scrolling inline.
            if ((viewModelScrollPosition) > (0)) {
                this.recyclerView.post(new ScrollToPositionTask(this.recyclerView, viewModelScrollPosition));
            }
        }
  }
  // callback impls
  @Override
  public final void onItemClick(int position, View view) {
    // localize variables for thread safety
    MediaPreviewViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // A null view model makes the click do nothing; otherwise the branch depends on getSource().
    if (viewModelJavaLangObjectNull) {
            SelectMediaSource source = viewModel.getSource();
            SelectMediaSource externalShare = SelectMediaSource.EXTERNAL_PHOTO_SHARE;
            if (source == externalShare && viewModel.extras.getInt("res_id", -1) == -1) {
                // Fails with a NullPointerException.
                throw null;
            }
            if (source == SelectMediaSource.PHOTO_UPLOAD
                    || source == externalShare && viewModel.extras.getInt("res_id", -1) != -1) {
                Log.d("Communicator", "uploadMediaForRestaurant");
                viewModel.extras.getString("res_name");
                viewModel.extras.getInt("res_id", -1);
                viewModel.mediaRepo.getSelectedPhotos();
                // Fails with a NullPointerException.
                throw null;
            }
            // Both remaining branches pass the selected photos to viewModel.listener; only the log
            // message differs.
            if (source == SelectMediaSource.WRITE_REVIEW_PHOTO_ROW) {
                Log.d("Communicator", "finishWithPhotosResult");
                ArrayList<Photo> photos = viewModel.mediaRepo.getSelectedPhotos();
                viewModel.listener.onPhotosSelected(photos);
            } else {
                Log.d("Communicator", "finishWithResult");
                viewModel.listener.onPhotosSelected(viewModel.mediaRepo.getSelectedPhotos());
            }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.overlayData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.actionLabel
        flag 3 (0x8L): null
    flag mapping end*/
}
