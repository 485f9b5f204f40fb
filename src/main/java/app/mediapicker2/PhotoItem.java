/*
 * Grid cell model for one photo: setItem casts the bound object to Photo and calls notifyChange so
 * bindings redraw.
 */
package app.mediapicker2;

import app.media.select.MediaSelectAdapter;
import callbacks.ClickObserver;
import java.lang.ref.WeakReference;
import com.elnenor.fitsosports.mediaKit.model.Photo;
import rvbinding.PositionAwareViewModel;

public class PhotoItem extends PositionAwareViewModel {
    public Photo photo;
    public MediaSelectAdapter.OnMediaItemSelectListener listener;
    /**
     * Held through a WeakReference, so this cell does not by itself keep the click observer
     * reachable.
     */
    public WeakReference<ClickObserver> clickObserverRef;

    @Override
    public void setItem(Object item) {
        photo = (Photo) item;
        notifyChange();
    }
}
