/*
 * One observer class serves ten branches of the bookings list screen, cases 0 to 8 plus a default,
 * and the typeId fixed at construction picks the branch that handles every value. Each branch
 * updates views or state of the BookingsListActivity: the header title, the footer, the refresh
 * spinner, the paging state, the empty state versus the list, the sticky pill, the overlay, or a
 * fresh bookings load. Values are cast without a type check, so an observer built with a typeId
 * that does not match its stream fails with ClassCastException. Branches that read the activity's
 * viewModel or nitroOverlay throw an uninitialized property exception if these are not set yet.
 */
package com.elnenor.fitsosports.bookingsList.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.event.Event;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.bookingsList.viewModel.UserBookingsVM;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.data.BookingHeaderData;
import com.elnenor.uikit.data.text.TextData;
import com.elnenor.uikit.data.text.ZTextData;
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1;
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewType1;
import com.elnenor.uikit.organisms.snippets.filter.ZTabSnippetType2PillsData;
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data;
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;
import com.elnenor.uikit.utils.ViewUtilsKt;
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter;
import com.elnenor.uikit.utils.rv.data.UniversalRvData;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import ui.callbacks.AdapterRefreshListener;

public final class BookingsListObserver implements Observer {
    /**
     * Chooses the switch branch for every value; any number outside 0 to 8 falls to the default
     * branch, which treats the value as an Event.
     */
    public final int typeId;
    public final BookingsListActivity activity;

