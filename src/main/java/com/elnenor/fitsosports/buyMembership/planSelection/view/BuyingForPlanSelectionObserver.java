/*
 * One observer class serves thirteen branches of the plan selection fragment, cases 0 to 11 plus a
 * default, and the typeId fixed at construction picks the branch that handles every value. Some
 * branches bind view model output into the fragment's cached views: overlay, header, footer, plan,
 * start date and preferred centre. Others start other screens with a map of extras, or dismiss the
 * fragment. The remaining branches unpack Event payloads and push them back into the view model,
 * which then posts new data to the binding branches. Values are cast without a check, so a
 * mismatched typeId fails with ClassCastException.
 */
package com.elnenor.fitsosports.buyMembership.planSelection.view;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.event.Event;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.bookingSlots.view.BookingsActivity;
import com.elnenor.fitsosports.buyMembership.data.BuyingForData;
import com.elnenor.fitsosports.buyMembership.data.User;
import com.elnenor.fitsosports.buyMembership.data.UserData;
import com.elnenor.fitsosports.buyMembership.planSelection.data.ProductDetails;
import com.elnenor.fitsosports.buyMembership.planSelection.viewModel.BuyingForPlanSelectionVM;
import com.elnenor.fitsosports.genericbottomsheet.GenericBottomSheetListener;
import com.elnenor.fitsosports.refund.BaseBottomSheetActivity;
import com.elnenor.uikit.atom.ZSeparator;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.data.action.HeaderData;
import com.elnenor.uikit.data.action.SavePlanData;
import com.elnenor.uikit.data.action.SectionJsonImpl;
import com.elnenor.uikit.data.action.SelectPreferredCentre;
import com.elnenor.uikit.data.text.TextData;
import com.elnenor.uikit.data.text.ZTextData;
import com.elnenor.uikit.data.tooltip.TooltipActionData;
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data;
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;
import com.elnenor.uikit.snippets.SectionPlaceholderContainerData;
import com.elnenor.uikit.snippets.SectionPlaceholderContainerView;
import com.elnenor.uikit.utils.ViewUtilsKt;
import com.google.android.play.core.assetpacks.j1_2;

import dk.Intrinsics;

import java.util.HashMap;

import kotlin.Pair;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.f_2;
import kotlinx.coroutines.internal.q_2;
import kotlinx.coroutines.m0_2;

public final class BuyingForPlanSelectionObserver implements Observer {
    /**
     * Any number outside 0 to 11 falls to the default branch, which treats the value as an Event.
     */
    public final int typeId;
    public final BuyingForPlanSelectionFragment fragment;

