/*
 * Selection callback that pairs the selected-media adapter with the one view holder it was created
 * for.
 */
package app.media.select;

import rvbinding.BaseViewHolder;

public class MediaItemRef implements SelectedMediaAdapter.SelectionCallback {
    public final BaseViewHolder holder;
    public final SelectedMediaAdapter adapter;

    public MediaItemRef(SelectedMediaAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

}
