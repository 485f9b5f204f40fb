/*
 * Marker type for rows in the photo grid, carrying only getType.
 */
package app.mediapicker;

import rvbinding.TypedItem;

public interface GridItem extends TypedItem {

}
