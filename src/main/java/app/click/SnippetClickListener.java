/*
 * Routes clicks for two different list items through one listener, with the constructor choosing
 * the branch: type 0 serves a reason list and type 1 serves an image-text pager item. The adapter,
 * the item data or holder and the bound position are captured when the listener is built and cast
 * back in onClick according to type. The reason branch updates the adapter's selection, refreshes
 * it and calls its item callback. The pager branch notifies an optional restaurant listener and
 * then an optional shared analytics sink.
 */
package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnenor.uikit.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14;
import com.elnenor.uikit.organisms.snippets.imagetext.type36.ZImageTextSnippetType36;

import app.action.ActionHandler;
import app.action.AnalyticsSink;
import tracking.PageEvent;
import app.snippet.action.RestaurantClickListener;
import checks.NullChecks;
import shared.SharedResources;

public final class SnippetClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 takes the reason-list branch, and any other value, here 1,
     * takes the pager branch.
     */
    public final int type;
    /**
     * Target holds the adapter, and data holds either the view holder or the snippet data; their
     * runtime types must match type, or the casts in onClick throw ClassCastException.
     */
    public final Object target;
    public final Object data;
    public final int position;


    public SnippetClickListener(ReasonAdapter reasonAdapter, int position, ReasonAdapter.ReasonViewHolder holder) {
        type = 0;
        this.target = reasonAdapter;
        this.position = position;
        this.data = holder;
    }


    public SnippetClickListener(ZImageTextSnippetType36.ImageTextPagerAdapter imageTextPagerAdapter, ImageTextSnippetDataType14 imageTextSnippetDataType14, int position) {
        type = 1;
        this.target = imageTextPagerAdapter;
        this.data = imageTextSnippetDataType14;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ReasonAdapter reasonAdapter = (ReasonAdapter) this.target;
                RecyclerView.ViewHolder holder = (ReasonAdapter.ReasonViewHolder) this.data;
                NullChecks.checkNotNullParameter(reasonAdapter, "this$0");
                NullChecks.checkNotNullParameter(holder, "$holder");
                // The selection is stored before notifyDataSetChanged() and the item callback run, so both
                // already see the new selected position.
                reasonAdapter.selectedPosition = this.position;
                reasonAdapter.notifyDataSetChanged();
                // The callback gets the holder's item view and the position captured at bind time.
                reasonAdapter.getCallback().onItemClick(holder.itemView, this.position);
                return;
            default:
                ZImageTextSnippetType36.ImageTextPagerAdapter imageTextPagerAdapter = (ZImageTextSnippetType36.ImageTextPagerAdapter) this.target;
                ImageTextSnippetDataType14 imageTextSnippetDataType14 = (ImageTextSnippetDataType14) this.data;
                NullChecks.checkNotNullParameter(imageTextPagerAdapter, "this$0");
                NullChecks.checkNotNullParameter(imageTextSnippetDataType14, "$topContainer");
                // The interaction listener is read from the adapter at click time, so a listener
                // set after binding is still used; with none, only the analytics step can run.
                RestaurantClickListener restaurantClickListener = imageTextPagerAdapter.interaction;
                if (restaurantClickListener != null) {
                    restaurantClickListener.onRestaurantClick(imageTextSnippetDataType14, imageTextSnippetDataType14.getClickAction());
                }
                // The analytics sink comes from a shared static model, and if either the model or
                // its sink is null the click is not tracked.
                ActionHandler actionHandler = SharedResources.cachedModel;
                AnalyticsSink analytics = actionHandler != null ? actionHandler.getAnalytics() : null;
                if (analytics != null) {
                    // The item is looked up by the captured position, so data that shrank after
                    // binding can make this lookup fail.
                    analytics.trackPurchase((PageEvent) imageTextPagerAdapter.data.get(this.position), null, null, null);
                    return;
                }
                return;
        }
    }
}
