/*
 * Backs the three-column photo grid picker. The constructor sizes the cells from the screen width,
 * restores the selection from the extras into PhotoGallery, and observes it. registerMediaObserver
 * must be called afterwards to load photos and watch the MediaStore. Repository codes 1, 2 and 4
 * rebuild the grid items, and every Integer notification recomputes hasSelection.
 * finishWithSelection and the header click cast listener to
 * SelectMediaActivity.MediaSelectCallbackImpl, so the activity must supply that type.
 */
package app.mediapicker2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.mediaKit.model.Photo;
import com.elnenor.fitsosports.mediaKit.model.SelectMediaSource;
import com.elnenor.fitsosports.mediaKit.view.SelectMediaActivity;
import com.elnenor.uikit.OnViewClickListener;
import com.elnenor.uikit.baseClasses.RecyclerViewViewModel;
import com.elnenor.uikit.utils.AppResources;
import com.elnenor.uikit.utils.ImageLoadScrollListener;
import com.elnenor.uikit.utils.ViewHelper;

import app.media.select.MediaSelectAdapter;
import app.mediapicker.PhotoGallery;
import app.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class SelectMediaViewModel extends RecyclerViewViewModel implements Observer {
    public Context context;

    public SelectMediaActivity.MediaSelectCallback listener;

    public MediaSelectAdapter adapter;

    public PhotoGallery mediaRepo;

    public Bundle extras;

    public  String actionLabel;
    public String headerTitle;

    public boolean hasSelection;

    public int scrollOffset;

    public boolean busy;

    public final boolean showPreview;
    public int selectedCount;
    public View.OnTouchListener touchListener;

    public OnViewClickListener headerClickListener;

    public int columnWidth;

    public SelectMediaViewModel(Context context, SelectMediaActivity.MediaSelectCallback listener, Bundle extras) {
        this.listener = listener;
        this.extras = extras;

        this.context = context;

        // Four side paddings are taken from the screen width and the rest is split into three
        // columns with integer division. For example, 1080px with 16px padding gives (1080 - 64) /
        // 3 = 338.
        columnWidth = (ViewHelper.getScreenWidth() - 4 * AppResources.getDimensionPixelOffset2(R.dimen.nitro_side_padding)) / 3;
        notifyPropertyChanged(6);


        adapter = new MediaSelectAdapter();
        // Cells are square because itemHeight equals the column width.
        adapter.itemHeight = columnWidth;
        adapter.listener = new MediaSelectCallback(this);

        mediaRepo = PhotoGallery.getInstance(context, null);

        // The selection must be restored before observing, so the first notifications already
        // reflect it.
        mediaRepo.restoreState(extras);

        mediaRepo.addObserver(this);


        headerTitle = mediaRepo.getCurrentAlbum();

        notifyPropertyChanged(2);

        showPreview = extras.getBoolean("SHOW_PREVIEW", false);
        // With SHOW_PREVIEW set, the button reads done; otherwise it reads the preview label.
        actionLabel = AppResources.getString2(showPreview ? R.string.done : R.string.selected_media_preview);
        notifyPropertyChanged(1);

        headerClickListener = new OnViewClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the header asks for storage permission through the hosting activity.
                PermissionHelper.requestStoragePermission(((SelectMediaActivity.MediaSelectCallbackImpl) listener).activity, false);
            }
        };

        // Dims the touched view to 0.65 alpha while pressed or moving, and restores full alpha on
        // up or cancel. Returning false leaves the event unconsumed, so the view's own click
        // handling still runs.
        touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        view.setAlpha(0.65f);
                        break;
                    // Restore full opacity when the touch ends or is cancelled.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        view.setAlpha(1f);
                        break;
                }
                return false;
            }
        };

    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new GridLayoutManager(context, 3);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView.OnScrollListener createItemDecoration() {
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Publishes the total vertical scroll offset as property 7 on every scroll event.
                int totalScrolledHeight = recyclerView.computeVerticalScrollOffset();
                scrollOffset = totalScrolledHeight;
                notifyPropertyChanged(7);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        };

        return new ImageLoadScrollListener(false, true, onScrollListener);
    }

    /**
     * Loads first, then listens. With notifyForDescendants true, changes reported on that URI or
     * on any per-item URI beneath it reach the observer.
     */
    public void registerMediaObserver() {
        mediaRepo.loadPhotos(false);
        mediaRepo.context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mediaRepo.contentObserver);
    }

    public final SelectMediaSource getSource() {
        SelectMediaSource source = (SelectMediaSource) extras.getSerializable("source");
        return source != null ? source : SelectMediaSource.PHOTO_UPLOAD;
    }

    public final boolean isProfileOrChatSource() {
        return (getSource() == SelectMediaSource.EDIT_PROFILE || getSource() == SelectMediaSource.CHAT);
    }

    /**
     * CHAT outside preview returns the selected photos' URI strings. WRITE_REVIEW always returns
     * the Photo list itself, and EDIT_PROFILE does so only outside preview. Each of these sets
     * RESULT_OK, finishes the activity and returns true. Any other case returns false and leaves
     * the activity open; for example, EDIT_PROFILE with inPreview true returns false.
     */
    public boolean finishWithSelection(boolean inPreview) {
        SelectMediaSource source = getSource();
        if ((source == SelectMediaSource.CHAT) && !inPreview) {
            ArrayList<Photo> selectedPhotos = mediaRepo.getSelectedPhotos();
            SelectMediaActivity.MediaSelectCallbackImpl callback = (SelectMediaActivity.MediaSelectCallbackImpl) listener;
            Intent intent = new Intent();
            ArrayList<String> imageUris = new ArrayList<>();
            for (Photo photo : selectedPhotos) {
                imageUris.add(photo.getImageUri());
            }
            intent.putExtra("selected_media_photo_list", imageUris);
            callback.activity.setResult(Activity.RESULT_OK, intent);
            callback.activity.finish();
            return true;
        } else if (source == SelectMediaSource.WRITE_REVIEW || (source == SelectMediaSource.EDIT_PROFILE && !inPreview)) {
            ArrayList<Photo> selectedPhotos = mediaRepo.getSelectedPhotos();
            SelectMediaActivity.MediaSelectCallbackImpl callback = (SelectMediaActivity.MediaSelectCallbackImpl) listener;
            Intent intent = new Intent();
            intent.putExtra("selected_media_photo_list", selectedPhotos);
            callback.activity.setResult(Activity.RESULT_OK, intent);
            callback.activity.finish();
            return true;
        }
        return false;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
        notifyPropertyChanged(27);
    }

    /**
     * hasSelection is derived only from the selectedCount field, not from the repository.
     */
    public void updateHasSelection() {
        hasSelection = selectedCount != 0;
        notifyPropertyChanged(29);
    }

    @Override
    public void onDestroy() {
        listener = null;
        mediaRepo.deleteObserver(this);
        adapter.listener = null;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Code 1 fills the grid only when it is still empty, code 2 always rebuilds it, and code 4
        // refreshes the album title before rebuilding. Any Integer argument, including unknown
        // codes, then recomputes hasSelection.
        if (arg != null && arg instanceof Integer) {
            int type = (Integer) arg;
            switch (type) {
                case 1:
                    if (adapter.getItemCount() == 0) {
                        adapter.replaceItems(mediaRepo.buildGridItems());
                    }
                    break;
                case 2:
                    adapter.replaceItems(mediaRepo.buildGridItems());
                    break;
                case 4:
                    headerTitle = mediaRepo.getCurrentAlbum();
                    notifyPropertyChanged(2);
                    adapter.replaceItems(mediaRepo.buildGridItems());
                    break;
            }
            updateHasSelection();
        }
    }
}
