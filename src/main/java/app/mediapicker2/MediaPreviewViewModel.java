/*
 * Backs the selected-media preview screen. The constructor restores the selection from the launch
 * extras into PhotoGallery, measures any photo that has no size yet, and builds a
 * SelectedMediaAdapter. The adapter's rows are a header, then the selected photos, then a
 * placeholder. Extras must be non-null, because getSource, updateActionLabel and the scroll index
 * all read from them. Repository notifications are ignored, so rows change only through
 * refreshItems or onPhotoEdited, and errors reach the view through the overlayData LiveData.
 */
package app.mediapicker2;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.mediaKit.model.MediaHeaderData;
import com.elnenor.fitsosports.mediaKit.model.Photo;
import com.elnenor.fitsosports.mediaKit.model.SelectMediaSource;
import com.elnenor.fitsosports.mediaKit.view.MediaPreviewActivity;
import com.elnenor.uikit.baseClasses.RecyclerViewViewModel;
import com.elnenor.uikit.nitro.PageHeaderItem;
import com.elnenor.uikit.overlay.NitroOverlayData;
import com.elnenor.uikit.utils.AppResources;

import app.ui.click.ShapeDrawable2;
import holder.FileStreamUtils;
import app.mediapicker.PhotoGallery;
import app.mediapicker.PlaceholderItem;
import app.media.select.SelectedMediaAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Observable;
import java.util.Observer;

public class MediaPreviewViewModel extends RecyclerViewViewModel implements Observer, PhotoGallery.PickerCallback {

    public Context context;

    public SelectedMediaAdapter adapter;

    public PhotoGallery mediaRepo;

    public Bundle extras;

    public MediaPreviewActivity.PreviewResultCallback listener;

    public int scrollPosition;

    public String actionLabel;

    public MutableLiveData<NitroOverlayData> overlayData = new MutableLiveData<>();

    public MediaPreviewViewModel(Context context, MediaPreviewActivity.PreviewResultCallback listener, Bundle extras) {

        this.context = context;
        this.listener = listener;
        this.extras = extras;

        // This screen passes itself as the PickerCallback, while the album and grid view models
        // pass null.
        mediaRepo = PhotoGallery.getInstance(context, this);

        // Restoring before getSelectedPhotos is read means the size check below sees the restored
        // selection.
        mediaRepo.restoreState(extras);

        mediaRepo.addObserver(this);

        updateActionLabel();

        ArrayList<Photo> selection = mediaRepo.getSelectedPhotos();

        if (selection != null) {
            int size = selection.size();
            for (int i = 0; i < size; i++) {
                Photo p = selection.get(i);
                // A width or height of 0 marks a photo that has not been measured; loadPhotoSize
                // fills both in from the image bounds.
                if (p.getHeight() == 0 || p.getWidth() == 0)
                    loadPhotoSize(p);
            }
        }

        adapter = new SelectedMediaAdapter();
        // A missing source defaults to PHOTO_UPLOAD, so multiSelect is also true when no source is
        // given.
        adapter.multiSelect = getSource() == SelectMediaSource.PHOTO_UPLOAD || getSource() == SelectMediaSource.EXTERNAL_PHOTO_SHARE ;

        refreshItems();
        adapter.listener = new PreviewCallback(this);

        // scroll_index counts only photos, so 1 is added to skip the header at row 0. For example,
        // an index of 2 gives scrollPosition 3. A missing key (-1) leaves the position at 0.
        int index = extras.getInt("scroll_index", -1);

        if (index != -1) {
            scrollPosition = index + 1;
        }

    }

    public void refreshItems() {
        // Header first, then the selected photos, then the trailing placeholder row
        ArrayList items = new ArrayList<>();
        PageHeaderItem header = new MediaHeaderData();
        header.setPageTitle(AppResources.getString2(R.string.selected_media_preview));
        header.setPageSubtitle(mediaRepo.getSubtitle(getSource()));
        items.add(header);
        // When the map is null, the list holds only the header and the placeholder.
        LinkedHashMap<String, Photo> selectedPhotos = mediaRepo.selectedPhotos;
        if (selectedPhotos != null) {
            items.addAll(selectedPhotos.values());
        }
        items.add(new PlaceholderItem(mediaRepo));
        adapter.replaceItems(items);
    }

    public void onPhotoEdited(Photo photo) {
        // Refreshes only the edited photo's row instead of rebuilding the whole list.
        adapter.updateItem(photo);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView.OnScrollListener createItemDecoration() {
        // No scroll listener is attached to this list.
        return null;
    }

    public final SelectMediaSource getSource() {
        SelectMediaSource source = (SelectMediaSource) extras.getSerializable("source");
        // An absent "source" extra falls back to PHOTO_UPLOAD.
        return source != null ? source : SelectMediaSource.PHOTO_UPLOAD;

    }

    public void updateActionLabel() {
        SelectMediaSource source = getSource();
        // An external share without a resource id keeps its current label
        if (source != SelectMediaSource.EXTERNAL_PHOTO_SHARE || extras.getInt("res_id", -1) != -1) {
            // PHOTO_UPLOAD, or an external share that carries a res_id, shows the upload_photo
            // string; every other source shows done.
            if (source == SelectMediaSource.PHOTO_UPLOAD || (source == SelectMediaSource.EXTERNAL_PHOTO_SHARE && extras.getInt("res_id", -1) != -1)) {
                if (mediaRepo.getSelectedCount() > 1) {
                    actionLabel = AppResources.getString2(R.string.upload_photo);
                } else {
                    actionLabel = AppResources.getString2(R.string.upload_photo);
                }

            } else {
                actionLabel = AppResources.getString2(R.string.done);
            }
        }

        // Property 5 is notified even when the label was left unchanged.
        notifyPropertyChanged(5);

    }

    /**
     * Decodes only the image bounds and scales the photo to the screen width minus side padding on
     * both edges, keeping the aspect ratio. For example, a 1080px screen with 16px padding gives
     * 1048; a 2000x1500 image then gets ratio 0.524 and height 786. If any exception is thrown, it
     * is swallowed and the sizes stay as they were.
     */
    public final void loadPhotoSize(Photo photo) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Do the bounds decode
        Uri uri = Uri.parse(photo.getImageUri());
        try {
            FileStreamUtils.decodeBounds(context, uri, options);
            float screenWidth = AppResources.getDisplayMetrics().widthPixels - 2 * AppResources.getDimensionPixelOffset2(R.dimen.nitro_side_padding);

            float ratio = screenWidth / options.outWidth;
            photo.setWidth((int) screenWidth);
            // set aspect
            photo.setHeight((int) (options.outHeight * ratio));

        } catch (Exception e1) {
        }
    }

    @Override
    public void onDestroy() {
        // Drops the repo observer registration and the listener references, so the repository and
        // adapter no longer call into this view model.
        listener = null;
        mediaRepo.deleteObserver(this);
        adapter.listener = null;
    }

    @Override
    public void update(Observable o, Object arg) {
    }

    /**
     * Posts an overlay with the empty-cart drawable and the retry text. LiveData.setValue must be
     * called on the main thread.
     */
    public void showErrorOverlay() {
        NitroOverlayData overlayData = new NitroOverlayData();
        overlayData.setHeight(1);
        overlayData.setOverlayType(1);
        ShapeDrawable2 shape = new ShapeDrawable2();

        shape.setDrawableRes(R.drawable.empty_cart_vector);
        shape.setText(AppResources.getString2(R.string.error_try_again));

        overlayData.setData(shape);

        this.overlayData.setValue(overlayData);
    }
}
