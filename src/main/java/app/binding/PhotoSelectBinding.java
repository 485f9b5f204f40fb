/*
 * Binds one cell of the photo picker grid. It loads the photo image, shows a check icon while the
 * photo is selected and installs a click listener that toggles the photo in the gallery's
 * selection. The row item is observed as local field 1 and its photo as local field 0, and
 * onFieldChange also watches one photo property that sets the selection bit. executeBindings takes
 * and clears the dirty bits, then refreshes only the views whose masks overlap them.
 * PhotoSelectClickListener holds the current item and applies the selection rules, including a
 * single-photo mode and a cap of ten.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.media.select.MediaSelectAdapter;
import app.mediapicker.PhotoGallery;
import app.mediapicker2.MediaSelectCallback;
import app.mediapicker2.PhotoItem;
import app.mediapicker2.SelectMediaViewModel;
import callbacks.ClickObserver;

import com.elnenor.commons.imageLoader.FImageLoader;
import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.mediaKit.model.Photo;
import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.utils.AppResources;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class PhotoSelectBinding extends PhotoSelectBindingBase {

    /**
     * Created on the first pass that needs it and then reused; only its value is replaced when the
     * item changes.
     */
    public PhotoSelectClickListener mPhotoClickListener;
    // bits: 0x1 photo, 0x2 photoItem, 0x4 photo selection, 0x8 initial binding
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;

    public PhotoSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private PhotoSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (ZIconFontTextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkIcon.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PhotoItem item = photoItem;
        PhotoSelectClickListener clickListener = null;
        String photoImageUri = null;
        int checkIconVisibility = 0;
        // Every bit enters this branch, and the masks below narrow the work. Example: a
        // selection-only change gives 0x4, so the check icon is updated, but 0x4 shares no bit
        // with 0xb or 0xa, so neither the image nor the listener is touched.
        long photoFlags = dirtyFlags & 0xfL;
        if (photoFlags != 0L) {
            Photo photo;
            if (item != null) {
                photo = item.photo;
            } else {
                photo = null;
            }
            // Re-registered on each pass so observation follows the current item's photo;
            // selection changes on the photo arrive through this registration.
            updateRegistration(0, photo);
            boolean photoSelected;
            if (photo != null) {
                photoSelected = photo.isSelected();
            } else {
                photoSelected = false;
            }
            if (photoFlags != 0L) {
                dirtyFlags |= photoSelected ? 0x20L : 0x10L;
            }
            if (!photoSelected) {
                checkIconVisibility = View.GONE;
            }
            // The URI is only fetched for the photo, item or full-rebind bits, which matches the
            // mask that guards the image load below.
            photoImageUri = (dirtyFlags & 0xbL) != 0L && photo != null ? photo.getImageUri() : null;
            // With a null item clickListener stays null, so the row's listener is removed below
            // instead of staying bound to an earlier item.
            if ((dirtyFlags & 0xaL) != 0L && item != null) {
                clickListener = mPhotoClickListener;
                if (clickListener == null) {
                    clickListener = new PhotoSelectClickListener();
                    mPhotoClickListener = clickListener;
                }
                // The reused listener reads value at click time, so replacing it here moves taps
                // to the new item without creating another listener.
                clickListener.value = item;
            }
        } else {
            clickListener = null;
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            FImageLoader imageLoader = FImageLoader.INSTANCE;
            FImageLoader.loadImage(this.imageView, photoImageUri);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        // The check icon is updated for any bit, so a selection change alone shows or hides it.
        if ((dirtyFlags & 0xfL) != 0L) {
            this.checkIcon.setVisibility(checkIconVisibility);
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
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Local field 1 (item) marks 0x2 only for variableId 0. Local field 0 (photo) marks 0x1 for
     * variableId 0 and 0x4 for variableId 35. Every other combination returns false without
     * marking anything.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            PhotoItem item = (PhotoItem) variable;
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
            }
        } else {
            if (variableId != 35) {
                return changed;
            }
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
        }
        return true;
    }

    @Override
    public void setPhotoItem(PhotoItem photoItem) {
        // Registering as local field 1 routes later notifications from this item to onFieldChange;
        // the item's photo is registered on the next pass.
        updateRegistration(1, photoItem);
        this.photoItem = photoItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    /**
     * Expects value to be set by executeBindings before any click reaches it. A click on an item
     * without a listener does nothing.
     */
    public static class PhotoSelectClickListener implements View.OnClickListener {
        public PhotoItem value;

        @Override
        public void onClick(View view) {
            PhotoItem item = value;
            MediaSelectAdapter.OnMediaItemSelectListener listener = item.listener;
            if (listener != null) {
                Photo photo = item.photo;
                WeakReference observerRef = item.clickObserverRef;
                // The observer is held weakly and is skipped once it has been collected, so it
                // hears of the click only while it still exists.
                if (observerRef != null) {
                    if (observerRef.get() != null) {
                        WeakReference currentRef = item.clickObserverRef;
                        Object observer = currentRef.get();
                        ((ClickObserver) observer).onClicked();
                    }
                }
                MediaSelectCallback callback = (MediaSelectCallback) listener;
                // Tapping a selected photo removes its URI from the map and unselects the removed
                // entry; a null map or a missing key leaves the state as it was.
                if (photo.isSelected()) {
                    PhotoGallery gallery = callback.viewModel.mediaRepo;
                    String imageUri = photo.getImageUri();
                    LinkedHashMap<String, Photo> selectedPhotos = gallery.selectedPhotos;
                    if (selectedPhotos != null) {
                        Photo removed = selectedPhotos.remove(imageUri);
                        if (removed != null) {
                            removed.setSelected(false);
                        }
                    }
                } else if (callback.viewModel.isProfileOrChatSource()) {
                    // only one photo may stay selected
                    PhotoGallery gallery = callback.viewModel.mediaRepo;
                    // A new map is created when none exists; otherwise clearSelection runs before
                    // the put, so either way the map then holds only this photo.
                    if (gallery.selectedPhotos == null) {
                        gallery.selectedPhotos = new LinkedHashMap<>();
                    } else {
                        gallery.clearSelection();
                    }
                    photo.setSelected(true);
                    gallery.selectedPhotos.put(photo.getImageUri(), photo);
                } else if (callback.viewModel.mediaRepo.getSelectedCount() < 10) {
                    // Below the cap of ten the photo is added in tap order, since LinkedHashMap
                    // keeps insertion order, and putting the same URI again replaces that entry
                    // rather than adding another. Example: with 9 selected the tenth is added, and
                    // a tap on an eleventh photo shows the limit toast instead.
                    PhotoGallery gallery = callback.viewModel.mediaRepo;
                    if (gallery.selectedPhotos == null) {
                        gallery.selectedPhotos = new LinkedHashMap<>();
                    }
                    photo.setSelected(true);
                    gallery.selectedPhotos.put(photo.getImageUri(), photo);
                } else {
                    Toast.makeText(callback.viewModel.context, AppResources.getFormattedString(R.string.limit_exceeded, 10), Toast.LENGTH_SHORT).show();
                }
                // This update runs after every branch, including the limit toast, so after any tap
                // the view model's count equals the gallery's selected count.
                SelectMediaViewModel viewModel = callback.viewModel;
                viewModel.selectedCount = viewModel.mediaRepo.getSelectedCount();
                viewModel.notifyPropertyChanged(36);
                callback.viewModel.updateHasSelection();
            }
        }
    }
}
