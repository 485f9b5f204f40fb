/*
 * Loads device images from MediaStore into named albums, tracks the user's selected photos, and
 * reports load progress to Observable observers. loadPhotos fills albumPhotoMap and albums, and
 * selectByPath and restoreState look photos up there, so a selection resolves only after a load. A
 * reload reuses already selected Photo objects, which keeps their selected flag. getInstance keeps
 * one shared instance, which is dropped when the last observer leaves.
 */
package app.mediapicker;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.mediaKit.model.Photo;
import com.elnenor.fitsosports.mediaKit.model.SelectMediaSource;
import com.elnenor.uikit.overlay.NitroOverlayData;
import com.elnenor.uikit.utils.AppResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import app.mediapicker2.MediaPreviewViewModel;
import androidx.collection.ArrayMap;

public class PhotoGallery extends Observable {
    /**
     * Name of the album holding every image; also its key in both maps and the default album.
     */
    public static final String allPhotosLabel = AppResources.getString2(R.string.all_photos);
    public static PhotoGallery instance;
    public String selectedAlbum;
    public Context context;
    public ContentObserver contentObserver;
    /**
     * Album name to its photos, newest first; the allPhotosLabel list holds every image, so each
     * Photo sits in two lists.
     */
    public ArrayMap<String, ArrayList<Photo>> albumPhotoMap;
    /**
     * Kept in first-seen order; with rows arriving newest first, the all-photos album comes first
     * and each cover is that album's newest image.
     */
    public LinkedHashMap<String, Album> albums;
    /**
     * Keyed by image URI string in selection order; null until created, which the getters treat as
     * no selection.
     */
    public LinkedHashMap<String, Photo> selectedPhotos;
    public PickerCallback callback;

