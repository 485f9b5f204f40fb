/*
 * Reacts to the home screen's LiveData updates for a HomeFragment, with the kind given at
 * construction choosing one branch of onChanged. Each branch reads fields the fragment shares
 * (adapter, binding, viewModel, overlay, tooltip, location snippet) and pushes the update into
 * views or the view model. The main path starts with a refresh Event (kind 8), which hides the
 * list and asks the view model for data. The data then arrives as HomeData (kind 10). There the
 * view model's request type decides whether the list is rebuilt or a page is appended. A rebuild
 * also posts a HomeFragmentRunnable of kind 0 so the lifecycle state is forwarded again
 * afterwards.
 */
package com.elnenor.fitsosports.home.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.zalvorix.ZalvoRixCallbacks;
import app.zalvorix.ZalvoRixDataLoader;
import app.zalvorix.ZalvoRixManager;
import app.binding.BaseSwipeRefreshBinding;
import ui.callbacks.AdapterRefreshListener;
import com.elnenor.commons.helpers.PreferenceStore;
import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.home.data.HomeData;
import com.elnenor.fitsosports.home.viewModel.HomeViewModel;
import com.elnenor.fitsosports.newbooking.booking.RequestType;
import com.elnenor.fitsosports.utils.AlertPopupUtils;
import com.elnenor.fitsosports.utils.CustomAlertPopupUtils;
import com.elnenor.location.fetcher.BaseLocationListener;
import com.elnenor.location.fetcher.LocationFetcher;
import com.elnenor.notifications.NotificationsKit;
import com.elnenor.uikit.atom.AlertData;
import com.elnenor.uikit.data.ztextview.ZTextViewItemRendererData;
import com.elnenor.uikit.nitro.nitroTooltip.NitroTooltip;
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1;
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewType1;
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data;
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2;
import com.elnenor.uikit.organisms.snippets.helper.LocationSnippet;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;
import com.elnenor.uikit.pills.FilterInfo;
import com.elnenor.uikit.pills.SearchResultCurator;
import com.elnenor.uikit.snippets.SnippetResponseData;
import com.elnenor.uikit.utils.rv.adapter.ItemListAdapter;
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter;
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.ZTextViewItemViewHolder;
import com.elnenor.uikit.video.toro.widget.Container;

import app.event.Event;

import app.home.HomeEventType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import tracking.PageEvent;

/**
 * Observers of {@link HomeFragment}'s live data; {@code kind} selects which one this instance is.
 */
