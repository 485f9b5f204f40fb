/*
 * Binds one selected-photo row: the photo's caption, image and height, a caption shown only while
 * the row item is selected, and edit and delete icons. Two objects are observed: the photo as
 * local field 0 (bit 0x1) and the row item as local field 1 (bit 0x2), with bit 0x4 for a full
 * rebind. executeBindings takes and clears these bits, then updates only the views whose inputs
 * changed. Both icons share one callback, onItemClick, which tells them apart by source id and
 * reaches the hosting activity through a chain of listener casts.
 */
package app.binding;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.media.select.MediaItemRef;
import app.media.select.SelectedMediaAdapter;
import app.mediapicker2.PhotoRowItem;
import app.mediapicker2.PreviewCallback;
import ui.clicks.PositionClickListener;

import com.elnenor.commons.imageLoader.FImageLoader;
import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.mediaKit.model.Photo;
import com.elnenor.fitsosports.mediaKit.view.EditPhotoActivity;
import com.elnenor.fitsosports.mediaKit.view.MediaPreviewActivity;
import com.elnenor.fitsosports.mediaKit.view.PreviewDeleteDialogListener;
import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.utils.ZCustomDialog;

public class MediaItemBinding extends MediaItemBindingBase implements PositionClickListener.PositionClickCallback {

    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback3;

