/*
 * Adapter for the list of already selected media that builds selected media rows, a page header
 * and a bottom spacer by view type. Each media row gets a PhotoRowItem made with the current
 * multiSelect flag, plus a MediaItemRef callback that ties the row back to this adapter and its
 * holder.
 */
package app.media.select;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import ba.PageHeaderState;
import app.binding.MediaItemBindingBase;
import app.binding2.TextItemBindingBase;
import app.mediapicker.GridItem;
import app.mediapicker2.PhotoRowItem;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.utils.AppResources;
import com.elnenor.uikit.utils.rv.adapter.RenderingItemAdapter;

import rvbinding.BaseViewHolder;

public class SelectedMediaAdapter extends RenderingItemAdapter<GridItem> {
    /**
     * Read only when a row holder is created, so changing it later does not affect rows that
     * already exist.
     */
    public boolean multiSelect;
    public OnSelectedItemListener listener;
    public interface SelectionCallback {

    }

    public interface OnSelectedItemListener{

    }

    @Override public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        BaseViewHolder holder = null;
        View view;
        // View type 1 is a selected media row, 4 a page header and 3 an empty bottom spacer, and
        // other types return null.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_selected_media, viewGroup, false);
                MediaItemBindingBase binding = (MediaItemBindingBase) DataBindingUtil.bind(view);
                PhotoRowItem photoRowItem = new PhotoRowItem(multiSelect);
                binding.setMediaItem(photoRowItem);
                holder = new BaseViewHolder<>(view, binding, photoRowItem);
                // The callback is set only after the holder exists because MediaItemRef needs the
                // holder itself.
                photoRowItem.listener = new MediaItemRef(this, holder);
                break;
            case 4:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.page_header_layout, viewGroup, false);
                TextItemBindingBase textBinding = (TextItemBindingBase) DataBindingUtil.bind(view);
                PageHeaderState headerState = new PageHeaderState();
                textBinding.setItem(headerState);
                holder = new BaseViewHolder<PageHeaderState>(view, textBinding, headerState);
                break;
            case 3:
                view = new View(viewGroup.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppResources.getDimensionPixelOffset(R.dimen.nitro_dummy_bottom_space)));

                holder = new BaseViewHolder<Void>(view, null, null);
                break;
        }

        return holder;
    }
}
