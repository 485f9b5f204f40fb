/*
 * Applies LiveData updates to a BookingsGenericFragment, with the type given at construction
 * picking one of seven reactions. The reactions are: replacing or appending list items, filling
 * the footer, showing or updating the booking header and its progress bar, handing the adapter to
 * a refresh listener, running an action, and switching between the list and a full overlay.
 * Branches that read the fragment's adapter, viewModel, callback or nitroOverlay field throw
 * UninitializedPropertyAccessException when that field is still null, instead of skipping. Views
 * are looked up with findCachedView on each use, so a step that null-checks its view skips only
 * itself.
 */
package com.elnenor.fitsosports.bookingSlots.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.callbacks.AdapterRefreshListener;
import app.ui.callbacks2.SnippetActionCallback;
import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.bookingSlots.data.SportsData;
import com.elnenor.fitsosports.bookingSlots.viewModel.BookingsGenericViewModel;
import com.elnenor.fitsosports.newbooking.booking.RequestType;
import com.elnenor.fitsosports.uikit.ActionHandler;
import com.elnenor.uikit.atom.ZProgressBar;
import com.elnenor.uikit.data.BookingHeaderData;
import com.elnenor.uikit.data.ColorData;
import com.elnenor.uikit.data.action.ActionItemData;
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data;
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;
import com.elnenor.uikit.utils.json.DefaultJsonGenericDataImpl;
import com.elnenor.uikit.utils.rv.adapter.ItemListAdapter;
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter;
import com.elnenor.uikit.utils.rv.data.ProgressBarData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BookingsGenericFragmentObserver implements Observer {
    // Picks which observer this instance acts as.
    public final int type;
    public final BookingsGenericFragment fragment;

    /**
     * The fragment is not checked here; every branch passes it to checkNotNullParameter, which
     * throws on null, before touching it.
     */
    public BookingsGenericFragmentObserver(BookingsGenericFragment bookingsGenericFragment, int type) {
        this.type = type;
        this.fragment = bookingsGenericFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Both start null. progressBarData stays null in type 3 when no SportsData arrives, and
        // list2 stays null in type 2 when the color list is empty, which skips the gradient.
        ProgressBarData progressBarData = null;
        List<ColorData> list2 = null;
        // Type 0 takes the item list, 1 footer data, 2 and 3 SportsData for the header, 4 a
        // refresh listener, 5 an action, and any other type overlay data.
        switch (this.type) {
            case 0:
                List list3 = (List) obj;
                BookingsGenericFragment.Companion companion = BookingsGenericFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                UniversalAdapter universalAdapter = this.fragment.adapter;
                if (universalAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The load-more state is marked finished before the viewModel check, so it is
                // cleared even when a missing viewModel then throws and setRefreshing(false) is
                // never reached.
                universalAdapter.handleLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED, null, null);
                BookingsGenericViewModel bookingsGenericViewModel = this.fragment.viewModel;
                if (bookingsGenericViewModel != null) {
                    RequestType requestType = bookingsGenericViewModel.getRequestType();
                    // The request type read at this moment decides how the whole list is applied;
                    // any type other than the three listed leaves the items unchanged but still
                    // stops the spinner.
                    switch (requestType) {
                        case PULL_TO_REFRESH:
                        case NORMAL:
                            ItemListAdapter itemListAdapter2 = this.fragment.adapter;
                            if (itemListAdapter2 != null) {
                                Intrinsics.checkNotNullExpressionValue(list3, "it");
                                // Pull-to-refresh and normal loads discard the current items and
                                // show the new list in their place.
                                itemListAdapter2.replaceItems(list3);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            break;
                        case LOAD_MORE:
                            UniversalAdapter universalAdapter2 = this.fragment.adapter;
                            if (universalAdapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            Intrinsics.checkNotNullExpressionValue(list3, "it");
                            // Inserts at the current size, so with 20 items shown the new page
                            // starts at index 20, after every existing item.
                            universalAdapter2.insertItems(list3, universalAdapter2.getItems().size());
                            break;
                        default:
                            break;
                    }
                    ((SwipeRefreshLayout) this.fragment.findCachedView(R.id.refresh_layout)).setRefreshing(false);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 1:
                FooterSnippetType2Data footerSnippetType2Data = (FooterSnippetType2Data) obj;
                BookingsGenericFragment.Companion companion2 = BookingsGenericFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ((ZFooterSnippetType2) this.fragment.findCachedView(R.id.booking_footer)).setData(footerSnippetType2Data);
                return;
            case 2:
                SportsData sportsData = (SportsData) obj;
                BookingsGenericFragment.Companion companion3 = BookingsGenericFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                SnippetActionCallback snippetActionCallback = this.fragment.callback;
                if (snippetActionCallback != null) {
                    // The header and progress data reach the callback even when both are null
                    // because no SportsData arrived; in that case the progress bar below is
                    // hidden.
                    snippetActionCallback.showBookingHeader(sportsData != null ? sportsData.getHeader() : null, sportsData != null ? sportsData.getProgressData() : null);
                    ProgressBarData progressData = sportsData != null ? sportsData.getProgressData() : null;
                    // Without progress data, the bar is hidden with GONE further
                    // down.
                    if (progressData != null) {
                        // Each later step looks the bar up again and skips only itself when
                        // findCachedView returns null.
                        int totalProgress = progressData.getTotalProgress();
                        ZProgressBar zProgressBar = (ZProgressBar) this.fragment.findCachedView(R.id.z_progressbar);
                        if (zProgressBar != null) {
                            // The bar is made visible first, so a bar hidden earlier by null
                            // progress data reappears once data arrives.
                            zProgressBar.setVisibility(View.VISIBLE);
                        }
                        ZProgressBar zProgressBar2 = (ZProgressBar) this.fragment.findCachedView(R.id.z_progressbar);
                        if (zProgressBar2 != null) {
                            zProgressBar2.setProgress(totalProgress);
                        }
                        // A null background color leaves the bar's current background as it is.
                        ColorData bgColorData = progressData.getBgColorData();
                        if (bgColorData != null) {
                            ZProgressBar zProgressBar3 = (ZProgressBar) this.fragment.findCachedView(R.id.z_progressbar);
                            if (zProgressBar3 != null) {
                                zProgressBar3.setBackGroundColor(bgColorData);
                            }
                        }
                        List<ColorData> progressColors = progressData.getProgressColors();
                        if (progressColors != null) {
                            if (!progressColors.isEmpty()) {
                                list2 = progressColors;
                            }
                            if (list2 != null) {
                                ZProgressBar zProgressBar4 = (ZProgressBar) this.fragment.findCachedView(R.id.z_progressbar);
                                if (zProgressBar4 != null) {
                                    // The gradient runs from the first progress color to the
                                    // background color, which may be null; later entries are
                                    // ignored, so colors [A, B, C] with background G give [A, G].
                                    zProgressBar4.setGradientColor(java.util.Arrays.asList(list2.get(0), progressData.getBgColorData()));
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // This is reached only when progress data is null, including when no
                    // SportsData arrived.
                    ZProgressBar zProgressBar5 = (ZProgressBar) this.fragment.findCachedView(R.id.z_progressbar);
                    if (zProgressBar5 != null) {
                        zProgressBar5.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                // A missing callback throws here, after nothing in the UI has changed.
                Intrinsics.throwUninitializedPropertyAccessException("callback");
                throw null;
            case 3:
                SportsData sportsData2 = (SportsData) obj;
                BookingsGenericFragment.Companion companion4 = BookingsGenericFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                SnippetActionCallback snippetActionCallback2 = this.fragment.callback;
                if (snippetActionCallback2 != null) {
                    DefaultJsonGenericDataImpl customHeader = sportsData2 != null ? sportsData2.getCustomHeader() : null;
                    Object data = customHeader != null ? customHeader.getData() : null;
                    // The custom header's data is used only when it is a BookingHeaderData; any
                    // other class, or no header at all, sends null.
                    BookingHeaderData bookingHeaderData = data instanceof BookingHeaderData ? (BookingHeaderData) data : null;
                    if (sportsData2 != null) {
                        progressBarData = sportsData2.getProgressData();
                    }
                    // Unlike type 2, this branch only updates the header through the callback and
                    // leaves the progress bar view untouched.
                    snippetActionCallback2.updateBookingHeader(bookingHeaderData, progressBarData);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("callback");
                throw null;
            case 4:
                AdapterRefreshListener adapterRefreshListener = (AdapterRefreshListener) obj;
                BookingsGenericFragment.Companion companion5 = BookingsGenericFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // A null listener is ignored; otherwise the listener gets the current adapter,
                // with false as the second argument.
                if (adapterRefreshListener != null) {
                    UniversalAdapter universalAdapter3 = this.fragment.adapter;
                    if (universalAdapter3 != null) {
                        adapterRefreshListener.onAdapterRefresh(universalAdapter3, false);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                return;
            case 5:
                ActionItemData actionItemData = (ActionItemData) obj;
                BookingsGenericFragment.Companion companion6 = BookingsGenericFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Nothing happens when the action is null or getContext() returns null.
                if (actionItemData != null) {
                    Context context = this.fragment.getContext();
                    if (context != null) {
                        ActionHandler.INSTANCE.handleAction(context, actionItemData);
                        return;
                    }
                    return;
                }
                return;
            default:
                NitroOverlayData nitroOverlayData = (NitroOverlayData) obj;
                BookingsGenericFragment.Companion companion7 = BookingsGenericFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // The overlay field must be set before overlay data arrives, or this throws before
                // setItem or any visibility change runs.
                NitroOverlay<NitroOverlayData> nitroOverlay = this.fragment.nitroOverlay;
                if (nitroOverlay == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("trialNitroOverlay");
                    throw null;
                }
                nitroOverlay.setItem(nitroOverlayData);
                // setItem has already run in both branches. A height of exactly 0 shows the list
                // and footer and removes the overlay. Any other height, negative
                // included, hides the list and footer behind the overlay.
                if (nitroOverlayData.getHeight() == 0) {
                    ((SwipeRefreshLayout) this.fragment.findCachedView(R.id.refresh_layout)).setVisibility(View.VISIBLE);
                    ((ZFooterSnippetType2) this.fragment.findCachedView(R.id.booking_footer)).setVisibility(View.VISIBLE);
                    // The same overlay field is used here as a FrameLayout, so visibility is set
                    // on the overlay view itself.
                    FrameLayout frameLayout = this.fragment.nitroOverlay;
                    if (frameLayout != null) {
                        frameLayout.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("trialNitroOverlay");
                        throw null;
                    }
                } else {
                    ((SwipeRefreshLayout) this.fragment.findCachedView(R.id.refresh_layout)).setVisibility(View.GONE);
                    ((ZFooterSnippetType2) this.fragment.findCachedView(R.id.booking_footer)).setVisibility(View.GONE);
                    // The list and footer become GONE, not INVISIBLE, so they give up their layout
                    // space while the overlay shows.
                    FrameLayout frameLayout2 = this.fragment.nitroOverlay;
                    if (frameLayout2 != null) {
                        frameLayout2.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("trialNitroOverlay");
                        throw null;
                    }
                }
        }
    }
}
