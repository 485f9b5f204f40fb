/*
 * Album item listener that holds only the SelectAlbumViewModel it was built with; that view model
 * installs one on its adapter when it is constructed.
 */
package app.mediapicker2;

import app.media.select.SelectAlbumAdapter;

public class AlbumSelectCallback implements SelectAlbumAdapter.AlbumItemListener {
    public final SelectAlbumViewModel viewModel;

    public AlbumSelectCallback(SelectAlbumViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