public final class HomeObserver implements Observer {
    /**
     * Fixed at construction; values 0 to 10 pick a matching case, and any other value reaches the
     * default branch, which handles empty-state snippets.
     */
    public final int kind;
    public final HomeFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Used as a flag by two branches: kind 8 sets it for pull-to-refresh and kind 9 for a
        // visible tooltip; other branches leave it false.
        boolean z = false;
        FilterInfo filterInfo = null;
        switch (this.kind) {
            case 0:
                UniversalAdapter universalAdapter = this.fragment.adapter;
                // The payload is ignored; any emission marks the adapter's pending load-more
                // request as failed.
                universalAdapter.handleLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR, null, null);
                return;
            case 1:
                UniversalAdapter universalAdapter2 = this.fragment.adapter;
                // The payload is ignored; the adapter re-checks load-more against its current item
                // count.
                universalAdapter2.checkLoadMore(universalAdapter2.getItemCount());
                return;
            case 2:
                NitroOverlayData nitroOverlayData = (NitroOverlayData) obj;
                // A null overlay update changes nothing, so both the overlay and the refresh
                // layout keep their current visibility.
                if (nitroOverlayData != null) {
                    NitroOverlay<NitroOverlayData> nitroOverlay = this.fragment.homeNitroOverlay;
                    nitroOverlay.setItem(nitroOverlayData);
                    // A height of 0 shows the refresh layout and hides the overlay;
                    // any other height does the reverse, so only one of the two is
                    // ever visible after an update.
                    if (nitroOverlayData.getHeight() == 0) {
                        ((SwipeRefreshLayout) this.fragment.findCachedView(R.id.home_refresh)).setVisibility(View.VISIBLE);
                        FrameLayout frameLayout = this.fragment.homeNitroOverlay;
                        frameLayout.setVisibility(View.GONE);
                    } else {
                        ((SwipeRefreshLayout) this.fragment.findCachedView(R.id.home_refresh)).setVisibility(View.GONE);
                        FrameLayout frameLayout2 = this.fragment.homeNitroOverlay;
                        frameLayout2.setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 3:
                FooterSnippetType2Data footerSnippetType2Data = (FooterSnippetType2Data) obj;
                BaseSwipeRefreshBinding baseSwipeRefreshBinding = this.fragment.binding;
                // The footer gets its data through the binding but its interaction through the
                // cached view lookup, with the view model registered as the interaction.
                baseSwipeRefreshBinding.footerSnippet.setData(footerSnippetType2Data);
                ZFooterSnippetType2 zFooterSnippetType2 = (ZFooterSnippetType2) this.fragment.findCachedView(R.id.footer);
                HomeViewModel homeViewModel = this.fragment.viewModel;
                zFooterSnippetType2.setInteraction(homeViewModel);
                return;
            case 4:
                AdapterRefreshListener adapterRefreshListener = (AdapterRefreshListener) obj;
                UniversalAdapter universalAdapter3 = this.fragment.adapter;
                // The emitted listener is handed the fragment's adapter to refresh itself.
                adapterRefreshListener.onAdapterRefresh(universalAdapter3, false);
                return;
            case 5:
                this.fragment.openLocationSearch();
                return;
            case 6:
                PageEvent pageEvent = (PageEvent) obj;
                // Every PageEvent is forwarded with the fixed label page_success.
                this.fragment.sendTrackingEvent(pageEvent, "page_success");
                return;
            case 7:
                ZTextViewItemRendererData zTextViewItemRendererData = (ZTextViewItemRendererData) obj;
                LocationSnippet locationSnippet = this.fragment.locationSnippet;
                HomeViewModel homeViewModel2 = this.fragment.viewModel;
                // A new view holder binds the header data onto the snippet's header container, and
                // the same data is then kept on the snippet as its current renderer data.
                new ZTextViewItemViewHolder(locationSnippet.findCachedView(R.id.header_container), homeViewModel2).setData(zTextViewItemRendererData);
                locationSnippet.rendererData = zTextViewItemRendererData;
                return;
            case 8:
                Event event = (Event) obj;
                Object data = event.getData();
                RequestType requestType = null;
                // A payload that is null or not a RequestType falls back to REFRESH; for example,
                // an Event carrying a String triggers a plain refresh.
                if (data instanceof RequestType) {
                    requestType = (RequestType) data;
                }
                if (requestType == null) {
                    requestType = RequestType.REFRESH;
                }
                if (requestType == RequestType.PULL_TO_REFRESH) {
                    z = true;
                }
                // The flag is true only for PULL_TO_REFRESH; NORMAL, REFRESH and LOAD_MORE all
                // pass false.
                this.fragment.getZLifecycleObserver().setPullToRefresh(z);
                ((Container) this.fragment.findCachedView(R.id.rcv_home)).setVisibility(View.GONE);
                BaseSwipeRefreshBinding baseSwipeRefreshBinding2 = this.fragment.binding;
                baseSwipeRefreshBinding2.swipeRefreshLayout.setRefreshing(false);
                HomeViewModel homeViewModel3 = this.fragment.viewModel;
                homeViewModel3.getHomeData(requestType);
                // The shared manager's data stack is cleared before postRefresh, so the refresh
                // does not start on entries from the previous load.
                ZalvoRixManager zalvoRixManager = ZalvoRixManager.INSTANCE;
                zalvoRixManager.clearDataStack();
                zalvoRixManager.postRefresh();
                this.fragment.setupLocationHeader();
                NotificationsKit.Companion.refresh();
                ((Container) this.fragment.findCachedView(R.id.rcv_home)).scrollToPosition(0);
                return;
            case 9:
                NitroTooltip nitroTooltip = this.fragment.tooltipHelper;
                // A null tooltip counts as not showing, so dismiss runs only for a tooltip that is
                // currently visible.
                if (nitroTooltip != null && nitroTooltip.isShowing()) {
                    z = true;
                }
                if (z) {
                    NitroTooltip nitroTooltip2 = this.fragment.tooltipHelper;
                    if (nitroTooltip2 != null) {
                        nitroTooltip2.dismiss();
                    }
                }
                // After any tooltip is dismissed, a home Event with no payload is passed to
                // loginObserver.
                this.fragment.loginObserver.onChanged(new Event(HomeEventType.INSTANCE, null));
                return;
            case 10:
                HomeData homeData = (HomeData) obj;
                UniversalAdapter universalAdapter4 = this.fragment.adapter;
                // Every HomeData update, full or paged, first ends the load-more state and stops
                // the refresh spinner.
                universalAdapter4.handleLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED, null, null);
                BaseSwipeRefreshBinding baseSwipeRefreshBinding3 = this.fragment.binding;
                baseSwipeRefreshBinding3.swipeRefreshLayout.setRefreshing(false);
                String string = PreferenceStore.getString("product_type", null);
                // Registration needs a non-blank stored product_type and a request other than
                // LOAD_MORE, so appending a page never registers another ZalvoRixDataLoader.
                if (!(string == null || StringsKt.isBlank(string))) {
                    HomeViewModel homeViewModel4 = this.fragment.viewModel;
                    if (homeViewModel4.getRequestType() != RequestType.LOAD_MORE) {
                        ZalvoRixCallbacks zalvoRixCallbacks = ZalvoRixManager.INSTANCE.getListener();
                        if (zalvoRixCallbacks != null) {
                            zalvoRixCallbacks.registerListener(new ZalvoRixDataLoader());
                        }
                    }
                }
                HomeViewModel homeViewModel5 = this.fragment.viewModel;
                // The request type stored in the view model, not anything in the payload, decides
                // between rebuilding and appending.
                switch (homeViewModel5.getRequestType()) {
                    case NORMAL:
                    case REFRESH:
                    case PULL_TO_REFRESH:
                        BaseSwipeRefreshBinding baseSwipeRefreshBinding4 = this.fragment.binding;
                        Container container = baseSwipeRefreshBinding4.videoContainer;
                        UniversalAdapter universalAdapter5 = this.fragment.adapter;
                        container.setAdapter(universalAdapter5);
                        ArrayList arrayList = new ArrayList();
                        BaseSwipeRefreshBinding baseSwipeRefreshBinding5 = this.fragment.binding;
                        LocationSnippet locationSnippet2 = baseSwipeRefreshBinding5.locationSnippet;
                        Integer unreadNotificationCount = homeData == null ? null : homeData.getUnreadNotificationCount();
                        // A null HomeData or null count is treated as 0; for example, a count of 3
                        // shows the profile dot and 0 hides it.
                        locationSnippet2.setProfileDotVisible((unreadNotificationCount == null ? 0 : unreadNotificationCount.intValue()) > 0);
                        if (homeData != null) {
                            filterInfo = homeData.getFilterInfo();
                        }
                        List<SnippetResponseData> results = homeData == null ? null : homeData.getResults();
                        // Null results become an empty mutable list, so a null HomeData still
                        // clears the list and shows an empty container instead of failing.
                        List snippetItems = SearchResultCurator.Companion.convertSnippetList(results != null ? CollectionsKt.toMutableList(results) : new ArrayList(), filterInfo, false);
                        HomeViewModel homeViewModel6 = this.fragment.viewModel;
                        // The view model's list is replaced rather than appended, so after a full
                        // load it matches the adapter's items; LOAD_MORE later appends to both.
                        homeViewModel6.getRvItemList().clear();
                        HomeViewModel homeViewModel7 = this.fragment.viewModel;
                        homeViewModel7.getRvItemList().addAll(snippetItems);
                        arrayList.addAll(snippetItems);
                        ItemListAdapter itemListAdapter = this.fragment.adapter;
                        itemListAdapter.replaceItems(arrayList);
                        ((EmptyViewType1) this.fragment.findCachedView(R.id.empty_view)).setVisibility(View.GONE);
                        ((Container) this.fragment.findCachedView(R.id.rcv_home)).setVisibility(View.VISIBLE);
                        this.fragment.setupLocationHeader();
                        // A location listener is set up only while the fragment has none stored
                        // and location permission is held, so later full loads reuse the first
                        // one.
                        if (this.fragment.locationFetcher == null) {
                            LocationFetcher locationFetcher = LocationFetcher.INSTANCE;
                            if (locationFetcher.hasLocationPermission(false)) {
                                HomeLocationListener homeLocationListener = new HomeLocationListener(this.fragment);
                                this.fragment.locationFetcher = homeLocationListener;
                                BaseLocationListener baseLocationListener = locationFetcher.getLocationListener();
                                if (baseLocationListener != null) {
                                    // Removing before adding keeps the same observer from being
                                    // registered twice on the shared listener.
                                    baseLocationListener.removeObserver(homeLocationListener);
                                    baseLocationListener.addObserver(homeLocationListener);
                                    baseLocationListener.setActive(true);
                                    locationFetcher.ensureLocation(this.fragment.getActivity(), false);
                                }
                            }
                        }
                        AlertData popupData = homeData == null ? null : homeData.getPopupData();
                        if (popupData != null) {
                            // A popup with at least one action opens the custom dialog wired to
                            // the fragment's popup action listener; one with neither action is
                            // shown as a blasting dialog tied to the view lifecycle.
                            if (popupData.getPositiveAction() != null || popupData.getNegativeAction() != null) {
                                CustomAlertPopupUtils.INSTANCE.showCustomAlertDialog(this.fragment.getContext(), this.fragment.getActivity(), popupData, null, this.fragment.getPopupActionListener());
                            } else {
                                Context context = this.fragment.getContext();
                                LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
                                AlertPopupUtils.showBlastingDialog(popupData, context, viewLifecycleOwner);
                            }
                        }
                        BaseSwipeRefreshBinding baseSwipeRefreshBinding6 = this.fragment.binding;
                        // Posting to the video container defers the lifecycle forwarding
                        // (HomeFragmentRunnable kind 0) until after this update has finished on
                        // the main thread.
                        baseSwipeRefreshBinding6.videoContainer.post(new HomeFragmentRunnable(this.fragment, 0));
                        break;
                    case LOAD_MORE:
                        // Pages are converted without FilterInfo, unlike full loads, and inserted
                        // at the adapter's current end; for example, with 12 items the new ones
                        // start at index 12.
                        List moreSnippetItems = SearchResultCurator.Companion.convertSnippetList(homeData == null ? new ArrayList() : homeData.getResults(), null, false);
                        HomeViewModel homeViewModel8 = this.fragment.viewModel;
                        homeViewModel8.getRvItemList().addAll(moreSnippetItems);
                        UniversalAdapter universalAdapter6 = this.fragment.adapter;
                        universalAdapter6.insertItems(moreSnippetItems, universalAdapter6.getItems().size());
                        break;
                    default:
                        break;
                }
                return;
            default:
                // The overlay type is reset to 0 for every payload, but only a snippet whose data
                // is EmptyViewDataType1 swaps the list for the empty view; other payloads leave
                // both views as they are.
                SnippetResponseData snippetResponseData = (SnippetResponseData) obj;
                NitroOverlay<NitroOverlayData> nitroOverlay2 = this.fragment.homeNitroOverlay;
                nitroOverlay2.setOverlayType(0);
                EmptyViewDataType1 emptyViewDataType1 = null;
                Object snippetData = snippetResponseData == null ? null : snippetResponseData.getSnippetData();
                if (snippetData instanceof EmptyViewDataType1) {
                    emptyViewDataType1 = (EmptyViewDataType1) snippetData;
                }
                if (emptyViewDataType1 != null) {
                    ((EmptyViewType1) this.fragment.findCachedView(R.id.empty_view)).setData(emptyViewDataType1);
                    EmptyViewType1 emptyViewType1 = (EmptyViewType1) this.fragment.findCachedView(R.id.empty_view);
                    HomeViewModel homeViewModel9 = this.fragment.viewModel;
                    // The view model receives the empty view's footer button interaction, as it
                    // does for the footer in kind 3.
                    emptyViewType1.setFooterButtonInteraction(homeViewModel9);
                    ((EmptyViewType1) this.fragment.findCachedView(R.id.empty_view)).setVisibility(View.VISIBLE);
                    ((Container) this.fragment.findCachedView(R.id.rcv_home)).setVisibility(View.GONE);
                }
                return;
        }
    }

    /**
     * Kind is not range-checked; a value outside 0 to 10 uses the default empty-state branch.
     */
    public HomeObserver(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }
}