    public BuyingForPlanSelectionObserver(BuyingForPlanSelectionFragment buyingForPlanSelectionFragment, int typeId) {
        this.typeId = typeId;
        this.fragment = buyingForPlanSelectionFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int caseId = this.typeId;
        // These locals start null so that each branch can fall back to null when an optional part
        // is missing.
        NitroOverlay nitroOverlay = null;
        ZTextData zTextData2 = null;
        SectionJsonImpl sectionJsonImpl = null;
        TextData textData = null;
        switch (caseId) {
            case 0:
                BuyingForPlanSelectionFragment this$0 = this.fragment;
                // The Boolean's value is never read; any emission closes the fragment.
                Boolean bool = (Boolean) obj;
                BuyingForPlanSelectionFragment.Companion companion = BuyingForPlanSelectionFragment.Companion;
                Intrinsics.m(this$0, "this$0");
                // The host activity is told only when it implements GenericBottomSheetListener.
                // dismiss() runs either way.
                FragmentActivity activity = this$0.getActivity();
                if (!(activity instanceof GenericBottomSheetListener)) {
                    activity = null;
                }
                GenericBottomSheetListener genericBottomSheetListener = (GenericBottomSheetListener) activity;
                if (genericBottomSheetListener != null) {
                    // The listener is always told false with no data.
                    genericBottomSheetListener.onDataUpdated(false, null);
                }
                this$0.dismiss();
                return;
            case 1:
                BuyingForPlanSelectionFragment this$02 = this.fragment;
                HashMap hashMap = (HashMap) obj;
                BuyingForPlanSelectionFragment.Companion companion2 = BuyingForPlanSelectionFragment.Companion;
                Intrinsics.m(this$02, "this$0");
                // A fragment that is not attached has no context, and the value is then dropped
                // without starting anything.
                Context context = this$02.getContext();
                if (context != null) {
                    BaseBottomSheetActivity.Launcher launcher = BaseBottomSheetActivity.Companion;
                    Intrinsics.l(hashMap, "it");
                    // The map from the view model is passed unchanged as extras, together with the
                    // fixed "age_bottom_sheet" key.
                    launcher.start(context, hashMap, "age_bottom_sheet");
                    return;
                }
                return;
            case 2:
                BuyingForPlanSelectionFragment this$03 = this.fragment;
                NitroOverlayData nitroOverlayData = (NitroOverlayData) obj;
                BuyingForPlanSelectionFragment.Companion companion3 = BuyingForPlanSelectionFragment.Companion;
                Intrinsics.m(this$03, "this$0");
                NitroOverlay nitroOverlay2 = (NitroOverlay) this$03.findCachedView(R.id.nitro_overlay);
                // A missing view fails the instanceof test, which leaves nitroOverlay null, so the
                // item is skipped rather than throwing.
                if (nitroOverlay2 instanceof NitroOverlay) {
                    nitroOverlay = nitroOverlay2;
                }
                if (nitroOverlay != null) {
                    nitroOverlay.setItem(nitroOverlayData);
                    return;
                }
                return;
            case 3:
                BuyingForPlanSelectionFragment this$04 = this.fragment;
                ZTextData zTextData3 = (ZTextData) obj;
                BuyingForPlanSelectionFragment.Companion companion4 = BuyingForPlanSelectionFragment.Companion;
                Intrinsics.m(this$04, "this$0");
                ZTextView zTextView = (ZTextView) this$04.findCachedView(R.id.header_layout).findViewById(R.id.header_title);
                ViewUtilsKt.bindTextViewDefaults$default(zTextView, zTextData3, 0, 2);
                return;
            case 4:
                BuyingForPlanSelectionFragment this$05 = this.fragment;
                FooterSnippetType2Data footerSnippetType2Data = (FooterSnippetType2Data) obj;
                BuyingForPlanSelectionFragment.Companion companion5 = BuyingForPlanSelectionFragment.Companion;
                Intrinsics.m(this$05, "this$0");
                ((ZFooterSnippetType2) this$05.findCachedView(R.id.footer)).setData(footerSnippetType2Data);
                return;
            case 5:
                BuyingForPlanSelectionFragment this$06 = this.fragment;
                SectionPlaceholderContainerData sectionPlaceholderContainerData = (SectionPlaceholderContainerData) obj;
                BuyingForPlanSelectionFragment.Companion companion6 = BuyingForPlanSelectionFragment.Companion;
                Intrinsics.m(this$06, "this$0");
                ((SectionPlaceholderContainerView) this$06.findCachedView(R.id.plan_layout)).setData(sectionPlaceholderContainerData);
                if (sectionPlaceholderContainerData == null) {
                    ZSeparator zSeparator = (ZSeparator) this$06.findCachedView(R.id.top_separator);
                    zSeparator.setVisibility(8);
                    return;
                }
                ZSeparator zSeparator2 = (ZSeparator) this$06.findCachedView(R.id.top_separator);
                zSeparator2.setVisibility(0);
                return;
            case 6:
                BuyingForPlanSelectionFragment this$07 = this.fragment;
                SectionPlaceholderContainerData sectionPlaceholderContainerData2 = (SectionPlaceholderContainerData) obj;
                BuyingForPlanSelectionFragment.Companion companion7 = BuyingForPlanSelectionFragment.Companion;
                Intrinsics.m(this$07, "this$0");
                if (sectionPlaceholderContainerData2 != null) {
                    zTextData2 = sectionPlaceholderContainerData2.getPlaceholderTitle();
                }
                // String.valueOf turns a missing title into the text "null". For example, null
                // data stores "null", while a title "5 Jan" stores "5 Jan".
                this$07.formattedStartDate = String.valueOf(zTextData2 != null ? zTextData2.getText() : null);
                ((SectionPlaceholderContainerView) this$07.findCachedView(R.id.plan_start_date_layout)).setData(sectionPlaceholderContainerData2);
                return;
            case 7:
                BuyingForPlanSelectionFragment this$08 = this.fragment;
                SectionPlaceholderContainerData sectionPlaceholderContainerData3 = (SectionPlaceholderContainerData) obj;
                BuyingForPlanSelectionFragment.Companion companion8 = BuyingForPlanSelectionFragment.Companion;
                Intrinsics.m(this$08, "this$0");
                ((SectionPlaceholderContainerView) this$08.findCachedView(R.id.preferred_center_layout)).setData(sectionPlaceholderContainerData3);
                ((SectionPlaceholderContainerView) this$08.findCachedView(R.id.preferred_center_layout)).setInteraction(this$08.getViewModel());
                return;
            case 8:
                BuyingForPlanSelectionFragment this$09 = this.fragment;
                HashMap hashMap2 = (HashMap) obj;
                BuyingForPlanSelectionFragment.Companion companion9 = BuyingForPlanSelectionFragment.Companion;
                Intrinsics.m(this$09, "this$0");
                Context context2 = this$09.getContext();
                if (context2 != null) {
                    // As in case 1, this does nothing without a context; otherwise the map goes
                    // unchanged to the bookings screen.
                    BookingsActivity.Launcher launcher2 = BookingsActivity.companion;
                    Intrinsics.l(hashMap2, "it");
                    launcher2.launch(context2, hashMap2);
                    return;
                }
                return;
            case 9:
                BuyingForPlanSelectionFragment this$010 = this.fragment;
                Pair pair = (Pair) obj;
                BuyingForPlanSelectionFragment.Companion companion10 = BuyingForPlanSelectionFragment.Companion;
                Intrinsics.m(this$010, "this$0");
                // The pair carries the tooltip data first and a string second; both are cast
                // without a check.
                TooltipActionData tooltipActionData = (TooltipActionData) pair.getFirst();
                String str = (String) pair.getSecond();
                LifecycleCoroutineScope scope = j1_2.d(this$010);
                CoroutineDispatcher coroutineDispatcher = m0_2.a;
                // The fragment, the string and the tooltip data are all handed to the showTooltip
                // block.
                f_2.g(scope, q_2.a, null, new BuyingForPlanSelectionFragment$showTooltip$1(this$010, str, tooltipActionData, null), 2, null);
                return;
            case 10:
                BuyingForPlanSelectionFragment this$011 = this.fragment;
                Event event = (Event) obj;
                BuyingForPlanSelectionFragment.Companion companion11 = BuyingForPlanSelectionFragment.Companion;
                Intrinsics.m(this$011, "this$0");
                Object eventData = event.data;
                // Any payload that is not SavePlanData becomes null, and every field read below
                // then falls back to null.
                SavePlanData savePlanData = eventData instanceof SavePlanData ? (SavePlanData) eventData : null;
                BuyingForPlanSelectionVM viewModel = this$011.getViewModel();
                Integer productId = savePlanData != null ? savePlanData.getProductId() : null;
                // The product id is stored as text, for example 12 gives "12"; a missing id gives
                // "0".
                viewModel.setProductId(productId != null ? productId.toString() : "0");
                // Only the duration and price from the saved plan go into the product details.
                this$011.getViewModel().setProductDetails(new ProductDetails(savePlanData != null ? savePlanData.getDurationData() : null, savePlanData != null ? savePlanData.getPriceData() : null, null, 4, null));
                // Rebuilds the plan section from the saved plan's button data, using a fixed
                // "Plan" label.
                this$011.getViewModel().handlePlanContainerData(null, savePlanData != null ? savePlanData.getButtonData() : null, ZTextData.Companion.fromTextData$default(ZTextData.Companion, 34, null, "Plan", null, null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0, null, 0, 0, null, null, false, 8388602));
                BuyingForPlanSelectionVM viewModel2 = this$011.getViewModel();
                if (savePlanData != null) {
                    sectionJsonImpl = savePlanData.getPreferredCenterSectionData();
                }
                // The preferred centre section is rebuilt from the saved plan, or from null when
                // the plan or its section is missing.
                viewModel2.handlePreferredCenterContainerData(sectionJsonImpl);
                return;
            case 11:
                BuyingForPlanSelectionFragment this$012 = this.fragment;
                Event event2 = (Event) obj;
                BuyingForPlanSelectionFragment.Companion companion12 = BuyingForPlanSelectionFragment.Companion;
                Intrinsics.m(this$012, "this$0");
                Object eventData2 = event2.data;
                // A payload that is not a String becomes null, which clears the age below.
                String str2 = eventData2 instanceof String ? (String) eventData2 : null;
                BuyingForData pageData = this$012.getPageData();
                UserData userData;
                User user = (pageData == null || (userData = pageData.getUserData()) == null) ? null : userData.getUser();
                if (user != null) {
                    // Integer.parseInt throws NumberFormatException on text that is not a whole
                    // number. The age is set only when the page data holds a user.
                    user.setAge(str2 != null ? Integer.valueOf(Integer.parseInt(str2)) : null);
                }
                StringBuilder sb = new StringBuilder();
                BuyingForData pageData2 = this$012.getPageData();
                UserData userData2;
                User user2;
                sb.append(String.valueOf((pageData2 == null || (userData2 = pageData2.getUserData()) == null || (user2 = userData2.getUser()) == null) ? null : user2.getName()));
                sb.append(", ");
                sb.append(str2);
                sb.append(" years");
                // For example, a user named X and the text "30" give "X, 30 years"; with no user
                // name it reads "null, 30 years".
                String headerTitle = sb.toString();
                BuyingForData pageData3 = this$012.getPageData();
                UserData userData3 = pageData3 != null ? pageData3.getUserData() : null;
                if (userData3 != null) {
                    // The header title is replaced only when user data exists; the header's second
                    // part is left null.
                    userData3.setHeader(new HeaderData(new TextData(headerTitle), null));
                }
                MutableLiveData<ZTextData> headerLd = this$012.getViewModel().getHeaderLd();
                ZTextData.Companion companion13 = ZTextData.Companion;
                BuyingForData pageData4 = this$012.getPageData();
                UserData userData4;
                HeaderData header;
                if (pageData4 != null && (userData4 = pageData4.getUserData()) != null && (header = userData4.getHeader()) != null) {
                    textData = header.getTitle();
                }
                // The header is read back from the page data just updated. postValue delivers it
                // to observers later, on the main thread. When user data is missing, a null title
                // is posted.
                headerLd.postValue(ZTextData.Companion.fromTextData$default(companion13, 25, textData, null, null, null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0, null, 0, 0, null, null, false, 8388604));
                // Runs after the age and header are updated, so it sees the new values.
                this$012.getViewModel().planDetailsAdded();
                return;
            default:
                BuyingForPlanSelectionFragment this$013 = this.fragment;
                Event event3 = (Event) obj;
                BuyingForPlanSelectionFragment.Companion companion14 = BuyingForPlanSelectionFragment.Companion;
                Intrinsics.m(this$013, "this$0");
                BuyingForPlanSelectionVM viewModel3 = this$013.getViewModel();
                Object eventData3 = event3.data;
                // Any payload that is not a SelectPreferredCentre is passed on as null.
                viewModel3.inflatePreferredCenterData(eventData3 instanceof SelectPreferredCentre ? (SelectPreferredCentre) eventData3 : null);
                return;
        }
    }
}
