/*
 * Plain holder for an album's name, cover image URI and photo count; the two-argument constructor
 * leaves count at zero so a caller can raise it per photo.
 */
package app.mediapicker;

public class Album {
    public String name;
    public String coverUri;
    public int count;

    public Album(String name, String coverUri) {
        this.name = name;
        this.coverUri = coverUri;
    }

    public Album(String name, String coverUri, int count) {
        this.name = name;
        this.coverUri = coverUri;
        this.count = count;
    }

    public Album(String name, String coverUri, int count, int extra) {
        this.name = name;
        this.coverUri = coverUri;
        this.count = count;
    }
}
