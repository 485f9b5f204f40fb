/*
 * Grid filler item of type 3, matching the padding cells that buildGridItems adds.
 */
package app.mediapicker;

public class PlaceholderItem implements GridItem {

    public PlaceholderItem(PhotoGallery photoGallery) {
    }

    @Override
    public int getType() {
        return 3;
    }
}