    /**
     * The no-argument Handler binds to the calling thread's Looper, so construction needs a thread
     * with one, and onChange, a forced reload, runs on that thread.
     */
    public PhotoGallery(Context context, PickerCallback callback) {
        selectedAlbum = null;
        this.context = context.getApplicationContext();
        this.callback = callback;
        contentObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                loadPhotos(true);
            }
        };
    }

    /**
     * Later calls return the existing instance and ignore the context and callback they pass.
     */
    public static PhotoGallery getInstance(Context context, PickerCallback callback) {
        if (instance == null) {
            instance = new PhotoGallery(context, callback);
        }
        return instance;
    }

    /**
     * Matches by MediaStore id via ContentUris.parseId, against the all-photos list only: a path
     * ending in /42 selects the loaded photo whose URI ends in /42. Entries are keyed by URI, so
     * duplicates overwrite; the map is created even if nothing matches.
     */
    public void selectByPath(List<String> paths) {
        final int len = paths.size();
        if (this.selectedPhotos == null) {
            this.selectedPhotos = new LinkedHashMap<>(len);
        }
        for (int i = 0; i < len; i++) {
            try {
                String url = paths.get(i);
                Uri uri = Uri.parse(url);
                List<Photo> allAlbumPhotos = albumPhotoMap.get(allPhotosLabel);
                if (allAlbumPhotos != null) {
                    for (int j = 0; j < allAlbumPhotos.size(); j++) {
                        if (allAlbumPhotos.get(j).getImageUri() != null && uri != null && ContentUris.parseId(Uri.parse(allAlbumPhotos.get(j).getImageUri())) == ContentUris.parseId(uri)) {
                            Photo selectedPhoto = allAlbumPhotos.get(j);
                            selectedPhoto.setSelected(true);
                            this.selectedPhotos.put(selectedPhoto.getImageUri(), selectedPhoto);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception, such as a non-numeric id or albumPhotoMap still being null, ends
                // the loop and skips the later paths.
                break;
            }
        }
    }

    /**
     * Unflags each photo first, since the same objects stay in albumPhotoMap; the map itself stays
     * non-null.
     */
    public void clearSelection() {
        if (this.selectedPhotos != null && this.selectedPhotos.size() != 0) {

            Iterator<Map.Entry<String, Photo>> it = this.selectedPhotos.entrySet().iterator();

            while (it.hasNext()) {
                it.next().getValue().setSelected(false);
            }
            this.selectedPhotos.clear();

        }

    }

    /**
     * Sends state 0, then 1 for cached data or a normal load, 2 for a forced reload, or 3 when the
     * query yields no cursor or no rows. The maps are cleared only once rows exist, so a failed
     * reload keeps the previous albums.
     */
    public void loadPhotos(boolean forceReload) {
        notifyState(0);

        // Already loaded; keep the current albums
        if (!forceReload && albumPhotoMap != null && albumPhotoMap.size() != 0
                && albums != null && albums.size() != 0) {
            notifyState(1);
            return;
        }

        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        };

        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");

        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {

            if (albumPhotoMap == null) {
                albumPhotoMap = new ArrayMap<>();
            } else {
                albumPhotoMap.clear();
            }

            if (albums == null) {
                albums = new LinkedHashMap<>();
            } else {
                albums.clear();
            }

            do {
                Long imageId = cursor.getLong(cursor.getColumnIndex(projection[0]));
                String albumName = cursor.getString(cursor.getColumnIndex(projection[1]));

                String url = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, (imageId)).toString();

                // Created on the first row with the newest image as cover; its count is the total
                // row count, not raised per row.
                if (!albums.containsKey(allPhotosLabel)) {
                    Album header = new Album(allPhotosLabel, url, cursor.getCount());
                    albums.put(allPhotosLabel, header);
                    albumPhotoMap.put(allPhotosLabel, new ArrayList<Photo>(cursor.getCount()));
                }

                // Count starts at 0 here and rises by one per photo below.
                if (!albums.containsKey(albumName)) {
                    Album album = new Album(albumName, url);
                    albums.put(albumName, album);
                    albumPhotoMap.put(albumName, new ArrayList<Photo>());
                }

                Photo photo = null;

                // Reuse the already selected instance for this uri
                if (selectedPhotos != null) {
                    for (Map.Entry<String, Photo> entry : selectedPhotos.entrySet()) {
                        String selectedPath = entry.getKey();
                        Photo selectedPhoto = entry.getValue();

                        // Matched by the full URI string, not by id as in selectByPath.
                        if (selectedPath.equals(url)) {
                            photo = selectedPhoto;
                        }
                    }
                }

                if (photo == null) {
                    photo = new Photo(url);
                }

                // One Photo object goes into both lists, so its selected flag shows in either
                // album.
                albumPhotoMap.get(allPhotosLabel).add(photo);
                albums.get(albumName).count++;
                albumPhotoMap.get(albumName).add(photo);

            } while (cursor.moveToNext() && !cursor.isAfterLast());

            cursor.close();

            notifyState(forceReload ? 2 : 1);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            notifyState(3);
        }
    }

    /**
     * Once the last observer leaves, stops watching MediaStore and clears the singleton, so the
     * next getInstance builds a fresh, empty gallery.
     */
    @Override
    public synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        if (countObservers() == 0) {
            context.getContentResolver().unregisterContentObserver(contentObserver);
            PhotoGallery.instance = null;
        }
    }

    /**
     * Builds one header of type 0, the current album's photos, then type-3 placeholders that fill
     * the last row of three and add one more row.
     */
    public ArrayList<GridItem> buildGridItems() {
        ArrayList<GridItem> items = new ArrayList<>();

        // Header item
        items.add(0, new GridItem() {
            @Override
            public int getType() {
                return 0;
            }
        });

        // Photo items
        items.addAll(albumPhotoMap.get(getCurrentAlbum()));

        // Placeholders
        final int numPlaceholders = 3;
        // The count includes the header: 7 photos make 8 items, 8 % 3 = 2, offset 1, so 4
        // placeholders give 12; 8 photos make 9 items, offset 0, so 3 are added. loadPhotos must
        // already have stored the current album, or addAll receives null.
        int albumSize = items.size();
        int offset = albumSize % numPlaceholders != 0 ?
                numPlaceholders - (albumSize % numPlaceholders) : 0;
        for (int i = 0; i < offset + numPlaceholders; ++i) {
            items.add(new GridItem() {
                @Override
                public int getType() {
                    return 3;
                }
            });
        }

        return items;
    }

    /**
     * Uploading text for the PHOTO_UPLOAD, EXTERNAL_PHOTO_SHARE and EDIT_PROFILE sources, posting
     * text for any other source.
     */
    public String getSubtitle(SelectMediaSource sourceId) {
        int numChosen = getSelectedCount();

        boolean preQueue = sourceId == SelectMediaSource.PHOTO_UPLOAD || sourceId == SelectMediaSource.EXTERNAL_PHOTO_SHARE || sourceId == SelectMediaSource.EDIT_PROFILE;

        if (numChosen == 1) {
            return preQueue
                    ? AppResources.getString2(R.string.selected_media_preview_subtitle_uploading_singular)
                    : AppResources.getString2(R.string.selected_media_preview_subtitle_posting_singular);
        }

        return preQueue
                ? AppResources.getString2(R.string.selected_media_preview_subtitle_uploading_singular)
                : AppResources.getString2(R.string.selected_media_preview_subtitle_posting_singular);
    }

    public String getCurrentAlbum() {
        return selectedAlbum == null ? allPhotosLabel : selectedAlbum;
    }

    /**
     * Returns a fresh list in selection order, or null if no selection map exists.
     */
    public ArrayList<Photo> getSelectedPhotos() {
        if (selectedPhotos != null) {
            return new ArrayList<>(selectedPhotos.values());
        }

        return null;
    }

    public int getSelectedCount() {
        return selectedPhotos == null ? 0 : selectedPhotos.size();
    }

    /**
     * Observable.notifyObservers does nothing unless the changed flag is set, so setChanged must
     * come first.
     */
    public final void notifyState(int state) {
        setChanged();
        notifyObservers(state);
    }

    /**
     * Restores the album only if none is set, then the selection from saved URI strings and
     * serialized Photos, then content shared through EXTRA_STREAM, but only if there is still no
     * selection map. callback must be a MediaPreviewViewModel, since it is cast to one to drive
     * the overlays.
     */
    public void restoreState(Bundle args) {
        if (args == null) {
            return;
        }

        if (selectedAlbum == null) {
            selectedAlbum = args.getString("selected_album");
        }

        if (selectedPhotos == null) {
            ArrayList<String> mediaPathList = args.getStringArrayList("selected_media_string_list");
            if (mediaPathList != null) {
                // This always creates selectedPhotos, so a saved list, even one that matches
                // nothing, skips the shared-content branch below.
                selectByPath(mediaPathList);
            }

            ArrayList<Photo> mediaPhotoList = (ArrayList<Photo>) args.getSerializable("selected_media_photo_list");

            if (mediaPhotoList != null && !mediaPhotoList.isEmpty()) {
                final int len = mediaPhotoList.size();
                if (selectedPhotos == null) {
                    selectedPhotos = new LinkedHashMap<>(len);
                }
                for (int i = 0; i < len; i++) {
                    Photo photo = mediaPhotoList.get(i);
                    // Added as given: not matched against loaded photos and not reflagged.
                    selectedPhotos.put(photo.getImageUri(), photo);
                }
            }
        }

        if (selectedPhotos == null && args.containsKey(Intent.EXTRA_STREAM)) {

            if (callback != null) {
                // Shows a loader overlay, later replaced by a height-0 overlay on success or by an
                // error overlay on failure.
                NitroOverlayData loaderData = new NitroOverlayData();
                loaderData.setHeight(2);
                loaderData.setWidth(1);
                ((MediaPreviewViewModel) callback).overlayData.setValue(loaderData);
            }

            // Chooses between a single Uri and a Uri list; an absent flag means single.
            boolean isMultiple = args.getBoolean("EXTRA_MULTIPLE_PHOTOS");

            if (!isMultiple) {

                Uri uri = args.getParcelable(Intent.EXTRA_STREAM);

                if (uri != null) {
                    String path = uri.toString();

                    if (!TextUtils.isEmpty(path)) {
                        selectByPath(Collections.singletonList(path));
                        if (callback != null) {
                            NitroOverlayData hideData = new NitroOverlayData();
                            hideData.setHeight(0);
                            ((MediaPreviewViewModel) callback).overlayData.setValue(hideData);
                        }
                    } else {
                        if (callback != null) {
                            ((MediaPreviewViewModel) callback).showErrorOverlay();
                        }
                    }
                } else if (callback != null) {
                    ((MediaPreviewViewModel) callback).showErrorOverlay();
                }
            } else {

                ArrayList<Uri> uris = args.getParcelableArrayList(Intent.EXTRA_STREAM);

                if (uris != null && !uris.isEmpty() && uris.size() > 0) {

                    final int len = uris.size();

                    ArrayList<String> paths = new ArrayList<>(len);

                    // At most 10 shared items are taken
                    for (int i =0; i < len ; i++) {
                        // For example, 12 shared URIs with one empty string among the first ten
                        // yield 9 paths.
                        if(i < 10) {
                            String path = uris.get(i).toString();
                            if (!TextUtils.isEmpty(path)) {
                                paths.add(path);
                            }
                        }
                    }
                    // The overlay is hidden whenever any path survived, even if selectByPath below
                    // matches none of them.
                    if (callback != null) {
                        if (!paths.isEmpty()) {
                            NitroOverlayData hideData = new NitroOverlayData();
                            hideData.setHeight(0);
                            ((MediaPreviewViewModel) callback).overlayData.setValue(hideData);
                        } else {
                            ((MediaPreviewViewModel) callback).showErrorOverlay();
                        }
                    }

                    selectByPath(paths);
                } else if (callback != null) {
                    ((MediaPreviewViewModel) callback).showErrorOverlay();
                }
            }
        }
    }

    /**
     * Writes the keys that restoreState reads; the URI list is written only when a selection map
     * exists.
     */
    public void saveState(Bundle savedInstanceState) {
        savedInstanceState.putString("selected_album", selectedAlbum);

        if (selectedPhotos != null) {
            savedInstanceState.putStringArrayList("selected_media_string_list",
                    new ArrayList<>(selectedPhotos.keySet()));
        }
    }

    /**
     * restoreState casts this callback to MediaPreviewViewModel.
     */
    public interface PickerCallback {
    }
}
