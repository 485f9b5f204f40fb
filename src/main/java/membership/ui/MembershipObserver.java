/*
 * Feeds observed values into the membership list screen: each instance is built with a case
 * number, and onChanged casts the incoming value to the type that case expects, then updates the
 * activity's views or view model. Cases 0 to 5 handle page tracking, header, footer, item list,
 * empty state and loading overlay; any other number makes the view model fetch from the server.
 * All cases share one activity, whose loaded flag, viewModel, adapter and nitroOverlay fields are
 * read here, so those late-initialised fields must be set before a case that uses them receives a
 * value, or that case throws UninitializedPropertyAccessException.
 */
package membership.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.referral.ReferralClickListener;
import com.elnenor.fitsosports.userMembership.view.MembershipListActivity;
import com.elnenor.fitsosports.userMembership.viewModel.MembershipListVM;
import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.data.action.HeaderData;
import com.elnenor.uikit.data.text.ZIconData;
import com.elnenor.uikit.data.text.ZTextData;
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1;
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewType1;
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data;
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;
import com.elnenor.uikit.utils.ViewUtilsKt;
import com.elnenor.uikit.utils.rv.adapter.ItemListAdapter;

import app.action.ActionHandler;
import app.action.AnalyticsSink;

import kotlin.jvm.internal.Intrinsics;

import tracking.PageEvent;

import shared.SharedResources;

import java.util.List;

public final class MembershipObserver implements Observer<Object> {

    // Selects which of the activity's observed values this instance handles.
    public final int caseId;

    /**
     * Every case reads and writes views and fields on this same activity.
     */
    public final MembershipListActivity activity;

    public MembershipObserver(MembershipListActivity membershipListActivity, int caseId) {
        this.caseId = caseId;
        this.activity = membershipListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Declared outside the switch because case 0 assigns it inside its null-checking
        // condition.
        AnalyticsSink analytics;
        switch (this.caseId) {
            case 0:
                // The cast relies on caseId matching the source being observed; a value of another
                // type fails here with ClassCastException.
                PageEvent pageEvent = (PageEvent) obj;
                MembershipListActivity.Companion companion = MembershipListActivity.Companion;
                // Fails fast if the activity reference is null; every case repeats this check
                // before touching the activity.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The loaded flag makes page_success tracked at most once per activity instance.
                // If cachedModel or its analytics is null, tracking is skipped but loaded still
                // becomes true, so later emissions do not try again.
                if (!this.activity.loaded) {
                    ActionHandler actionHandler = SharedResources.cachedModel;
                    if (actionHandler != null && (analytics = actionHandler.getAnalytics()) != null) {
                        analytics.trackScreen(pageEvent, "page_success", null);
                    }
                    this.activity.loaded = true;
                }
                break;
            case 1:
                HeaderData headerData = (HeaderData) obj;
                MembershipListActivity.Companion companion2 = MembershipListActivity.Companion;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Draws the back arrow from an icon-font string resource in black.
                ViewUtilsKt.bindIconText((ZIconFontTextView) this.activity.findCachedViewById(R.id.iv_back), ZIconData.Companion.create(null, this.activity.getString(R.string.icon_font_back), Integer.MIN_VALUE, R.color.sushi_black, null));
                // Tapping back is handled by a listener built around this activity.
                this.activity.findCachedViewById(R.id.iv_back).setOnClickListener(new ReferralClickListener(this.activity));
                // A null header still sets the title, just with null text.
                ViewUtilsKt.setTextData((ZTextView) this.activity.findCachedViewById(R.id.tv_title), ZTextData.Companion.create(26, headerData != null ? headerData.getTitle() : null, Integer.MIN_VALUE));
                break;
            case 2:
                FooterSnippetType2Data footerSnippetType2Data = (FooterSnippetType2Data) obj;
                MembershipListActivity.Companion companion3 = MembershipListActivity.Companion;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ((ZFooterSnippetType2) this.activity.findCachedViewById(R.id.footer)).setData(footerSnippetType2Data);
                this.activity.findCachedViewById(R.id.footer).setVisibility(View.VISIBLE);
                ZFooterSnippetType2 zFooterSnippetType2 = (ZFooterSnippetType2) this.activity.findCachedViewById(R.id.footer);
                MembershipListVM footerViewModel = this.activity.viewModel;
                // viewModel is late-initialised; the call below always throws, so the throw null
                // after it is never reached.
                if (footerViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Footer button taps are delivered to the view model.
                zFooterSnippetType2.setInteraction(footerViewModel);
                break;
            case 3:
                List list = (List) obj;
                MembershipListActivity.Companion companion4 = MembershipListActivity.Companion;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ItemListAdapter itemListAdapter = this.activity.adapter;
                // The adapter must exist before the first list emission arrives.
                if (itemListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // A null list fails here with a named check, not inside replaceItems.
                Intrinsics.checkNotNullExpressionValue(list, "it");
                itemListAdapter.replaceItems(list);
                // The list is shown after its items are replaced; case 4 hides it again when the
                // empty state arrives.
                this.activity.findCachedViewById(R.id.rcv_membership).setVisibility(View.VISIBLE);
                break;
            case 4:
                EmptyViewDataType1 emptyViewDataType1 = (EmptyViewDataType1) obj;
                MembershipListActivity.Companion companion5 = MembershipListActivity.Companion;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ((EmptyViewType1) this.activity.findCachedViewById(R.id.empty_view)).setData(emptyViewDataType1);
                // its bottom button's taps go to the view model, as the footer's do
                ((EmptyViewType1) this.activity.findCachedViewById(R.id.empty_view)).setFooterButtonInteraction(this.activity.viewModel);
                this.activity.findCachedViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                // Empty state and list are kept exclusive by hiding the list.
                this.activity.findCachedViewById(R.id.rcv_membership).setVisibility(View.GONE);
                break;
            case 5:
                NitroOverlayData nitroOverlayData = (NitroOverlayData) obj;
                MembershipListActivity.Companion companion6 = MembershipListActivity.Companion;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // A null overlay value leaves the overlay and refresh layout exactly as they were.
                if (nitroOverlayData != null) {
                    NitroOverlay<NitroOverlayData> nitroOverlay = this.activity.nitroOverlay;
                    if (nitroOverlay == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("nitroOverlay");
                        throw null;
                    }
                    nitroOverlay.setItem(nitroOverlayData);
                    // Height drives which layer shows: height 0 gives refresh_layout VISIBLE and
                    // overlay GONE; any other height, say 200, gives refresh_layout GONE and
                    // overlay VISIBLE.
                    if (nitroOverlayData.getHeight() == 0) {
                        this.activity.findCachedViewById(R.id.refresh_layout).setVisibility(View.VISIBLE);
                        // The overlay is also a FrameLayout, so its visibility is set directly.
                        FrameLayout frameLayout = this.activity.nitroOverlay;
                        if (frameLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("nitroOverlay");
                            throw null;
                        }
                        frameLayout.setVisibility(View.GONE);
                    } else {
                        this.activity.findCachedViewById(R.id.refresh_layout).setVisibility(View.GONE);
                        FrameLayout frameLayout2 = this.activity.nitroOverlay;
                        if (frameLayout2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("nitroOverlay");
                            throw null;
                        }
                        frameLayout2.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                break;
            default:
                // Any caseId outside 0 to 5 lands here; the observed value is ignored and only its
                // arrival matters, each one starting a server fetch.
                MembershipListActivity.Companion companion7 = MembershipListActivity.Companion;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                MembershipListVM viewModel = this.activity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.getDataFromServer();
                break;
        }
    }
}
