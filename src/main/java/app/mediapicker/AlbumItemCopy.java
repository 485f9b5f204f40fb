/*
 * Copies an Album's name, cover URI and count into a typed list item whose getType always reports
 * 0.
 */
package app.mediapicker;

import rvbinding.TypedItem;

public class AlbumItemCopy implements TypedItem {
    public String name;
    public String coverUri;
    public int count;

    public AlbumItemCopy(Album album) {
        name = album.name;
        coverUri = album.coverUri;
        count = album.count;
    }

    @Override
    public int getType() {
        return 0;
    }
}
