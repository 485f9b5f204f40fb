/*
 * Routes View clicks to one of thirty target types (screens, sheets, views and a view holder).
 * Each constructor fixes a kind alongside the stored target. onClick switches on kind, casts
 * target back to the type that constructor took, and runs one short action. The action closes or
 * dismisses the target, steps back in an activity or its host, finishes the host, toggles a check
 * box, or forwards to a listener the target exposes. The only state is the two final fields, so an
 * instance always acts on the same target the same way.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.facebook.internal.WebDialog;
import com.elnenor.commons.helpers.NetworkUtils;
import com.elnenor.commons.helpers.PreferenceStore;
import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.academy.baseClasses.BaseRVBottomSheet;
import com.elnenor.fitsosports.academy.planDetails.view.APMemberDetailsFragment;
import com.elnenor.fitsosports.bookingDetail.view.BookingDetailActivity;
import com.elnenor.fitsosports.bookingDetail.view.BookingFeedbackActivity;
import com.elnenor.fitsosports.bookings.age.AgeBottomSheet;
import com.elnenor.fitsosports.bookings.selectMembers.view.BaseSelectMembersBottomSheet;
import com.elnenor.fitsosports.bookingsList.view.BookingsListActivity;
import com.elnenor.fitsosports.synoVan.view.SynoVanActivity;
import com.elnenor.fitsosports.buyMembership.planSelection.view.BuyingForPlanSelectionFragment;
import com.elnenor.fitsosports.buyMembership.view.BuyingForEditInfoFragment;
import com.elnenor.fitsosports.buyMembership.view.BuyingForOthersFragment;
import com.elnenor.fitsosports.cart.view.CartFragment;
import com.elnenor.fitsosports.genericErrorBottomSheet.GenericErrorBottomSheet;
import com.elnenor.fitsosports.genericbottomsheet.CrossButtonGenericBottomSheet;
import com.elnenor.fitsosports.kidsSports.KidsSportsActivity;
import com.elnenor.fitsosports.memberSelection.otpVerification.view.OTPVerificationBottomSheet;
import com.elnenor.fitsosports.memberSelection.selectMembers.view.SelectMembersFragment;
import com.elnenor.fitsosports.membership.safetyinfo.view.ZSafetyFooter;
import com.elnenor.fitsosports.membership.safetyinfo.view.ZSafetyInfoHeader;
import com.elnenor.fitsosports.membership.safetyinfo.view.ZTitleCheckBox;
import com.elnenor.fitsosports.membershipDetail.view.MembershipDetailActivity;
import com.elnenor.fitsosports.newbooking.booking.SportsDetailsFragment;
import com.elnenor.fitsosports.newbooking.booking.SportsFragment;
import com.elnenor.fitsosports.newbooking.booking.slot.SlotFragment;
import com.elnenor.fitsosports.paymentConfirmation.view.PaymentConfirmationFragment;
import com.elnenor.fitsosports.productSelection.view.BaseSelectItemBottomSheet;
import com.elnenor.fitsosports.profile.EmptyContainerClickListener;
import com.elnenor.fitsosports.profile.EmptyContainerProfileData;
import com.elnenor.fitsosports.profile.EmptyContainerProfileView;
import com.elnenor.fitsosports.purchaseHistory.view.PurchaseHistoryActivity;
import com.elnenor.uikit.atom.ZCheckBox;
import com.elnenor.uikit.data.button.ButtonData;
import analytics.AnalyticsTracker;
import analytics.CustomEvent;
import safetyinfo.FooterActionListener;
import safetyinfo.SafetyInfoListener;
import snippet.holder.ActionItemViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {

    // Selects which target type and click action this listener handles.
    public final int kind;
    /**
     * Typed only as Object. Each constructor stores it together with a matching kind, and onClick
     * casts it back by kind, so each case's cast matches the stored object as long as the two are
     * set together only here.
     */
    public final Object target;

    /**
     * Every constructor sets a fixed kind from 0 to 29, and each value is used by exactly one
     * constructor. The numbers do not follow constructor order: SelectMembersFragment takes 18,
     * and ActionItemViewHolder, the last constructor, takes 13.
     */
    public ClickDispatcher(WebDialog target) {
        this.kind = 0;
        this.target = target;
    }

    public ClickDispatcher(BaseRVBottomSheet target) {
        this.kind = 1;
        this.target = target;
    }

    public ClickDispatcher(APMemberDetailsFragment target) {
        this.kind = 2;
        this.target = target;
    }

    public ClickDispatcher(BookingDetailActivity target) {
        this.kind = 3;
        this.target = target;
    }

    public ClickDispatcher(BookingFeedbackActivity target) {
        this.kind = 4;
        this.target = target;
    }

    public ClickDispatcher(AgeBottomSheet target) {
        this.kind = 5;
        this.target = target;
    }

    public ClickDispatcher(BaseSelectMembersBottomSheet target) {
        this.kind = 6;
        this.target = target;
    }

    public ClickDispatcher(BookingsListActivity target) {
        this.kind = 7;
        this.target = target;
    }

    public ClickDispatcher(SynoVanActivity target) {
        this.kind = 8;
        this.target = target;
    }

    public ClickDispatcher(BuyingForPlanSelectionFragment target) {
        this.kind = 9;
        this.target = target;
    }

    public ClickDispatcher(BuyingForEditInfoFragment target) {
        this.kind = 10;
        this.target = target;
    }

    public ClickDispatcher(BuyingForOthersFragment target) {
        this.kind = 11;
        this.target = target;
    }

    public ClickDispatcher(CartFragment target) {
        this.kind = 12;
        this.target = target;
    }

    public ClickDispatcher(GenericErrorBottomSheet target) {
        this.kind = 14;
        this.target = target;
    }

    public ClickDispatcher(CrossButtonGenericBottomSheet target) {
        this.kind = 15;
        this.target = target;
    }

    public ClickDispatcher(KidsSportsActivity target) {
        this.kind = 16;
        this.target = target;
    }

    public ClickDispatcher(OTPVerificationBottomSheet target) {
        this.kind = 17;
        this.target = target;
    }

    public ClickDispatcher(ZSafetyFooter target) {
        this.kind = 19;
        this.target = target;
    }

    public ClickDispatcher(ZSafetyInfoHeader target) {
        this.kind = 20;
        this.target = target;
    }

    public ClickDispatcher(ZTitleCheckBox target) {
        this.kind = 21;
        this.target = target;
    }

    public ClickDispatcher(SelectMembersFragment target) {
        this.kind = 18;
        this.target = target;
    }

    public ClickDispatcher(MembershipDetailActivity target) {
        this.kind = 22;
        this.target = target;
    }

    public ClickDispatcher(SportsDetailsFragment target) {
        this.kind = 23;
        this.target = target;
    }

    public ClickDispatcher(SportsFragment target) {
        this.kind = 24;
        this.target = target;
    }

    public ClickDispatcher(SlotFragment target) {
        this.kind = 25;
        this.target = target;
    }

    public ClickDispatcher(PaymentConfirmationFragment target) {
        this.kind = 26;
        this.target = target;
    }

    public ClickDispatcher(BaseSelectItemBottomSheet target) {
        this.kind = 27;
        this.target = target;
    }

    public ClickDispatcher(EmptyContainerProfileView target) {
        this.kind = 28;
        this.target = target;
    }

    public ClickDispatcher(PurchaseHistoryActivity target) {
        this.kind = 29;
        this.target = target;
    }

    public ClickDispatcher(ActionItemViewHolder target) {
        this.kind = 13;
        this.target = target;
    }

    /**
     * The clicked view is never read; the outcome depends only on kind and target. The same
     * listener can therefore sit on several views of one target, and each click triggers the same
     * action.
     */
    @Override
    public final void onClick(View view) {
        // Kinds run from 0 to 29 and the cases cover 0 through 28, so the default branch is
        // reached only by kind 29, the PurchaseHistoryActivity constructor.
        switch (kind) {
            case 0: {
                // Kind 0 is the only case that uses cancel; the sheets and fragments below use
                // dismiss.
                WebDialog dialog = (WebDialog) target;
                // Each case passes its target to Intrinsics.checkNotNullParameter before using it.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.cancel();
                return;
            }
            case 1: {
                // Kind 1 dismisses the sheet itself. Like kinds 2, 5, 6, 9, 14, 17 and 18, it acts
                // directly on the target with no host lookup and no null branch.
                BaseRVBottomSheet sheet = (BaseRVBottomSheet) target;
                int unused = BaseRVBottomSheet.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                return;
            }
            case 2: {
                // Kind 2 dismisses the fragment itself, not its host activity, unlike the fragment
                // kinds that go through getActivity().
                APMemberDetailsFragment fragment = (APMemberDetailsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
            }
            case 3: {
                BookingDetailActivity activity = (BookingDetailActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            // BookingDetailActivity, BookingFeedbackActivity, SynoVanActivity,
            // KidsSportsActivity and MembershipDetailActivity all react the same way, through
            // onBackPressed.
            case 4: {
                BookingFeedbackActivity activity = (BookingFeedbackActivity) target;
                BookingFeedbackActivity.Companion companion = BookingFeedbackActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 5: {
                // Kind 5 only dismisses the age sheet; the click makes no selection and reports
                // nothing back.
                AgeBottomSheet sheet = (AgeBottomSheet) target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                return;
            }
            case 6: {
                // Kind 6 dismisses the select members sheet directly, just as kind 18 dismisses
                // the member selection fragment.
                BaseSelectMembersBottomSheet sheet = (BaseSelectMembersBottomSheet) target;
                int unused = BaseSelectMembersBottomSheet.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                return;
            }
            case 7: {
                ComponentActivity activity = (BookingsListActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // This case and the default case go through the back-pressed dispatcher rather than calling
                // onBackPressed, unlike the other activity targets.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 8: {
                // Kind 8 takes the direct onBackPressed path shared by kinds 3, 4, 16 and 22, not
                // the dispatcher path used by kinds 7 and 29.
                SynoVanActivity activity = (SynoVanActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 9: {
                // Kind 9 dismisses the plan selection fragment directly. Kinds 10 and 11, from the
                // same buying screens, instead step back in the host activity.
                BuyingForPlanSelectionFragment fragment = (BuyingForPlanSelectionFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
            }
            case 10: {
                BuyingForEditInfoFragment fragment = (BuyingForEditInfoFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The fragment cases 10, 11, 12, 23, 24 and 25 act on the activity returned by
                // getActivity(). If it returns null, the click does nothing.
                ComponentActivity hostActivity = fragment.getActivity();
                if (hostActivity != null) {
                    // onBackPressed here runs on the host activity, so the back step applies to
                    // the whole activity rather than to the fragment alone.
                    hostActivity.onBackPressed();
                    return;
                }
                return;
            }
            case 11: {
                BuyingForOthersFragment fragment = (BuyingForOthersFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity hostActivity = fragment.getActivity();
                if (hostActivity != null) {
                    hostActivity.onBackPressed();
                    return;
                }
                return;
            }
            case 12: {
                CartFragment fragment = (CartFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The event is sent before the back step, so it is recorded even when getActivity()
                // returns null.
                AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                // The event carries the app version parameters from NetworkUtils, plus a user_id
                // read from the PreferenceStore key userId with 0 passed as the default.
                CustomEvent customEvent = new CustomEvent("cart_card_close_tap", NetworkUtils.companion.appVersionParams());
                customEvent.addProperty("user_id", PreferenceStore.getInt("userId", 0));
                analyticsTracker.dispatch(customEvent, true, true);
                ComponentActivity hostActivity = fragment.getActivity();
                if (hostActivity != null) {
                    hostActivity.onBackPressed();
                    return;
                }
                return;
            }
            case 13: {
                // Kind 13 forwards the click to the holder's listener with a null argument, so the
                // listener receives no item. When no listener is set, the click is ignored.
                ActionItemViewHolder viewHolder = (ActionItemViewHolder) target;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                ActionItemViewHolder.ActionItemListener actionItemListener = viewHolder.getListener();
                if (actionItemListener != null) {
                    actionItemListener.onActionItemClick(null);
                    return;
                }
                return;
            }
            case 14: {
                // Kind 14 dismisses the error sheet with no retry or follow-up call.
                GenericErrorBottomSheet sheet = (GenericErrorBottomSheet) target;
                int unused = GenericErrorBottomSheet.DEFAULT_ERROR_TYPE;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                return;
            }
            case 15: {
                CrossButtonGenericBottomSheet sheet = (CrossButtonGenericBottomSheet) target;
                int unused = CrossButtonGenericBottomSheet.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // Unlike the other sheets, this one keeps keepOpen true before it dismisses.
                sheet.setKeepOpen(true);
                sheet.dismiss();
                return;
            }
            case 16: {
                KidsSportsActivity activity = (KidsSportsActivity) target;
                KidsSportsActivity.Companion companion = KidsSportsActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 17: {
                // Kind 17 dismisses the OTP sheet; no verification call runs on this click.
                OTPVerificationBottomSheet sheet = (OTPVerificationBottomSheet) target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                return;
            }
            case 18: {
                // Kind 18 dismisses the fragment itself, like kind 2, with no host lookup.
                SelectMembersFragment fragment = (SelectMembersFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
            }
            case 19: {
                // Kind 19 resolves button data from the footer's current data and forwards it only
                // when the action is not disabled.
                ZSafetyFooter footer = (ZSafetyFooter) target;
                Intrinsics.checkNotNullParameter(footer, "this$0");
                ButtonData buttonData = footer.resolveButtonData(footer.getCurrentData());
                boolean disabled = false;
                // Only an isActionDisabled value equal to Integer 1 blocks the click: 1 blocks,
                // while 0 or null passes. A null buttonData also passes, so the listener can
                // receive null.
                if (buttonData != null && Integer.valueOf(1).equals(buttonData.isActionDisabled())) {
                    disabled = true;
                }
                // A disabled action ends the click here. An enabled one still does nothing when
                // the footer has no interaction listener.
                if (!disabled) {
                    FooterActionListener footerActionListener = footer.getInteraction();
                    if (footerActionListener != null) {
                        footerActionListener.handleFooterClickActionEvent(buttonData);
                        return;
                    }
                    return;
                }
                return;
            }
            case 20: {
                // Kind 20 hands the click to the header's safety info listener with no arguments;
                // with no listener set, nothing happens.
                ZSafetyInfoHeader header = (ZSafetyInfoHeader) target;
                Intrinsics.checkNotNullParameter(header, "this$0");
                SafetyInfoListener safetyInfoListener = header.getSafetyHeaderInteraction();
                if (safetyInfoListener != null) {
                    safetyInfoListener.onSafetyInfoAction();
                    return;
                }
                return;
            }
            case 21: {
                // Kind 21 toggles the box by reading its checked state and setting the opposite,
                // so a checked box becomes unchecked and the reverse. Both lookups use
                // R.id.check_box, and the cast requires that view to be a ZCheckBox.
                ZTitleCheckBox titleCheckBox = (ZTitleCheckBox) target;
                Intrinsics.checkNotNullParameter(titleCheckBox, "this$0");
                ((ZCheckBox) titleCheckBox.findCachedView(R.id.check_box)).setChecked(!((ZCheckBox) titleCheckBox.findCachedView(R.id.check_box)).isChecked());
                return;
            }
            case 22: {
                MembershipDetailActivity activity = (MembershipDetailActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 23: {
                SportsDetailsFragment fragment = (SportsDetailsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity hostActivity = fragment.getActivity();
                if (hostActivity != null) {
                    hostActivity.onBackPressed();
                    return;
                }
                return;
            }
            case 24: {
                SportsFragment fragment = (SportsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity hostActivity = fragment.getActivity();
                if (hostActivity != null) {
                    hostActivity.onBackPressed();
                    return;
                }
                return;
            }
            case 25: {
                SlotFragment fragment = (SlotFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity hostActivity = fragment.getActivity();
                if (hostActivity != null) {
                    hostActivity.onBackPressed();
                    return;
                }
                return;
            }
            case 26: {
                // Kind 26 finishes the host activity instead of stepping back, so the whole
                // activity closes without its back handling running. A null host drops the click.
                PaymentConfirmationFragment fragment = (PaymentConfirmationFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity hostActivity = fragment.getActivity();
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }
                return;
            }
            case 27: {
                // Kind 27 finishes the activity that the sheet's getActivity() returns, closing
                // the host and not just the sheet. Nothing happens when that activity is null.
                BaseSelectItemBottomSheet sheet = (BaseSelectItemBottomSheet) target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                Activity activity = sheet.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
            case 28: {
                // Kind 28 reads the listener from the clickListener field and sends it the button
                // of the view's current data. With no current data it sends null, and with no
                // listener nothing is sent.
                EmptyContainerProfileView profileView = (EmptyContainerProfileView) target;
                Intrinsics.checkNotNullParameter(profileView, "this$0");
                EmptyContainerClickListener emptyContainerClickListener = profileView.clickListener;
                if (emptyContainerClickListener != null) {
                    EmptyContainerProfileData emptyContainerProfileData = profileView.getCurrentData();
                    emptyContainerClickListener.onEmptyContainerButtonClicked(emptyContainerProfileData != null ? emptyContainerProfileData.getButton() : null);
                    return;
                }
                return;
            }
            default: {
                ComponentActivity activity = (PurchaseHistoryActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }
}
