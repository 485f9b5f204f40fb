/*
 * Row model for a photo in the selected-media list. The selected flag is fixed at construction,
 * while setItem swaps in a new Photo (cast from the bound object) and notifies bindings.
 */
package app.mediapicker2;

import app.media.select.SelectedMediaAdapter;
import com.elnenor.fitsosports.mediaKit.model.Photo;
import rvbinding.PositionAwareViewModel;

public class PhotoRowItem extends PositionAwareViewModel {
    public Photo photo;
    public boolean selected;
    public SelectedMediaAdapter.SelectionCallback listener;

    public PhotoRowItem(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setItem(Object item) {
        photo = (Photo) item;
        notifyChange();
    }
}