    public MediaItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private MediaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ZTextView) bindings[4]
            , (ZTextView) bindings[3]
            , (ZIconFontTextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.captionView.setTag(null);
        this.editView.setTag(null);
        this.deleteIcon.setTag(null);
        this.photoImage.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Source id 2 is the edit icon and 1 is the delete icon; onItemClick switches on these
        // values.
        mCallback4 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PhotoRowItem item = mediaItem;
        String mediaItemPhotoImageUri = null;
        int captionViewVisibility = 0;
        int mediaItemPhotoHeight;
        String mediaItemPhotoCaption;

        // Any of the three bits reloads caption, image and height. Example: a photo-only change
        // gives 0x1, so these refresh, but caption visibility is left as it was.
        if ((dirtyFlags & 0x7L) != 0L) {
            Photo mediaItemPhoto;
            if (item != null) {
                mediaItemPhoto = item.photo;
            } else {
                mediaItemPhoto = null;
            }
            // Called on every pass so that observation follows the row's current photo. A new item
            // moves the registration to its photo, and a null photo drops it.
            updateRegistration(0, mediaItemPhoto);
            if (mediaItemPhoto != null) {
                mediaItemPhotoHeight = mediaItemPhoto.getHeight();
                mediaItemPhotoCaption = mediaItemPhoto.getCaption();
                mediaItemPhotoImageUri = mediaItemPhoto.getImageUri();
            } else {
                // Without a photo the height falls to 0 and the image URI stays null.
                mediaItemPhotoHeight = 0;
                mediaItemPhotoCaption = null;
            }
            // Selection is read from the row item, so only an item change or a full rebind (bits
            // 0x6) recomputes it. The caption stays VISIBLE (0) when the item is selected and
            // becomes GONE otherwise.
            long selectedFlags = dirtyFlags & 0x6L;
            if (selectedFlags != 0L) {
                boolean mediaItemSelected;
                if (item != null) {
                    mediaItemSelected = item.selected;
                } else {
                    mediaItemSelected = false;
                }
                if (selectedFlags != 0L) {
                    dirtyFlags |= mediaItemSelected ? 0x10L : 0x8L;
                }
                if (!mediaItemSelected) {
                    captionViewVisibility = View.GONE;
                }
            }
        } else {
            mediaItemPhotoCaption = null;
            mediaItemPhotoHeight = 0;
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            this.captionView.setText(mediaItemPhotoCaption);
            FImageLoader imageLoader = FImageLoader.INSTANCE;
            FImageLoader.loadImage(this.photoImage, mediaItemPhotoImageUri);
            if (this.photoImage != null) {
                ViewGroup.LayoutParams layoutParams = this.photoImage.getLayoutParams();
                // Layout params are only reassigned when the height differs, which avoids a new
                // layout request for rows whose height is unchanged.
                if (layoutParams != null && layoutParams.height != mediaItemPhotoHeight) {
                    layoutParams.height = mediaItemPhotoHeight;
                    this.photoImage.setLayoutParams(layoutParams);
                }
            }
        }
        // Uses the same 0x6 mask as the computation above, so a photo-only pass never writes the
        // default VISIBLE over a hidden caption.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.captionView.setVisibility(captionViewVisibility);
        }
        // The two click listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.editView.setOnClickListener(mCallback4);
            this.deleteIcon.setOnClickListener(mCallback3);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Local field 1 is the row item and marks 0x2, and local field 0 is the photo and marks 0x1,
     * each only for variableId 0. Any other field or id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            PhotoRowItem item = (PhotoRowItem) variable;
            if (variableId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        Photo photo = (Photo) variable;
        if (variableId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        switch(sourceId) {
            case 2: {
                // edit the photo
                PhotoRowItem item = mediaItem;
                if (item != null) {
                    SelectedMediaAdapter.SelectionCallback listener = item.listener;
                    if (listener != null) {
                        // The chain of casts assumes item.listener is a MediaItemRef, its
                        // adapter's listener is a PreviewCallback and that view model's listener
                        // is a PreviewResultCallbackImpl; a cast to any other type throws.
                        String imageUri = item.photo.getImageUri();
                        SelectedMediaAdapter.OnSelectedItemListener actionListener = ((MediaItemRef) listener).adapter.listener;
                        if (actionListener != null) {
                            MediaPreviewActivity.PreviewResultCallbackImpl callback = (MediaPreviewActivity.PreviewResultCallbackImpl) ((PreviewCallback) actionListener).viewModel.listener;
                            Intent intent = new Intent(callback.activity, EditPhotoActivity.class);
                            intent.putExtra("original_path", imageUri);
                            // The result comes back to that activity under request code 1.
                            callback.activity.startActivityForResult(intent, 1);
                        }
                    }
                }
                break;
            }
            case 1: {
                // ask before deleting the photo
                PhotoRowItem item = mediaItem;
                if (item != null) {
                    // The photo is unselected before any listener check, so even a row without a
                    // listener loses its selection on a delete tap.
                    item.photo.setSelected(false);
                    SelectedMediaAdapter.SelectionCallback listener = item.listener;
                    if (listener != null) {
                        String imageUri = item.photo.getImageUri();
                        MediaItemRef itemRef = (MediaItemRef) listener;
                        if (itemRef.adapter.listener != null) {
                            // The position is read at tap time, so the dialog listener receives
                            // the row's position and image URI as they were when the icon was
                            // pressed.
                            int position = itemRef.holder.getAdapterPosition();
                            MediaPreviewActivity.PreviewResultCallbackImpl callback = (MediaPreviewActivity.PreviewResultCallbackImpl) ((PreviewCallback) itemRef.adapter.listener).viewModel.listener;
                            ZCustomDialog.Builder builder = new ZCustomDialog.Builder(callback.activity);
                            builder.setTitleString(callback.activity.getString(R.string.delete_photo));
                            builder.setMessage(callback.activity.getString(R.string.delete_photo_message));
                            builder.setPositiveText(R.string.action_yes);
                            builder.setNegativeText(R.string.no_action);
                            builder.setListener(new PreviewDeleteDialogListener(callback, position, imageUri));
                            builder.show();
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void setMediaItem(PhotoRowItem mediaItem) {
        // Registers the item as local field 1 so its own notifications reach onFieldChange; its
        // photo is registered separately on the next pass.
        updateRegistration(1, mediaItem);
        this.mediaItem = mediaItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }
}
