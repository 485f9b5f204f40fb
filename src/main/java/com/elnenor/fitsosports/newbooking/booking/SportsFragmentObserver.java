/*
 * Reacts to LiveData emissions for a SportsFragment. The kind fixed at construction picks which of
 * eight reactions onChanged runs, and each kind expects its own item type: Event, List, Void,
 * NitroOverlayData, FooterSnippetType2Data, PageHeaderData, HeaderSnippetData, and
 * AdapterRefreshListener for any other kind. The reactions refetch initial data, merge list pages
 * into the adapter, close load-more with success or error, switch content visibility around the
 * overlay, bind the footer, rebuild the page header's title and action icons, and build a carousel
 * gallery header. All state they touch lives on the fragment: its view model, adapter, cached
 * views, stored page header and gallery view.
 */
package com.elnenor.fitsosports.newbooking.booking;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.bookings.repository.PageHeaderData;
import com.elnenor.uikit.BaseSnippetInteractionProvider;
import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.atom.ZTouchInterceptRecyclerView;
import com.elnenor.uikit.data.IconData;
import com.elnenor.uikit.data.text.ZIconData;
import com.elnenor.uikit.data.text.ZTextData;
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data;
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2;
import com.elnenor.uikit.organisms.snippets.headers.SnippetHeaderType4;
import com.elnenor.uikit.organisms.snippets.imagetext.type19.CarouselGalleryView;
import com.elnenor.uikit.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;
import com.elnenor.uikit.utils.AppResources;
import com.elnenor.uikit.utils.ViewUtilsKt;
import com.elnenor.uikit.utils.json.DefaultJsonGenericDataImpl;
import com.elnenor.uikit.utils.rv.adapter.ItemListAdapter;
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter;

