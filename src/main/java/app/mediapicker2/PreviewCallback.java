/*
 * Selected-item listener holding only the MediaPreviewViewModel; that view model assigns one to
 * its adapter right after the first refreshItems.
 */
package app.mediapicker2;

import app.media.select.SelectedMediaAdapter;

public class PreviewCallback implements SelectedMediaAdapter.OnSelectedItemListener {

    public final MediaPreviewViewModel viewModel;

    public PreviewCallback(MediaPreviewViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