    /**
     * Holds the activity rather than a view, so each branch looks its views up again on every
     * value.
     */
    public BookingsListObserver(BookingsListActivity bookingsListActivity, int typeId) {
        this.typeId = typeId;
        this.activity = bookingsListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Used only by case 7 as the running item position; the other branches ignore it.
        int index = 0;
        // Stays null for case 0 when the header data is null.
        TextData textData = null;
        switch (this.typeId) {
            case 0:
                BookingsListActivity this$0 = this.activity;
                // May be null here; the check just below handles it.
                BookingHeaderData bookingHeaderData = (BookingHeaderData) obj;
                BookingsListActivity.Companion companion = BookingsListActivity.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((SwipeRefreshLayout) this$0.findViewById(R.id.refresh_layout)).setRefreshing(false);
                ZTextView tvTitle = (ZTextView) this$0.findViewById(R.id.tv_title);
                ZTextData.Companion companion2 = ZTextData.Companion;
                if (bookingHeaderData != null) {
                    textData = bookingHeaderData.getTitle();
                }
                // When the header data is null, a null TextData is passed, so the title is bound
                // from no text.
                ViewUtilsKt.bindTextViewDefaults(tvTitle, ZTextData.Companion.fromTextData(26, textData));
                return;
            case 1:
                BookingsListActivity this$02 = this.activity;
                // The footer gets the new data, is made visible, and then gets the view model as
                // its interaction target.
                FooterSnippetType2Data footerSnippetType2Data = (FooterSnippetType2Data) obj;
                BookingsListActivity.Companion companion3 = BookingsListActivity.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ((SwipeRefreshLayout) this$02.findViewById(R.id.refresh_layout)).setRefreshing(false);
                ((ZFooterSnippetType2) this$02.findViewById(R.id.footer)).setData(footerSnippetType2Data);
                ((ZFooterSnippetType2) this$02.findViewById(R.id.footer)).setVisibility(View.VISIBLE);
                ZFooterSnippetType2 zFooterSnippetType2 = (ZFooterSnippetType2) this$02.findViewById(R.id.footer);
                // The footer is only wired up after its data is set; an unset viewModel throws
                // here, after the footer is already visible.
                UserBookingsVM userBookingsVM = this$02.viewModel;
                if (userBookingsVM != null) {
                    zFooterSnippetType2.setInteraction(userBookingsVM);
                    return;
                } else {
                    // The Kotlin helper always throws; the trailing throw null only ends the
                    // branch for the Java language.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 2:
                BookingsListActivity this$03 = this.activity;
                Boolean bool = (Boolean) obj;
                BookingsListActivity.Companion companion4 = BookingsListActivity.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this$03.findViewById(R.id.refresh_layout);
                // A null Boolean makes this check throw rather than reaching booleanValue.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // The spinner simply mirrors the value: true shows it, false hides it.
                swipeRefreshLayout.setRefreshing(bool.booleanValue());
                return;
            case 3:
                BookingsListActivity this$04 = this.activity;
                UniversalAdapter.LoadMoreRequestState it = (UniversalAdapter.LoadMoreRequestState) obj;
                BookingsListActivity.Companion companion5 = BookingsListActivity.Companion;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // With no adapter yet, the load-more state is dropped and nothing is retried.
                UniversalAdapter universalAdapter = this$04.getAdapter();
                if (universalAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    // Only the state is passed on; the other two arguments are null.
                    universalAdapter.handleLoadMoreState(it, null, null);
                    return;
                }
                return;
            case 4:
                BookingsListActivity this$05 = this.activity;
                // Shows the empty view with the new data and hides the bookings list; case 5
                // undoes this.
                EmptyViewDataType1 emptyViewDataType1 = (EmptyViewDataType1) obj;
                BookingsListActivity.Companion companion6 = BookingsListActivity.Companion;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                ((EmptyViewType1) this$05.findViewById(R.id.empty_view)).setData(emptyViewDataType1);
                ((EmptyViewType1) this$05.findViewById(R.id.empty_view)).setVisibility(View.VISIBLE);
                ((RecyclerView) this$05.findViewById(R.id.bookings_rcv)).setVisibility(View.GONE);
                return;
            case 5:
                BookingsListActivity this$06 = this.activity;
                AdapterRefreshListener adapterRefreshListener = (AdapterRefreshListener) obj;
                BookingsListActivity.Companion companion7 = BookingsListActivity.Companion;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                UniversalAdapter universalAdapter2 = this$06.getAdapter();
                // The listener is called only when both it and the adapter exist. The visibility
                // switch below runs either way, so a null listener still hides the empty view and
                // shows the list.
                if (universalAdapter2 != null && adapterRefreshListener != null) {
                    adapterRefreshListener.onAdapterRefresh(universalAdapter2, false);
                }
                ((EmptyViewType1) this$06.findViewById(R.id.empty_view)).setVisibility(View.GONE);
                ((RecyclerView) this$06.findViewById(R.id.bookings_rcv)).setVisibility(View.VISIBLE);
                return;
            case 6:
                BookingsListActivity this$07 = this.activity;
                // The value is ignored; any change only triggers a sticky pill update.
                Boolean it2 = (Boolean) obj;
                BookingsListActivity.Companion companion8 = BookingsListActivity.Companion;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                this$07.updateStickyPill();
                return;
            case 7:
                BookingsListActivity this$08 = this.activity;
                // The value is ignored; each change only re-renders the pills row, if the list has
                // one.
                Boolean it3 = (Boolean) obj;
                BookingsListActivity.Companion companion9 = BookingsListActivity.Companion;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                UniversalAdapter adapter = this$08.getAdapter();
                if (adapter != null) {
                    // Position of the first pills snippet, or -1 when there is none
                    Iterator<UniversalRvData> it4 = adapter.getItems().iterator();
                    while (true) {
                        if (!it4.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (it4.next() instanceof ZTabSnippetType2PillsData) {
                            break;
                        }
                        index++;
                    }
                    // Example: items [header, pills, card] give 1. A list without pills, or an
                    // empty one, gives -1, and then nothing is notified.
                    if (index != -1) {
                        // Rebinds just that one row instead of the whole list.
                        adapter.notifyItemChanged(index);
                    }
                    return;
                }
                return;
            case 8:
                BookingsListActivity this$09 = this.activity;
                // Cast without a null check, so a null value fails at getHeight below.
                NitroOverlayData nitroOverlayData = (NitroOverlayData) obj;
                BookingsListActivity.Companion companion10 = BookingsListActivity.Companion;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                NitroOverlay<NitroOverlayData> nitroOverlay = this$09.nitroOverlay;
                if (nitroOverlay == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("nitroOverlay");
                    throw null;
                }
                // The overlay takes the new data before its visibility is decided.
                nitroOverlay.setItem(nitroOverlayData);
                // A height of 0 hides the overlay and shows the refresh layout; any other height,
                // for example 1, does the reverse, so exactly one of the two is visible.
                if (nitroOverlayData.getHeight() == 0) {
                    ((SwipeRefreshLayout) this$09.findViewById(R.id.refresh_layout)).setVisibility(View.VISIBLE);
                    // nitroOverlay is read again as a FrameLayout, so NitroOverlay is a
                    // FrameLayout subclass here.
                    FrameLayout frameLayout = this$09.nitroOverlay;
                    if (frameLayout != null) {
                        frameLayout.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("nitroOverlay");
                        throw null;
                    }
                }
                ((SwipeRefreshLayout) this$09.findViewById(R.id.refresh_layout)).setVisibility(View.GONE);
                FrameLayout frameLayout2 = this$09.nitroOverlay;
                if (frameLayout2 != null) {
                    frameLayout2.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("nitroOverlay");
                    throw null;
                }
            default:
                BookingsListActivity this$010 = this.activity;
                // The event's content is not read; any event just starts a fresh bookings load.
                Event event = (Event) obj;
                BookingsListActivity.Companion companion11 = BookingsListActivity.Companion;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                UserBookingsVM userBookingsVM2 = this$010.viewModel;
                if (userBookingsVM2 != null) {
                    userBookingsVM2.getUserBookings();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
        }
    }
}
