/*
 * Binds one album row: the album name, a formatted photo count and a cover image loaded from the
 * album's cover URI, and turns a tap on the row into choosing that album. Changes are tracked as
 * bits in mDirtyFlags. setAlbumItem and onFieldChange mark the item bit, invalidateAll marks the
 * full-rebind bit, and executeBindings takes and clears the bits under the lock before it touches
 * any view. A tap goes through PositionClickListener to onItemClick, which records the album on
 * the gallery and finishes the hosting activity.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.media.select.SelectAlbumAdapter;
import app.mediapicker.AlbumItemCopy;
import app.mediapicker.PhotoGallery;
import app.mediapicker2.AlbumItem;
import app.mediapicker2.AlbumSelectCallback;
import ui.clicks.PositionClickListener;

import com.elnenor.commons.imageLoader.FImageLoader;
import com.elnenor.fitsosports.R;
import com.elnenor.uikit.nitro.NitroTextView;
import com.elnenor.uikit.utils.AppResources;

public class AlbumItemBinding extends AlbumItemBindingBase implements PositionClickListener.PositionClickCallback {

    /**
     * Maps the holder view's id to slot 4 of the array from mapBindings; the other four slots hold
     * the root and the three bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. Bit 0x1 means the album item changed and 0x2 means a full rebind,
     * and the constructor's invalidateAll leaves 0x2 as the only bit.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;
    public final View.OnClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.image_view_holder, 4);
    }

    public AlbumItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private AlbumItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (NitroTextView) bindings[2]
            , (NitroTextView) bindings[3]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[4]
            );
        this.titleView.setTag(null);
        this.countView.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Source id 1 is handed back to onItemClick along with the clicked view.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AlbumItem item = albumItem;
        String albumName = null;
        // Either bit triggers the text and image update. Example: after setAlbumItem the snapshot
        // is 0x1, so albumFlags is 1 and the views refresh, but the listener below is not attached
        // again.
        long albumFlags = 0x3L & dirtyFlags;
        String albumCoverUri;
        String countText;

        if (albumFlags != 0L) {
            AlbumItemCopy album;
            if (item != null) {
                album = item.album;
            } else {
                album = null;
            }
            // A null item or a null album leaves name, count and cover URI null, and the views are
            // given those null values.
            if (album != null) {
                albumName = album.name;
                albumCoverUri = album.coverUri;
                countText = AppResources.getFormattedString(R.string.photos_count, album.count);
            } else {
                countText = null;
                albumCoverUri = null;
            }
        } else {
            countText = null;
            albumCoverUri = null;
        }
        if (albumFlags != 0L) {
            this.titleView.setText(albumName);
            this.countView.setText(countText);
            FImageLoader imageLoader = FImageLoader.INSTANCE;
            FImageLoader.loadImage(this.coverImage, albumCoverUri);
        }
        // The listener only needs attaching on a full rebind, because mCallback1 never changes and
        // onItemClick reads the current albumItem when a tap happens.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.mboundView0.setOnClickListener(mCallback1);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Only local field 0, the registered album item, is observed. It marks bit 0x1 only for
     * variableId 0 and reports false for any other field or id.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        AlbumItem item = (AlbumItem) variable;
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
        AlbumItem item = albumItem;
        if (item != null) {
            SelectAlbumAdapter.AlbumItemListener listener = item.listener;
            if (listener != null) {
                // Assumes item.album is set and that the listener is an AlbumSelectCallback; a
                // cast to another type throws.
                String albumName = item.album.name;
                AlbumSelectCallback callback = (AlbumSelectCallback) listener;
                PhotoGallery gallery = callback.viewModel.mediaRepo;
                gallery.selectedAlbum = albumName;
                // The view's context must be an Activity, since the next step casts it and
                // finishes it once the album has been stored.
                gallery.notifyState(4);
                ((android.app.Activity) view.getContext()).finish();
            }
        }
    }

    @Override
    public void setAlbumItem(AlbumItem albumItem) {
        // Registering as local field 0 makes later notifications from this item arrive in
        // onFieldChange. The bit is set before requestRebind so the scheduled pass sees it.
        updateRegistration(0, albumItem);
        this.albumItem = albumItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }
}
