/*
 * Drives the album picker list. It observes PhotoGallery, starts a photo load on construction, and
 * on each load notification rebuilds the adapter with one AlbumItemCopy per album. The adapter's
 * listener is an AlbumSelectCallback wrapping this model. onDestroy removes the observer and
 * clears that listener, so the repository and adapter stop reaching this instance.
 */
package app.mediapicker2;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnenor.fitsosports.mediaKit.view.SelectAlbumActivity;
import com.elnenor.uikit.baseClasses.RecyclerViewViewModel;

import app.media.select.SelectAlbumAdapter;
import app.mediapicker.Album;
import app.mediapicker.AlbumItemCopy;
import app.mediapicker.PhotoGallery;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class SelectAlbumViewModel extends RecyclerViewViewModel implements Observer {

    public SelectAlbumActivity.AlbumSelectCallback listener;

    public SelectAlbumViewModel(Context context, SelectAlbumActivity.AlbumSelectCallback listener) {
        this.listener = listener;

        adapter  = new SelectAlbumAdapter();
        adapter.setListener(new AlbumSelectCallback(this));

        // Unlike the preview screen, no picker callback is passed to the repository here.
        mediaRepo = PhotoGallery.getInstance(context, null);
        // The observer is registered before loadPhotos, so a notification sent while loading still
        // reaches update.
        mediaRepo.addObserver(this);
        mediaRepo.loadPhotos(false);
    }

    public SelectAlbumAdapter adapter;

    public PhotoGallery mediaRepo;


    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    public RecyclerView.OnScrollListener createItemDecoration() {
        return null;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return adapter;
    }

    @Override
    public void onDestroy() {
        listener = null;
        mediaRepo.deleteObserver(this);
        adapter.setListener(null);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only Integer arguments act, and codes 1 and 2 both rebuild the full album list; any
        // other code is ignored.
        if (arg != null && arg instanceof Integer) {
            int type = ( Integer) arg;
            switch (type) {
                case 1:
                case 2:
                    // Rows follow the iteration order of albums.values(), and each album is
                    // wrapped in a new AlbumItemCopy.
                    ArrayList items = new ArrayList<>(mediaRepo.albums.size());
                    for (Album album : mediaRepo.albums.values()) {
                        items.add(new AlbumItemCopy(album));
                    }
                    adapter.replaceItems(items);
                    break;
            }
        }
    }
}
