/*
 * Confirms the removal of one photo from the preview list. A positive click drops the adapter row
 * at position, unselects and removes the photo stored under photoKey and refreshes the items. It
 * then checks how many are left: with one, the subtitle of the first item of type 4 is rewritten,
 * and with none, the selection is returned through the listener or the preview activity finishes.
 * A negative click only dismisses.
 */
package com.elnenor.fitsosports.mediaKit.view;

import com.elnenor.fitsosports.mediaKit.model.MediaHeaderData;
import com.elnenor.fitsosports.mediaKit.model.Photo;
import com.elnenor.fitsosports.mediaKit.model.SelectMediaSource;
import com.elnenor.uikit.utils.ZCustomDialog;

import app.media.select.SelectedMediaAdapter;
import rvbinding.TypedItem;
import app.mediapicker2.MediaPreviewViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class PreviewDeleteDialogListener implements ZCustomDialog.ButtonListener {

    public final MediaPreviewActivity.PreviewResultCallbackImpl callback;
    public final int position;
    public final String photoKey;

    /**
     * The key argument is stored as the adapter position, while photoKey is the selection-map key.
     */
    public PreviewDeleteDialogListener(MediaPreviewActivity.PreviewResultCallbackImpl callback, int key, String photoKey) {
        this.callback = callback;
        this.position = key;
        this.photoKey = photoKey;
    }

    @Override
    public void onPositiveClick(ZCustomDialog dialog) {
        dialog.dismiss();
        final MediaPreviewViewModel viewModel = callback.activity.viewModel;
        // The row is removed from the list before notifyItemRemoved, so the adapter's count
        // already matches when it is notified.
        viewModel.adapter.getItems().remove(position);
        viewModel.adapter.notifyItemRemoved(position);

        final LinkedHashMap<String, Photo> selectedPhotos = viewModel.mediaRepo.selectedPhotos;
        if (selectedPhotos != null) {
            final Photo photo = selectedPhotos.remove(photoKey);
            if (photo != null)
                photo.setSelected(false);
        }
        viewModel.refreshItems();

        final int selectedCount = viewModel.mediaRepo.getSelectedCount();
        // With exactly one photo left, the header subtitle changes; the method returns here even
        // when no header item is found.
        if (selectedCount == 1) {
            // update the subtitle of the header item
            final SelectedMediaAdapter adapter = viewModel.adapter;
            final String subtitle = viewModel.mediaRepo.getSubtitle(viewModel.getSource());
            final int size = adapter.getItems().size();
            for (int i = 0; i < size; i++) {
                final TypedItem item = (TypedItem) adapter.getItems().get(i);
                // Only the first item whose type is 4 is updated; it is cast to MediaHeaderData.
                if (item.getType() == 4) {
                    ((MediaHeaderData) item).setPageSubtitle(subtitle);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
            return;
        }

        if (selectedCount == 0) {
            // The review photo row source hands back the now empty list; other sources cast the
            // listener to PreviewResultCallbackImpl to reach the activity and close it.
            if (viewModel.getSource() == SelectMediaSource.WRITE_REVIEW_PHOTO_ROW) {
                final ArrayList<Photo> list = viewModel.mediaRepo.getSelectedPhotos();
                viewModel.listener.onPhotosSelected(list);
            } else {
                ((MediaPreviewActivity.PreviewResultCallbackImpl) viewModel.listener).activity.finish();
            }
        }
    }

    @Override
    public void onNegativeClick(ZCustomDialog dialog) {
        dialog.dismiss();
    }

}