import app.carousel.CarouselGalleryItem;
import ui.callbacks.AdapterRefreshListener;
import kotlin.jvm.internal.Intrinsics;
import app.event.Event;
import app.snippet.data.HeaderSnippetData;
import app.snippet.data.HeaderSnippetType4Data;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SportsFragmentObserver implements Observer {
    /**
     * Selects the branch in onChanged. Values 0 to 6 each have their own case, and every other
     * value falls to the default branch, which treats the item as an AdapterRefreshListener.
     */
    public final int kind;
    /**
     * Target of every reaction. Its view model, adapter and views are read and changed here, and
     * the observer keeps a strong reference to it for as long as it is registered.
     */
    public final SportsFragment fragment;

    public SportsFragmentObserver(SportsFragment sportsCenterFragment, int i) {
        this.kind = i;
        this.fragment = sportsCenterFragment;
    }

    @Override
    public final void onChanged(Object item) {
        View titleView;
        switch (this.kind) {
            case 0:
                SportsFragment this$0 = this.fragment;
                Event it = (Event) item;
                SportsFragment.Companion companion = SportsFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The Event's content is never read, so any emission triggers a fresh initial
                // fetch.
                this$0.getViewModel().fetchInitialData();
                return;
            case 1:
                SportsFragment this$02 = this.fragment;
                List it2 = (List) item;
                SportsFragment.Companion companion2 = SportsFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Load-more is marked FINISHED before the list is applied. The loading indicator
                // therefore stops even when the request type matches none of the cases below.
                this$02.getAdapter().handleLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED, null, null);
                RequestType requestType = this$02.getViewModel().getRequestType();
                // NORMAL and PULL_TO_REFRESH replace the whole list. LOAD_MORE appends after the
                // current items: with 20 items present, the new ones go in from position 20. Any
                // other request type leaves the adapter unchanged.
                switch (requestType) {
                    case NORMAL:
                    case PULL_TO_REFRESH:
                        ItemListAdapter adapter = this$02.getAdapter();
                        Intrinsics.checkNotNullExpressionValue(it2, "it");
                        adapter.replaceItems(it2);
                        return;
                    case LOAD_MORE:
                        UniversalAdapter adapter2 = this$02.getAdapter();
                        Intrinsics.checkNotNullExpressionValue(it2, "it");
                        adapter2.insertItems(it2, adapter2.getItems().size());
                        return;
                    default:
                        return;
                }
            case 2:
                SportsFragment this$03 = this.fragment;
                Void it3 = (Void) item;
                SportsFragment.Companion companion3 = SportsFragment.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // The Void payload carries nothing, and each emission puts load-more into its
                // ERROR state.
                this$03.getAdapter().handleLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR, null, null);
                return;
            case 3:
                SportsFragment this$04 = this.fragment;
                NitroOverlayData it4 = (NitroOverlayData) item;
                SportsFragment.Companion companion4 = SportsFragment.Companion;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                int height = it4.getHeight();
                // Heights 1 and 3 hide the header, footer and list, and 0 shows them
                // again. Any other height leaves visibility as it was. The overlay
                // item is applied in every case.
                if (height != 1 && height != 3) {
                    if (height == 0) {
                        ViewGroup viewGroup = (ViewGroup) ((SportsCenterFragment) this$04).findViewCached(R.id.header_root);
                        if (viewGroup != null) {
                            viewGroup.setVisibility(View.VISIBLE);
                        }
                        ZFooterSnippetType2 footer = this$04.getBottomButton();
                        // The footer comes back only if data has already been bound to it, so a
                        // footer that never got data stays hidden when content is shown again.
                        if ((footer != null ? footer.getCurrentData() : null) != null) {
                            LinearLayout linearLayout = this$04.getBottomButton();
                            if (linearLayout != null) {
                                linearLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        ZTouchInterceptRecyclerView zTouchInterceptRecyclerView = (ZTouchInterceptRecyclerView) ((SportsCenterFragment) this$04).findViewCached(R.id.recyclerView);
                        if (zTouchInterceptRecyclerView != null) {
                            zTouchInterceptRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    ViewGroup viewGroup = (ViewGroup) ((SportsCenterFragment) this$04).findViewCached(R.id.header_root);
                    if (viewGroup != null) {
                        viewGroup.setVisibility(View.GONE);
                    }
                    LinearLayout linearLayout = this$04.getBottomButton();
                    if (linearLayout != null) {
                        linearLayout.setVisibility(View.GONE);
                    }
                    ZTouchInterceptRecyclerView zTouchInterceptRecyclerView = (ZTouchInterceptRecyclerView) ((SportsCenterFragment) this$04).findViewCached(R.id.recyclerView);
                    if (zTouchInterceptRecyclerView != null) {
                        zTouchInterceptRecyclerView.setVisibility(View.GONE);
                    }
                }
                // The overlay item is set after the visibility changes. With no overlay view the
                // data is simply dropped.
                NitroOverlay nitroOverlay = this$04.getNitroOverlay();
                if (nitroOverlay != null) {
                    nitroOverlay.setItem(it4);
                    return;
                }
                return;
            case 4:
                SportsFragment this$05 = this.fragment;
                FooterSnippetType2Data it5 = (FooterSnippetType2Data) item;
                SportsFragment.Companion companion5 = SportsFragment.Companion;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // Footer data is bound straight to the view and not stored, so an emission that
                // arrives while the button is null is lost.
                ZFooterSnippetType2 bottomButton = this$05.getBottomButton();
                if (bottomButton != null) {
                    bottomButton.setData(it5);
                    return;
                }
                return;
            case 5:
                SportsFragment this$06 = this.fragment;
                PageHeaderData data = (PageHeaderData) item;
                SportsFragment.Companion companion6 = SportsFragment.Companion;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                // The header is stored first because the action loop below reads it back through
                // getPageHeader rather than through the local data.
                this$06.setPageHeader(data);
                ((LinearLayout) ((SportsCenterFragment) this$06).findViewCached(R.id.right_action_container)).removeAllViews();
                View view = this$06.getView();
                if (view != null) {
                    // The title is found through the fragment's root view. Before that view exists
                    // titleView stays null and no title is bound.
                    titleView = view.findViewById(R.id.page_title);
                } else {
                    titleView = null;
                }
                ZTextView zTextView = (ZTextView) titleView;
                if (zTextView != null) {
                    ViewUtilsKt.bindTextViewDefaults(zTextView, ZTextData.Companion.fromTextData(36, data.getTitle()));
                }
                if (titleView != null) {
                    // The title text is still bound but shown INVISIBLE, so it keeps its
                    // layout space without being drawn.
                    titleView.setVisibility(View.INVISIBLE);
                }
                PageHeaderData pageHeaderData = this$06.getPageHeader();
                if (pageHeaderData != null) {
                    Iterable<DefaultJsonGenericDataImpl> actions = pageHeaderData.getActions();
                    if (actions != null) {
                        // Only actions whose data is IconData produce a view, and the others are
                        // skipped. Icons are added in the order the actions are listed.
                        for (DefaultJsonGenericDataImpl action : actions) {
                            Object data2 = action.getData();
                            if (data2 instanceof IconData) {
                                Context context = ((LinearLayout) ((SportsCenterFragment) this$06).findViewCached(R.id.right_action_container)).getContext();
                                Intrinsics.checkNotNullExpressionValue(context, "right_action_container.context");
                                ZIconFontTextView zIconFontTextView = new ZIconFontTextView(context);
                                // The same dimension sizes the icon data and the explicit text
                                // size below, so both agree.
                                ViewUtilsKt.bindIconText(zIconFontTextView, ZIconData.Companion.create((IconData) data2, null, Integer.MIN_VALUE, Integer.MIN_VALUE, R.dimen.sushi_textsize_600));
                                // COMPLEX_UNIT_PX matches the pixel value
                                // returned by getDimension.
                                zIconFontTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppResources.getDimension(R.dimen.sushi_textsize_600));
                                // The click listener gets this action's icon data together with
                                // the fragment.
                                zIconFontTextView.setOnClickListener(new IconClickListener(data2, this$06));
                                ((LinearLayout) ((SportsCenterFragment) this$06).findViewCached(R.id.right_action_container)).addView(zIconFontTextView);
                            }
                        }
                    }
                    return;
                }
                return;
            case 6:
                SportsFragment this$07 = this.fragment;
                HeaderSnippetData it7 = (HeaderSnippetData) item;
                SportsFragment.Companion companion7 = SportsFragment.Companion;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                Intrinsics.checkNotNullExpressionValue(it7, "it");
                BaseSnippetInteractionProvider clickHandler = this$07.getSnippetInteractionProvider();
                SportsCenterFragment context2 = (SportsCenterFragment) this$07;
                Intrinsics.checkNotNullParameter(clickHandler, "clickHandler");
                Context it8 = context2.getContext();
                // Only HeaderSnippetType4Data is handled, and only while the fragment has a
                // Context. Any other header type, or an emission while detached, changes nothing.
                if ((it7 instanceof HeaderSnippetType4Data) && it8 != null) {
                    // A new gallery view is created on each emission and replaces the one the
                    // fragment held before.
                    context2.setGalleryView(new CarouselGalleryView(it8));
                    HeaderSnippetType4Data headerSnippetType4Data = (HeaderSnippetType4Data) it7;
                    Iterable<SnippetHeaderType4> headerType4List = headerSnippetType4Data.headerType4List;
                    // Initial capacity is the header count when the source is a Collection,
                    // otherwise 10.
                    int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(headerType4List, 10);
                    ArrayList arrayList = new ArrayList(collectionSizeOrDefault);
                    for (SnippetHeaderType4 it9 : headerType4List) {
                        // Each type-4 header is wrapped as a carousel item tagged with the same
                        // type string.
                        arrayList.add(new CarouselGalleryItem("snippet_header_type_4", it9, null));
                    }
                    Boolean centerScrollViewPager = Boolean.TRUE;
                    Float aspectRatio = headerSnippetType4Data.aspectRatio;
                    CarouselGalleryView carouselGalleryView = context2.getGalleryView();
                    // Centered scrolling is switched on and the aspect ratio comes from the header
                    // data. The remaining arguments are left at the values passed here.
                    carouselGalleryView.setData(new ZCarouselGalleryRvData(arrayList, centerScrollViewPager, 0, false, null, null, null, null, aspectRatio, null));
                    // Keeps the gallery as a single child at index 0. With a container of 2 base
                    // children, the first emission adds one to make 3. The next emission sees 3 >
                    // 2, removes index 0 to get 2, then inserts the new gallery to return to 3.
                    if (context2.getHeaderContainer().getChildCount() > 2) {
                        context2.getHeaderContainer().removeViewAt(0);
                    }
                    context2.getHeaderContainer().addView(context2.getGalleryView(), 0);
                    return;
                }
                return;
            default:
                SportsFragment this$08 = this.fragment;
                AdapterRefreshListener it10 = (AdapterRefreshListener) item;
                SportsFragment.Companion companion8 = SportsFragment.Companion;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                // A null listener is ignored. Otherwise it is handed the fragment's adapter, with
                // false as the second argument.
                if (it10 != null) {
                    UniversalAdapter adapter3 = this$08.getAdapter();
                    it10.onAdapterRefresh(adapter3, false);
                    return;
                }
                return;
        }
    }
}
