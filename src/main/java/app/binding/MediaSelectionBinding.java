/*
 * Binds the media selection screen to a SelectMediaViewModel registered as observable field 0;
 * each property change it reports sets one bit in mDirtyFlags through onChangeViewModel.
 * executeBindings snapshots and clears those bits, reads only the view-model values whose bits are
 * set, and pushes them to the title, action button, selection count text, frame sizes, overlay
 * offset and empty-state view. The class is also the PositionClickCallback for the action button,
 * so onItemClick either finishes the selection or opens a media preview activity, depending on
 * view-model state.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.clicks.PositionClickListener;
import app.ui.common.ViewHelper;
import app.ui.click.NoContentClickListener;
import app.mediapicker2.SelectMediaViewModel;
import com.elnenor.fitsosports.mediaKit.model.SelectMediaSource;
import com.elnenor.fitsosports.mediaKit.view.CameraPreview;
import com.elnenor.fitsosports.mediaKit.view.MediaPreviewActivity;
import com.elnenor.fitsosports.mediaKit.view.SelectAlbumActivity;
import com.elnenor.fitsosports.mediaKit.view.SelectMediaActivity;
import com.elnenor.uikit.OnViewClickListener;
import com.elnenor.uikit.atom.ZButton;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.emptyStates.NoContentView;
import com.elnenor.uikit.utils.AppResources;
import com.elnenor.uikit.utils.ViewOutlineUtils;

public class MediaSelectionBinding extends BaseCameraBinding implements PositionClickListener.PositionClickCallback {
    /**
     * Click handler for the album area; one instance is created lazily and reused across rebinds,
     * with its viewModel refreshed each time. A click starts SelectAlbumActivity from the clicked
     * view's context.
     */
    public static class AlbumClickListener implements View.OnClickListener {
        public SelectMediaViewModel viewModel;

        @Override
        public void onClick(View view) {
            Context context = view.getContext();
            context.startActivity(new Intent(context, SelectAlbumActivity.class));
        }
    }

    /**
     * Only the toolbar is mapped by id, into slot 11; the other slots of the 12-slot array are
     * filled from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Cached AlbumClickListener, created on the first rebind that has a view model and reused
     * afterwards.
     */
    public AlbumClickListener albumClickListener;
    public final LinearLayout actionContainer;
    /**
     * Attached to the action button on a full rebind; clicks reach onItemClick through the
     * PositionClickCallback interface.
     */
    public final View.OnClickListener buttonClickListener;
    public long mDirtyFlags;
    /**
     * Frame sized to the column width and shifted vertically by the negated scroll offset.
     */
    public final FrameLayout overlayFrame;
    /**
     * Shown only while the view model reports busy.
     */
    public final LinearLayout titleContainer;
    public final FrameLayout albumFrame;
    /**
     * Shows the selection count text built in executeBindings.
     */
    public final ZTextView mboundView4;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.elnenor.fitsosports.R.id.toolbar, 11);
    }

    public MediaSelectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private MediaSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable-field count for the view model; the slot indices here and in the
        // assignments below must match the layout's binding tags and sViewsWithIds.
        super(bindingComponent, root, 1, (ZTextView) bindings[3], (ZButton) bindings[9],
                (CameraPreview) bindings[6], (NoContentView) bindings[10], (RecyclerView) bindings[8],
                (Toolbar) bindings[11]);
        mDirtyFlags = -1L;
        title.setTag(null);
        button.setTag(null);
        cameraPreview.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        titleContainer = (LinearLayout) bindings[1];
        titleContainer.setTag(null);
        actionContainer = (LinearLayout) bindings[2];
        actionContainer.setTag(null);
        mboundView4 = (ZTextView) bindings[4];
        mboundView4.setTag(null);
        overlayFrame = (FrameLayout) bindings[5];
        overlayFrame.setTag(null);
        albumFrame = (FrameLayout) bindings[7];
        albumFrame.setTag(null);
        noContentView.setTag(null);
        recyclerView.setTag(null);
        root.setTag(com.elnenor.fitsosports.R.id.dataBinding, this);
        // Created before invalidateAll, so the first rebind, which has bit 256 set, can attach it
        // to the button.
        buttonClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long j;
        // The flags are read and cleared under the lock, so a property change that arrives during
        // this pass sets a fresh bit and is picked up by the next one.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once so every value in this pass comes from the same view model.
        SelectMediaViewModel viewModel = this.mViewModel;
        String str4 = null;
        AlbumClickListener albumClickListener;
        String str;
        int buttonVisibility;
        int columnWidth;
        int titleVisibility;
        String str2;
        OnViewClickListener onClickListener;
        View.OnTouchListener onTouchListener;
        int translation;
        int noContentVisibility;

        // Each dirty bit stands for one view-model property; bit 8 means a full rebind.
        if ((j & 511) != 0) {
            // 511 covers bits 1 through 256, so any dirty bit enters this block. 257 = 256 + 1:
            // listeners are re-read only on a full rebind or a view-model swap; with no view model
            // they are all null, which detaches them below.
            if ((j & 257) != 0 && viewModel != null) {
                onTouchListener = viewModel.touchListener;
                onClickListener = viewModel.headerClickListener;
                albumClickListener = this.albumClickListener;
                if (albumClickListener == null) {
                    albumClickListener = new AlbumClickListener();
                    this.albumClickListener = albumClickListener;
                }
                albumClickListener.viewModel = viewModel;
            } else {
                onTouchListener = null;
                onClickListener = null;
                albumClickListener = null;
            }
            if ((j & 273) != 0 && viewModel != null) {
                // The overlay moves up as the list scrolls: a scrollOffset of 120 gives a
                // translationY of -120. Mask 273 is bit 16 plus bits 256 and 1.
                translation = -viewModel.scrollOffset;
            } else {
                translation = 0;
            }
            // Mask 261 (bit 4) drives the title text; a null view model leaves it null.
            str = (j & 261) != 0 && viewModel != null ? viewModel.headerTitle : null;
            if ((j & 265) != 0 && viewModel != null) {
                // Zero selected gives null text; one uses the single-photo string; any other
                // count, say 5, is formatted into the plural string.
                int selectedCount = viewModel.selectedCount;
                if (selectedCount != 0) {
                    if (selectedCount == 1) {
                        str2 = AppResources.getString(com.elnenor.fitsosports.R.string.one_photo_selected);
                    } else {
                        str2 = AppResources.getFormattedString(com.elnenor.fitsosports.R.string.multiple_photos_selected,
                                selectedCount);
                    }
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            // 385 = 256 + 128 + 1. The button is VISIBLE only while hasSelection is true,
            // otherwise GONE.
            long selectionFlags = j & 385;
            if (selectionFlags != 0) {
                boolean hasSelection;
                if (viewModel != null) {
                    hasSelection = viewModel.hasSelection;
                } else {
                    hasSelection = false;
                }
                if (selectionFlags != 0) {
                    j |= hasSelection ? 1024L : 512L;
                }
                buttonVisibility = hasSelection ? View.VISIBLE : View.GONE;
            } else {
                buttonVisibility = 0;
            }
            // Mask 289 (bit 32) carries columnWidth, applied below as a square size to the camera
            // preview and both frames.
            if ((j & 289) != 0 && viewModel != null) {
                columnWidth = viewModel.columnWidth;
            } else {
                columnWidth = 0;
            }
            // Mask 321 (bit 64) carries the action label; str4 stays null otherwise.
            if ((j & 321) != 0 && viewModel != null) {
                str4 = viewModel.actionLabel;
            }
            // Mask 259 (bit 2) carries busy: while busy the title container shows and the
            // empty-state view hides, and the reverse holds when not busy or when there is no view
            // model.
            long busyFlags = j & 259;
            if (busyFlags != 0) {
                boolean busy;
                if (viewModel != null) {
                    busy = viewModel.busy;
                } else {
                    busy = false;
                }
                if (busyFlags != 0) {
                    if (busy) {
                        j = j | 4096L | 16384L;
                    } else {
                        j = j | 2048L | 8192L;
                    }
                }
                titleVisibility = busy ? View.VISIBLE : View.GONE;
                noContentVisibility = busy ? View.GONE : View.VISIBLE;
            } else {
                titleVisibility = 0;
                noContentVisibility = 0;
            }
        } else {
            // Nothing is dirty, and each apply step below is guarded by a mask within 511, so none
            // of these defaults reach a view.
            str4 = null;
            onTouchListener = null;
            onClickListener = null;
            albumClickListener = null;
            str = null;
            str2 = null;
            noContentVisibility = 0;
            buttonVisibility = 0;
            columnWidth = 0;
            titleVisibility = 0;
            translation = 0;
        }
        if ((j & 261) != 0) {
            title.setText(str);
        }
        // The button listener only needs attaching on a full rebind, since buttonClickListener is
        // final and never changes.
        if ((j & 256) != 0) {
            button.setOnClickListener(buttonClickListener);
        }
        if ((j & 321) != 0) {
            button.setText(str4);
        }
        if ((j & 385) != 0) {
            button.setVisibility(buttonVisibility);
        }
        if ((j & 289) != 0) {
            ViewHelper.setSquareSize(cameraPreview, columnWidth);
            ViewHelper.setSquareSize(overlayFrame, columnWidth);
            ViewHelper.setSquareSize(albumFrame, columnWidth);
        }
        if ((j & 259) != 0) {
            titleContainer.setVisibility(titleVisibility);
            noContentView.setVisibility(noContentVisibility);
        }
        if ((j & 257) != 0) {
            // On a full rebind or view-model swap this rewires the album click and touch handling,
            // then sets up the empty-state extra button.
            actionContainer.setOnClickListener(albumClickListener);
            ViewOutlineUtils.INSTANCE.setTouchListener(actionContainer, onTouchListener);
            NoContentView noContentView = this.noContentView;
            String string = noContentView.getResources().getString(com.elnenor.fitsosports.R.string.grant_permission);
            // The extra button is looked up by id once and stored on the NoContentView; later
            // rebinds reuse it.
            if (noContentView.getExtraButton() == null) {
                noContentView.setExtraButton((ZButton) noContentView.findViewById(com.elnenor.fitsosports.R.id.custom_button));
            }
            Button button2 = noContentView.getExtraButton();
            button2.setText(string);
            Button button3 = noContentView.getExtraButton();
            button3.setVisibility(View.VISIBLE);
            Button button4 = noContentView.getExtraButton();
            // The grant-permission button forwards clicks to the view model's header click
            // listener, which is null when there is no view model.
            button4.setOnClickListener(new NoContentClickListener(onClickListener, 0));
            // The recycler is set up with the current view model, which may be null.
            ViewHelper.setupRecyclerView(recyclerView, viewModel);
        }
        if ((j & 265) != 0) {
            mboundView4.setText(str2);
        }
        if ((j & 273) != 0) {
            // setTranslationY exists only from HONEYCOMB on, so older platforms keep the overlay
            // in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                overlayFrame.setTranslationY(translation);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = false;
            if (this.mDirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is the full-rebind bit; every apply mask includes it, so each view is refreshed
            // on the next pass.
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Field 0 is the view model, the only observable field registered.
        if (i != 0) {
            return false;
        }
        return onChangeViewModel((SelectMediaViewModel) obj, i2);
    }

    // Maps a changed view-model property id to its dirty-flag bit.
    private boolean onChangeViewModel(SelectMediaViewModel obj, int i) {
        // Id 0 marks the whole view model as changed (bit 1), which every apply mask includes. Ids
        // 27, 2, 36, 7, 6, 1 and 29 set bits 2 to 128 in turn, each tied to one group of views in
        // executeBindings; for example id 29 sets bit 128, and only the button visibility under
        // mask 385 is redone.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (i == 27) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        if (i == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        if (i == 36) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        if (i == 7) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        if (i == 6) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        if (i == 1) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        // Any other property id returns false, so no rebind is requested.
        if (i != 29) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    @Override
    public final void onItemClick(int position, View view) {
        SelectMediaViewModel viewModel = this.mViewModel;
        // Without a view model the click is dropped.
        if ((viewModel != null ? 1 : 0) == 0) {
            return;
        }
        // In preview mode a click ends selection through finishWithSelection(false) instead of
        // opening a preview.
        if (viewModel.showPreview) {
            viewModel.finishWithSelection(false);
            return;
        }
        // Without a listener there is no activity to start the preview from.
        if (viewModel.listener == null) {
            return;
        }
        Bundle bundle2 = new Bundle();
        SelectMediaSource source = viewModel.getSource();
        bundle2.putSerializable("source", source);
        // Non-upload sources open the preview with request code 3; the listener must be a
        // SelectMediaActivity.MediaSelectCallbackImpl, since it is cast to reach its activity.
        if (source != SelectMediaSource.PHOTO_UPLOAD) {
            SelectMediaActivity.MediaSelectCallbackImpl callbackImpl = (SelectMediaActivity.MediaSelectCallbackImpl) viewModel.listener;
            Intent intent = new Intent(callbackImpl.activity, MediaPreviewActivity.class);
            intent.putExtras(bundle2);
            callbackImpl.activity.startActivityForResult(intent, 3);
            return;
        }
        // Photo uploads also carry res_name and res_id copied from the view model's extras, and
        // they use request code 2 instead of 3.
        bundle2.putString("res_name", viewModel.extras.getString("res_name"));
        bundle2.putInt("res_id", viewModel.extras.getInt("res_id"));
        SelectMediaActivity.MediaSelectCallbackImpl callbackImpl = (SelectMediaActivity.MediaSelectCallbackImpl) viewModel.listener;
        Intent intent = new Intent(callbackImpl.activity, MediaPreviewActivity.class);
        intent.putExtras(bundle2);
        callbackImpl.activity.startActivityForResult(intent, 2);
    }

    @Override
    public void setViewModel(SelectMediaViewModel viewModel) {
        // Registers the new view model as observable field 0, which stops listening to any
        // previous one, before storing it.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 is in every apply mask, so swapping the view model refreshes every bound view.
            this.mDirtyFlags = 1L | this.mDirtyFlags;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }
}
