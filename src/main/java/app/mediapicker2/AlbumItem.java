/*
 * Row model for the album list: setItem casts the bound object to AlbumItemCopy, keeps it in
 * album, and calls notifyChange so bound views redraw.
 */
package app.mediapicker2;

import app.media.select.SelectAlbumAdapter;
import app.mediapicker.AlbumItemCopy;
import rvbinding.PositionAwareViewModel;

public class AlbumItem extends PositionAwareViewModel {

    public AlbumItemCopy album;

    public SelectAlbumAdapter.AlbumItemListener listener;

    @Override
    public void setItem(Object item) {
        album = (AlbumItemCopy) item;
        notifyChange();
    }

}
