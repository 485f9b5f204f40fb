/*
 * Shows the selected photos through MediaPreviewViewModel in a data-binding layout.
 * createViewModel merges the intent extras with saved state and gives the view model a callback
 * that returns the selection as the activity result. onActivityResult re-keys an edited photo
 * under its new path for request 1 and merges returned extras for request 3. Back from the review
 * photo row source returns the current selection instead of leaving, and onSaveInstanceState
 * passes state to the media repo.
 */
package com.elnenor.fitsosports.mediaKit.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.mediaKit.model.Photo;
import com.elnenor.fitsosports.mediaKit.model.SelectMediaSource;
import com.elnenor.uikit.baseClasses.ViewModelActivity;
import com.elnenor.uikit.utils.rv.ViewModel;

import app.binding.BaseMediaPreviewBinding;
import app.mediapicker2.MediaPreviewViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MediaPreviewActivity extends ViewModelActivity {

    public MediaPreviewViewModel viewModel;
    public BaseMediaPreviewBinding binding;

    @Override
    public ViewDataBinding initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_media_preview);
        return binding;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The extras read here use the same keys EditPhotoActivity puts in its result.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                final String oldUri = data.getStringExtra("original_path");
                final String newUri = data.getStringExtra("new_path");

                // move the edited photo to its new path in the selection
                final LinkedHashMap<String, Photo> selectedPhotos = viewModel.mediaRepo.selectedPhotos;
                Photo photo = null;
                if (selectedPhotos != null) {
                    // Removing and re-putting moves the entry to the end of the LinkedHashMap
                    // order; for a selection A, B, C where B is edited, the order becomes A, C, B.
                    final Photo editedPhoto = selectedPhotos.remove(oldUri);
                    if (editedPhoto != null) {
                        editedPhoto.setImageUri(newUri);
                        selectedPhotos.put(newUri, editedPhoto);
                        photo = editedPhoto;
                    }
                }
                // Called even when no matching photo was found, in which case it receives null.
                viewModel.onPhotoEdited(photo);
                if (photo != null)
                    photo.notifyChange();

                // Asks the media scanner to index the new file so it appears in the device's media
                // store.
                if (newUri != null)
                    viewModel.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(newUri)));
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK && data != null) {
                final Bundle extras = data.getExtras();
                // Every returned extra is copied into the view model's extras, replacing values
                // with the same key, before the items are rebuilt.
                viewModel.extras.putAll(extras);
                viewModel.refreshItems();
            }
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        boolean handled = false;
        // Only the review photo row source intercepts back: the selection goes to the listener,
        // which sets RESULT_OK and finishes. Other sources use the normal back behaviour.
        if (viewModel.getSource() == SelectMediaSource.WRITE_REVIEW_PHOTO_ROW) {
            final ArrayList<Photo> selectedPhotos = viewModel.mediaRepo.getSelectedPhotos();
            viewModel.listener.onPhotosSelected(selectedPhotos);
            handled = true;
        }

        if (!handled)
            super.onBackPressed();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // What the repo writes here returns through savedInstanceState, which createViewModel
        // merges into the view model's extras.
        viewModel.mediaRepo.saveState(outState);
    }

    @Override
    public ViewModel createViewModel(Bundle savedInstanceState) {
        PreviewResultCallbackImpl callback = new PreviewResultCallbackImpl(this);

        final Intent intent = getIntent();
        final Bundle extras = new Bundle();

        if (intent != null) {
            final Bundle intentExtras = intent.getExtras();
            if (intentExtras != null)
                extras.putAll(intentExtras);
        }

        // Saved state is added after the intent extras, so it replaces any intent value that has
        // the same key.
        if (savedInstanceState != null)
            extras.putAll(savedInstanceState);

        viewModel = new MediaPreviewViewModel(getApplicationContext(), callback, extras);

        final Toolbar toolbar = findViewById(R.id.toolbar);

        // Sets up the toolbar with an empty title, an empty action label and no click listener.
        showTitleActionToolbar(toolbar, "", "", null);

        return viewModel;
    }

    @Override
    public void initViews() {

        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        showSingleTitleToolbar("", true, 0);
    }

    public interface PreviewResultCallback {
        void onPhotosSelected(ArrayList<Photo> selectedPhotos);
    }

    /**
     * Returns the selection under "selected_media_photo_list" with RESULT_OK and finishes the
     * activity. PreviewDeleteDialogListener also reaches the activity through this class.
     */
    public static class PreviewResultCallbackImpl implements PreviewResultCallback {

        public final MediaPreviewActivity activity;

        public PreviewResultCallbackImpl(MediaPreviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPhotosSelected(ArrayList<Photo> selectedPhotos) {
            final Intent intent = new Intent();
            intent.putExtra("selected_media_photo_list", selectedPhotos);
            activity.setResult(RESULT_OK, intent);
            activity.finish();
        }
    }

}
