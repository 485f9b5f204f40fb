/*
 * Grid adapter for picking media that builds a camera tile, media rows and a bottom spacer by view
 * type, then binds list items into them by position. createItemViewHolder reads itemHeight, so it
 * has to be set before holders are made. The padding values are read from resources once in the
 * constructor and are applied to media rows again on every bind.
 */
package app.media.select;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PhotoSelectBindingBase;
import app.mediapicker.GridItem;
import app.mediapicker2.PhotoItem;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.utils.AppResources;
import com.elnenor.uikit.utils.rv.adapter.RenderingItemAdapter;

import rvbinding.BaseViewHolder;

public class MediaSelectAdapter extends RenderingItemAdapter<GridItem> {

    /**
     * Height in pixels of the camera tile and the base height of each media row, and it stays 0
     * until set.
     */
    public int itemHeight;
    public int edgePadding;
    public int sidePadding;
    /**
     * Copied into each PhotoItem when its holder is created, so a listener assigned later only
     * reaches holders made afterwards.
     */
    public OnMediaItemSelectListener listener;

    public MediaSelectAdapter() {
        this.edgePadding = AppResources.getDimensionPixelSize(2131166955);
        this.sidePadding = AppResources.getDimensionPixelSize(R.dimen.nitro_side_padding);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        BaseViewHolder holder = null;
        // View type 0 is the clickable camera tile, 1 a media row and 3 an empty bottom spacer,
        // and any other type leaves holder null.
        switch (viewType) {
            case 0:
                view = new View(viewGroup.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
                view.setOnClickListener(new CameraClickListener(this));
                holder = new BaseViewHolder(view, null, null);
                break;
            case 1:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_media, viewGroup, false);
                // The extra sidePadding in the height leaves room for the bottom padding that
                // bindItem sets on these rows, so itemHeight 300 with sidePadding 16 gives a 316
                // px row.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight + sidePadding));
                PhotoSelectBindingBase binding = (PhotoSelectBindingBase) DataBindingUtil.bind(view);
                int colorId = AppResources.getColor(R.color.sushi_green_500);
                float radius = binding.checkIcon.getWidth() / 2;
                final GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setCornerRadius(radius);
                drawable.setStroke(0, 0);
                drawable.setColor(colorId);
                View view1 = binding.checkIcon;
                if (view1 != null) {
                    view1.setBackground(drawable);
                }

                // Each row gets its own PhotoItem, which is set on the binding and passed to the
                // holder, and it carries the adapter's listener as it is at this moment.
                PhotoItem item = new PhotoItem();
                item.listener = listener;
                binding.setPhotoItem(item);
                holder = new BaseViewHolder(view, binding, item);
                break;
            case 3:
                view = new View(viewGroup.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppResources.getDimensionPixelOffset(R.dimen.nitro_dummy_bottom_space)));
                holder = new BaseViewHolder(view, null, null);
                break;
        }
        return holder;
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, int position) {
        baseViewHolder.bind(getItems().get(position));
        // Only media rows (view type 1) get the side and bottom padding
        if (baseViewHolder.getItemViewType() == 1) {
            baseViewHolder.itemView.setPadding(edgePadding, 0, edgePadding, sidePadding);
        }
    }

    public interface OnMediaItemSelectListener {

    }
}
