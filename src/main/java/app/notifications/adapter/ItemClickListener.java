/*
 * Routes a click to one of five targets, chosen by which constructor built the listener: a
 * notifications list, a locations list, a carousel pager, or one of two rating bars. Each
 * constructor stores its target as an untyped data object together with a matching type code and a
 * position, and onClick casts data back according to that code, so the two must agree. For list
 * targets the position indexes the adapter's backing list at click time; for rating bars it is the
 * rating value to apply.
 */
package app.notifications.adapter;

import android.view.View;

import app.action.ActionHandler;
import app.action.AnalyticsSink;
import app.carousel.CarouselPagerAdapter;

import com.elnenor.fitsosports.notifications.data.NotificationContent;
import com.elnenor.uikit.organisms.snippets.imagetext.type19.CarouselGalleryView;
import com.elnenor.uikit.organisms.snippets.ratingBar.ZStarRatingBar;
import com.zomato.sushilib.organisms.ratings.SushiRatingBar;

import kotlin.jvm.internal.Intrinsics;

import tracking.PageEvent;

import locationsearch.LocationsAdapter;

import shared.SharedResources;

public final class ItemClickListener implements View.OnClickListener {
    // Selects which kind of target (set by the constructor used) this click is for.
    public final int type;
    /**
     * Index into the target's item list, or for the rating bars the rating to set.
     */
    public final int position;
    public final Object data;

    /**
     * Type code 3; index is later passed both to the bar's change listener and to setRating.
     */
    public ItemClickListener(ZStarRatingBar ratingBar, int index){
        this.type = 3;
        this.data = ratingBar;
        this.position = index;
    }

    public ItemClickListener(SushiRatingBar ratingBar, int index){
        this.type = 4;
        this.data = ratingBar;
        this.position = index;
    }

    public ItemClickListener(NotificationsAdapter adapter, int position){
        this.type = 0;
        this.data = adapter;
        this.position = position;
    }

    public ItemClickListener(CarouselPagerAdapter adapter, int position) {
        this.type = 2;
        this.data = adapter;
        this.position = position;
    }

    public ItemClickListener(LocationsAdapter adapter, int position) {
        this.type = 1;
        this.data = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PageEvent n2;
        // Codes 0 to 3 are matched explicitly; any other value, which here can only be 4 from the
        // SushiRatingBar constructor, falls to the default branch and is treated as that bar.
        switch (this.type){
            case 0:
                NotificationsAdapter adapter = (NotificationsAdapter) this.data;
                // Throws if the stored adapter is null, before any field of it is read.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                NotificationsAdapter.NotificationClickListener listener = adapter.listener;
                // The item is looked up when clicked, not when the listener was built, so it
                // reflects whatever the list holds at that position now.
                Object item = adapter.notifications.get(this.position);
                Intrinsics.checkNotNullExpressionValue(item, "list[position]");
                listener.onItemClick(this.position, (NotificationContent) item);
                break;
            case 1:
                LocationsAdapter locationsAdapter = (LocationsAdapter) this.data;
                Intrinsics.checkNotNullParameter(locationsAdapter, "this$0");
                LocationsAdapter.OnLocationClickListener onLocationClickListener = locationsAdapter.onLocationClickListener;
                // An unset location listener is reported as an uninitialized property; the helper
                // throws, and the throw null line keeps the branch from falling through to the
                // lookup.
                if (onLocationClickListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationItemClickListener");
                    throw null;
                }
                onLocationClickListener.onLocationClick(locationsAdapter.getLocations().get(this.position).getLocation());
                break;
            case 2:
                CarouselPagerAdapter adapter2 = (CarouselPagerAdapter) this.data;
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                CarouselGalleryView.CarouselInteraction carouselInteraction = adapter2.itemClickListener;
                // The carousel callback is optional; the analytics step below still runs when it
                // is absent.
                if (carouselInteraction != null) {
                    carouselInteraction.onCarouselGalleryItemClicked(adapter2.items.get(this.position));
                }
                // Analytics go through the shared cached handler; with no handler, or a handler
                // without a sink, tracking is skipped silently.
                ActionHandler actionHandler = SharedResources.cachedModel;
                AnalyticsSink analytics = actionHandler == null ? null : actionHandler.getAnalytics();
                if (analytics != null) {
                    Object data = adapter2.items.get(this.position).data;
                    // Only a PageEvent payload is tracked as such; any other item data, including
                    // null, is still reported, as a null event.
                    if (data instanceof PageEvent) {
                        n2 = (PageEvent) data;
                    } else {
                        n2 = null;
                    }
                    analytics.trackPurchase(n2, null, null, null);
                }
                break;
            case 3:
                ZStarRatingBar zStarRatingBar = (ZStarRatingBar) this.data;
                int i2 = ZStarRatingBar.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(zStarRatingBar, "this$0");
                ZStarRatingBar.OnRatingChangeListener onRatingChangeListener = zStarRatingBar.onRatingChangeListener;
                boolean z = false;
                // A listener returning false vetoes the change; with no listener, or one returning
                // true, the bar applies the rating. Example: clicking position 4 while the
                // listener returns false leaves the current rating unchanged.
                if (onRatingChangeListener != null && !onRatingChangeListener.onRatingChanged(this.position)) {
                    z = true;
                }
                if (!z) {
                    zStarRatingBar.setRating(this.position);
                }
                break;
            default:
                // Same veto rule as the ZStarRatingBar branch, using this bar's own listener type.
                SushiRatingBar sushiRatingBar = (SushiRatingBar) this.data;
                Intrinsics.checkNotNullParameter(sushiRatingBar, "this$0");
                SushiRatingBar.RatingChangeListener ratingChangeListener = sushiRatingBar.ratingChangeListener;
                boolean z2 = false;
                if (ratingChangeListener != null && !ratingChangeListener.onRatingChanged(this.position)) {
                    z2 = true;
                }
                if (!z2) {
                    sushiRatingBar.setRating(this.position);
                }
                break;
        }
    }
}
