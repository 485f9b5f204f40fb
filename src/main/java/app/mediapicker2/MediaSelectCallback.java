/*
 * Media item select listener that holds only the SelectMediaViewModel passed in; that view model
 * sets one on its grid adapter during construction.
 */
package app.mediapicker2;

import app.media.select.MediaSelectAdapter;

public class MediaSelectCallback implements MediaSelectAdapter.OnMediaItemSelectListener {
    public final SelectMediaViewModel viewModel;

    public MediaSelectCallback(SelectMediaViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
