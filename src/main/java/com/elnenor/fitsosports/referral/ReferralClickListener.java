/*
 * Dispatches one View.OnClickListener implementation to one of thirty click behaviours, chosen by
 * an integer kind that the constructor fixes along with the screen, dialog or view kept as target.
 * onClick switches on kind, casts target back to the type that constructor took, and either does a
 * local step or hands the view's current data to that view's optional interaction listener. Local
 * steps include going back, dismissing, toggling, moving the cursor or submitting. Several
 * branches also report a purchase event through the analytics sink of the shared, possibly null
 * SharedResources.cachedModel. Kind and target are assigned together once and are final, so each
 * cast in onClick matches the constructor that set it.
 */
package com.elnenor.fitsosports.referral;

import android.text.Editable;
import android.view.View;


import app.action.ActionHandler;
import app.action.AnalyticsSink;

import helpers.AdapterItemUtils;

import bottomsticky.BottomStickyClickListener;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.refund.RefundMembershipBottomSheet;
import com.elnenor.fitsosports.router.webview.ZFallbackWebviewActivity;
import com.elnenor.fitsosports.userMembership.view.MembershipListActivity;
import com.elnenor.location.disclaimer.view.DeviceLocationDialog;
import com.elnenor.uikit.ClickActionHandler;
import com.elnenor.uikit.atom.ZCheckBox;
import com.elnenor.uikit.atom.ZOtpEditText;
import com.elnenor.uikit.atom.ZTvSwitchWithEndText;
import com.elnenor.uikit.baseClasses.BaseAppCompactActivity;
import com.elnenor.uikit.data.ZTvSwitchDataWithEndText;
import com.elnenor.uikit.data.action.ActionItemData;
import com.elnenor.uikit.data.button.ButtonData;
import com.elnenor.uikit.torlaNia.bottomSticky.BottomStickyZalvorix;
import com.elnenor.uikit.torlaNia.bottomSticky.BottomStickyData;
import com.elnenor.uikit.torlaNia.purchaseSnippet.FPurchaseSnippetType1;
import com.elnenor.uikit.torlaNia.purchaseSnippet2.FPurchaseSnippetType2;
import com.elnenor.uikit.torlaNia.textType.type10.FTextSnippetType10;
import com.elnenor.uikit.torlaNia.textType.type2.FTextSnippetType2;
import com.elnenor.uikit.torlaNia.textType.type3.FTextSnippetDataType3;
import com.elnenor.uikit.torlaNia.textType.type3.FTextSnippetType3;
import com.elnenor.uikit.torlaNia.textType.type4.FTextSnippetDataType4;
import com.elnenor.uikit.torlaNia.textType.type4.FTextSnippetType4;
import com.elnenor.uikit.torlaNia.textType.type8.GarraniaImageTextAppSnippetType1;
import com.elnenor.uikit.torlaNia.type10.FImageTextSnippetType10;
import com.elnenor.uikit.torlaNia.type13.FImageTextSnippetType13;
import com.elnenor.uikit.torlaNia.type15.FImageTextSnippetType15;
import com.elnenor.uikit.torlaNia.type19.FImageTextSnippetDataType19;
import com.elnenor.uikit.torlaNia.type19.FImageTextSnippetType19;
import com.elnenor.uikit.torlaNia.type23.FImageTextSnippetDataType23;
import com.elnenor.uikit.torlaNia.type23.FImageTextSnippetType23;
import com.elnenor.uikit.torlaNia.type9.FImageTextSnippetType9;
import com.elnenor.uikit.molecules.ZTipPillView;
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetType3;
import com.elnenor.uikit.organisms.snippets.calculation.CalculationSnippetType1;
import com.elnenor.uikit.organisms.snippets.checkbox.type1.CheckboxSnippet;
import com.elnenor.uikit.organisms.snippets.customeditinput.ZCustomEditInputText;
import com.elnenor.uikit.organisms.snippets.filter.PillInteraction;
import com.elnenor.uikit.organisms.snippets.filter.ZPillSnippetData;
import com.elnenor.uikit.organisms.snippets.filter.ZPillSnippetView;
import com.elnenor.uikit.organisms.snippets.fitsoheader1.ZGarraniaHeaderSnippetType1;
import com.elnenor.uikit.organisms.snippets.fitsoheader1.ZGarraniaHeaderSnippetType1Data;
import com.elnenor.uikit.organisms.snippets.form.type1.ZFormSnippetType1;
import com.elnenor.uikit.organisms.snippets.models.TabRendererData;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.form.ui.CustomEditInteraction;

import snippetinteraction.SnippetInteraction;

import evleto3.EvleTo3Interaction;

import garrania.snippet.imagetext9.ImageTextType9Listener;

import java.util.List;

import app.snippet.purchase.FPurchaseSnippetClickListener;

import garrania.snippet.purchase.PurchaseSnippetListener;

import kotlin.jvm.internal.Intrinsics;

import shared.SharedResources;

import snippet.ClickListener;

import textSnippet.TextSnippetClickListener;

import app.ui.toggle.ActionListener;

/**
 * Shared click listener; {@code kind} selects which screen or view in {@code target} handles the click.
 */
public final class ReferralClickListener implements View.OnClickListener {
    /**
     * Holds a value from 0 to 29, each set by exactly one constructor and read only by the switch
     * in onClick. Changing a constructor's number without moving its case would send the target to
     * a branch that casts it to the wrong type and fails with ClassCastException.
     */
    public final int kind;
    /**
     * Stored as Object so one field can hold all thirty target types. The matching kind says which
     * type it really is, and onClick casts it back on each click.
     */
    public final Object target;

    /**
     * Each constructor pairs one target type with one kind value. Pass the result to
     * setOnClickListener on the view whose clicks should reach that target.
     */
    public ReferralClickListener(ReferAndEarnActivity referAndEarnActivity) {
        this.kind = 0;
        this.target = referAndEarnActivity;
    }

    /**
     * RefundMembershipBottomSheet is used as a BottomSheetDialogFragment in onClick, so this kind
     * ends in dismiss() rather than a back press.
     */
    public ReferralClickListener(RefundMembershipBottomSheet refundMembershipBottomSheet) {
        this.kind = 1;
        this.target = refundMembershipBottomSheet;
    }

    /**
     * ZFallbackWebviewActivity is also a BaseAppCompactActivity, and Java picks this more specific
     * overload only when the argument's static type is ZFallbackWebviewActivity. The result is
     * kind 2, a back press.
     */
    public ReferralClickListener(ZFallbackWebviewActivity zFallbackWebviewActivity) {
        this.kind = 2;
        this.target = zFallbackWebviewActivity;
    }

    public ReferralClickListener(MembershipListActivity membershipListActivity) {
        this.kind = 3;
        this.target = membershipListActivity;
    }

    public ReferralClickListener(DeviceLocationDialog deviceLocationDialog) {
        this.kind = 4;
        this.target = deviceLocationDialog;
    }

    public ReferralClickListener(ZOtpEditText zOtpEditText) {
        this.kind = 5;
        this.target = zOtpEditText;
    }

    public ReferralClickListener(ZTvSwitchWithEndText zTvSwitchWithEndText) {
        this.kind = 6;
        this.target = zTvSwitchWithEndText;
    }

    /**
     * An argument whose static type is only BaseAppCompactActivity lands here as kind 7, which
     * dismisses the offline snackbar. This holds even when the object is a
     * ZFallbackWebviewActivity, which would get kind 2 and a back press if typed as that class.
     */
    public ReferralClickListener(BaseAppCompactActivity baseAppCompactActivity) {
        this.kind = 7;
        this.target = baseAppCompactActivity;
    }

    public ReferralClickListener(BottomStickyZalvorix bottomStickyZalvorix) {
        this.kind = 8;
        this.target = bottomStickyZalvorix;
    }

    public ReferralClickListener(FPurchaseSnippetType1 fPurchaseSnippetType1) {
        this.kind = 9;
        this.target = fPurchaseSnippetType1;
    }

    public ReferralClickListener(FPurchaseSnippetType2 fPurchaseSnippetType2) {
        this.kind = 10;
        this.target = fPurchaseSnippetType2;
    }

    public ReferralClickListener(FTextSnippetType10 fTextSnippetType10) {
        this.kind = 11;
        this.target = fTextSnippetType10;
    }

    public ReferralClickListener(FTextSnippetType2 fTextSnippetType2) {
        this.kind = 12;
        this.target = fTextSnippetType2;
    }

    public ReferralClickListener(FTextSnippetType3 fTextSnippetType3) {
        this.kind = 13;
        this.target = fTextSnippetType3;
    }

    public ReferralClickListener(FTextSnippetType4 fTextSnippetType4) {
        this.kind = 14;
        this.target = fTextSnippetType4;
    }

    public ReferralClickListener(GarraniaImageTextAppSnippetType1 garraniaImageTextAppSnippetType1) {
        this.kind = 15;
        this.target = garraniaImageTextAppSnippetType1;
    }

    public ReferralClickListener(FImageTextSnippetType10 fImageTextSnippetType10) {
        this.kind = 16;
        this.target = fImageTextSnippetType10;
    }

    public ReferralClickListener(FImageTextSnippetType13 fImageTextSnippetType13) {
        this.kind = 17;
        this.target = fImageTextSnippetType13;
    }

    public ReferralClickListener(FImageTextSnippetType15 fImageTextSnippetType15) {
        this.kind = 18;
        this.target = fImageTextSnippetType15;
    }

    public ReferralClickListener(FImageTextSnippetType19 fImageTextSnippetType19) {
        this.kind = 19;
        this.target = fImageTextSnippetType19;
    }

    public ReferralClickListener(FImageTextSnippetType23 fImageTextSnippetType23) {
        this.kind = 20;
        this.target = fImageTextSnippetType23;
    }

    public ReferralClickListener(FImageTextSnippetType9 fImageTextSnippetType9) {
        this.kind = 21;
        this.target = fImageTextSnippetType9;
    }

    public ReferralClickListener(ZTipPillView zTipPillView) {
        this.kind = 22;
        this.target = zTipPillView;
    }

    public ReferralClickListener(ZAccordionSnippetType3 zAccordionSnippetType3) {
        this.kind = 23;
        this.target = zAccordionSnippetType3;
    }

    public ReferralClickListener(CalculationSnippetType1 calculationSnippetType1) {
        this.kind = 24;
        this.target = calculationSnippetType1;
    }

    public ReferralClickListener(CheckboxSnippet checkboxSnippet) {
        this.kind = 25;
        this.target = checkboxSnippet;
    }

    public ReferralClickListener(ZCustomEditInputText zCustomEditInputText) {
        this.kind = 26;
        this.target = zCustomEditInputText;
    }

    public ReferralClickListener(ZPillSnippetView zPillSnippetView) {
        this.kind = 27;
        this.target = zPillSnippetView;
    }

    public ReferralClickListener(ZGarraniaHeaderSnippetType1 zGarraniaHeaderSnippetType1) {
        this.kind = 28;
        this.target = zGarraniaHeaderSnippetType1;
    }

    /**
     * Kind 29 is the only value no case label names, so the default branch of onClick serves
     * exactly these form snippets.
     */
    public ReferralClickListener(ZFormSnippetType1 zFormSnippetType1) {
        this.kind = 29;
        this.target = zFormSnippetType1;
    }

    /**
     * Every branch returns without falling through, and the clicked view v is read only by the
     * kind 5 branch, which forwards it.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        AnalyticsSink analyticsSink;
        List<TabRendererData> tabs;
        ButtonData endButton;
        ActionItemData clickAction;
        ButtonData headerButton;
        ActionItemData headerClickAction;
        Object actionData;
        // The checkNotNullParameter calls in the branches throw as soon as target is null, before
        // any listener or analytics call. Kind 7 has no such call and dereferences target
        // directly.
        switch (this.kind) {
            case 0:
                // A click here behaves like the system back button on the referral screen.
                ReferAndEarnActivity referAndEarnActivity = (ReferAndEarnActivity) this.target;
                ReferAndEarnActivity.Companion referCompanion = ReferAndEarnActivity.Companion;
                Intrinsics.checkNotNullParameter(referAndEarnActivity, "this$0");
                referAndEarnActivity.onBackPressed();
                return;
            case 1:
                BottomSheetDialogFragment refundSheet = (RefundMembershipBottomSheet) this.target;
                RefundMembershipBottomSheet.Companion refundCompanion = RefundMembershipBottomSheet.Companion;
                Intrinsics.checkNotNullParameter(refundSheet, "this$0");
                // Closes the refund sheet. Nothing is reported to any listener first.
                refundSheet.dismiss();
                return;
            case 2:
                BaseAppCompactActivity webviewActivity = (ZFallbackWebviewActivity) this.target;
                ZFallbackWebviewActivity.Companion webviewCompanion = ZFallbackWebviewActivity.Companion;
                Intrinsics.checkNotNullParameter(webviewActivity, "this$0");
                webviewActivity.onBackPressed();
                return;
            case 3:
                MembershipListActivity membershipListActivity = (MembershipListActivity) this.target;
                Intrinsics.checkNotNullParameter(membershipListActivity, "this$0");
                membershipListActivity.onBackPressed();
                return;
            case 4:
                DeviceLocationDialog locationDialog = (DeviceLocationDialog) this.target;
                Intrinsics.checkNotNullParameter(locationDialog, "this$0");
                // Starts a location lookup rather than closing the dialog. What happens next
                // depends on fetchLocationFromProvider.
                locationDialog.fetchLocationFromProvider();
                return;
            case 5:
                ZOtpEditText otpEditText = (ZOtpEditText) this.target;
                float otpSpacing = ZOtpEditText.defaultSpacing;
                Intrinsics.checkNotNullParameter(otpEditText, "this$0");
                // With a null Editable the branch returns early, so neither the cursor move nor
                // the forwarded click happens.
                Editable text = otpEditText.getText();
                if (text != null) {
                    // Placing the selection at text.length() puts the cursor after the last
                    // character. With "12" entered the selection becomes 2, so the next digit is
                    // appended.
                    otpEditText.setSelection(text.length());
                    // The view's own optional clickListener gets the same view v after the cursor
                    // has moved. If none is set, the cursor move is the only effect.
                    View.OnClickListener onClickListener = otpEditText.clickListener;
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                ZTvSwitchWithEndText switchWithEndText = (ZTvSwitchWithEndText) this.target;
                int switchDefaultPosition = ZTvSwitchWithEndText.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(switchWithEndText, "this$0");
                ZTvSwitchDataWithEndText switchData = switchWithEndText.data;
                // Nothing happens unless the switch has data and a tabs list. The tabs list is
                // read once here and reused for the lookup.
                if (switchData != null && (tabs = switchData.getTabs()) != null) {
                    ZTvSwitchDataWithEndText currentSwitchData = switchWithEndText.data;
                    // The selected position picks the tab; the 0 fallback covers data read as null
                    // on this second access. With three tabs and selected position 2, the third
                    // tab's end button is used.
                    TabRendererData item = AdapterItemUtils.INSTANCE.getItemOrNull(tabs, currentSwitchData != null ? currentSwitchData.getSelectedPosition() : 0);
                    // Each link must be non-null: the tab, its end button and that button's click
                    // action. A gap anywhere ends the click silently.
                    if (!(item == null || (endButton = item.getEndButton()) == null || (clickAction = endButton.getClickAction()) == null)) {
                        ActionListener actionListener = switchWithEndText.getInteraction();
                        if (actionListener != null) {
                            // Only the end button's click action is passed on, not the tab or the
                            // switch data.
                            actionListener.onRightTextTapped(clickAction);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 7:
                BaseAppCompactActivity baseActivity = (BaseAppCompactActivity) this.target;
                int activityDefault = BaseAppCompactActivity.DEFAULT_VALUE;
                // Unlike the other branches, there is no null check on the activity before the
                // call.
                baseActivity.dismissOfflineSnackbar();
                return;
            case 8:
                BottomStickyZalvorix zalvorix = (BottomStickyZalvorix) this.target;
                int zalvorixDefault = BottomStickyZalvorix.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(zalvorix, "this$0");
                BottomStickyData bottomStickyData = zalvorix.data;
                // The data is checked before the listener, so a listener with no data never hears
                // of the click.
                if (bottomStickyData != null) {
                    BottomStickyClickListener bottomStickyClickListener = zalvorix.interaction;
                    if (bottomStickyClickListener != null) {
                        bottomStickyClickListener.onBottomStickyClicked(bottomStickyData);
                        return;
                    }
                    return;
                }
                return;
            case 9:
                FPurchaseSnippetType1 purchaseSnippetType1 = (FPurchaseSnippetType1) this.target;
                int purchaseType1Default = FPurchaseSnippetType1.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(purchaseSnippetType1, "this$0");
                FPurchaseSnippetClickListener fPurchaseSnippetClickListener = purchaseSnippetType1.getInteraction();
                if (fPurchaseSnippetClickListener != null) {
                    // The snippet's data field is passed as is and may be null. Without a listener
                    // the click is ignored.
                    fPurchaseSnippetClickListener.onFPurchaseSnippetType1Click(purchaseSnippetType1.data);
                    return;
                }
                return;
            case 10:
                FPurchaseSnippetType2 purchaseSnippetType2 = (FPurchaseSnippetType2) this.target;
                int purchaseType2Default = FPurchaseSnippetType2.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(purchaseSnippetType2, "this$0");
                PurchaseSnippetListener purchaseSnippetListener = purchaseSnippetType2.getInteraction();
                if (purchaseSnippetListener != null) {
                    // Same pattern as kind 9, but through a PurchaseSnippetListener for the second
                    // purchase snippet type.
                    purchaseSnippetListener.onFPurchaseSnippetType2Click(purchaseSnippetType2.data);
                    return;
                }
                return;
            case 11:
                FTextSnippetType10 textSnippetType10 = (FTextSnippetType10) this.target;
                Intrinsics.checkNotNullParameter(textSnippetType10, "this$0");
                TextSnippetClickListener textSnippetClickListener = textSnippetType10.getInteraction();
                if (textSnippetClickListener != null) {
                    // Passes the snippet's own snippetData field to the text snippet listener.
                    textSnippetClickListener.onFTextSnippetType10Clicked(textSnippetType10.snippetData);
                    return;
                }
                return;
            case 12:
                FTextSnippetType2 textSnippetType2 = (FTextSnippetType2) this.target;
                int textType2Default = FTextSnippetType2.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(textSnippetType2, "this$0");
                FTextSnippetType2.Interaction textType2Interaction = textSnippetType2.getInteraction();
                if (textType2Interaction != null) {
                    // The data field is forwarded as is; a missing interaction makes the click a
                    // no-op.
                    textType2Interaction.onFTextSnippetType2ItemClicked(textSnippetType2.data);
                    return;
                }
                return;
            case 13:
                FTextSnippetType3 textSnippetType3 = (FTextSnippetType3) this.target;
                int textType3Default = FTextSnippetType3.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(textSnippetType3, "this$0");
                // cachedModel is static state shared across the app. When it or its analytics sink
                // is null, tracking is skipped but the interaction below still runs.
                ActionHandler textType3Handler = SharedResources.cachedModel;
                if (textType3Handler != null) {
                    analyticsSink = textType3Handler.getAnalytics();
                } else {
                    analyticsSink = null;
                }
                if (analyticsSink != null) {
                    FTextSnippetDataType3 textType3Data = textSnippetType3.data;
                    // Tracking happens before the listener call and reports only the button data,
                    // or null when the snippet has no data. The remaining three arguments are
                    // always null.
                    analyticsSink.trackPurchase(textType3Data != null ? textType3Data.getButtonData() : null, null, null, null);
                }
                FTextSnippetType3.Interaction textType3Interaction = textSnippetType3.getInteraction();
                if (textType3Interaction != null) {
                    FTextSnippetDataType3 textType3ClickData = textSnippetType3.data;
                    // The listener gets the button data too, not the whole snippet data, so both
                    // calls see the same object.
                    textType3Interaction.onFTextSnippetType3ItemClicked(textType3ClickData != null ? textType3ClickData.getButtonData() : null);
                }
                return;
            case 14:
                FTextSnippetType4 textSnippetType4 = (FTextSnippetType4) this.target;
                int textType4Default = FTextSnippetType4.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(textSnippetType4, "this$0");
                // The expand state changes before any listener runs. The listener receives
                // getExpanded() as read after toggleExpanded(false), not the state before the
                // click.
                textSnippetType4.toggleExpanded(false);
                FTextSnippetType4.InteractionListener textType4Listener = textSnippetType4.getInteraction();
                if (textType4Listener != null) {
                    FTextSnippetDataType4 textType4Data = textSnippetType4.currentData;
                    // A null currentData with a listener set throws an uninitialized-property
                    // exception naming currentData. With no listener the branch returns before
                    // reading it.
                    if (textType4Data != null) {
                        textType4Listener.onFTextSnippetType4ItemClicked(textType4Data, textSnippetType4.getExpanded());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("currentData");
                        throw null;
                    }
                } else {
                    return;
                }
            case 15:
                GarraniaImageTextAppSnippetType1 imageTextAppSnippet = (GarraniaImageTextAppSnippetType1) this.target;
                int imageTextAppDefault = GarraniaImageTextAppSnippetType1.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(imageTextAppSnippet, "this$0");
                GarraniaImageTextAppSnippetType1.Interaction imageTextAppInteraction = imageTextAppSnippet.getInteraction();
                if (imageTextAppInteraction != null) {
                    // The snippetData field goes to onFTextType8Clicked on the snippet's own
                    // Interaction type.
                    imageTextAppInteraction.onFTextType8Clicked(imageTextAppSnippet.snippetData);
                    return;
                }
                return;
            case 16:
                FImageTextSnippetType10 imageTextType10 = (FImageTextSnippetType10) this.target;
                Intrinsics.checkNotNullParameter(imageTextType10, "this$0");
                ClickListener imageTextType10Listener = imageTextType10.getInteraction();
                if (imageTextType10Listener != null) {
                    // The button's clicked data is taken from getCurrentData() at click time, so
                    // it reflects the last data bound to the view.
                    imageTextType10Listener.onBottomButtonClicked(imageTextType10.getCurrentData());
                    return;
                }
                return;
            case 17:
                FImageTextSnippetType13 imageTextType13 = (FImageTextSnippetType13) this.target;
                Intrinsics.checkNotNullParameter(imageTextType13, "$this_apply");
                FImageTextSnippetType13.Interaction imageTextType13Interaction = imageTextType13.getInteraction();
                if (imageTextType13Interaction != null) {
                    // Forwards snippetData to the type 13 interaction; without one the click does
                    // nothing.
                    imageTextType13Interaction.onFImageTextType13Clicked(imageTextType13.snippetData);
                    return;
                }
                return;
            case 18:
                FImageTextSnippetType15 imageTextType15 = (FImageTextSnippetType15) this.target;
                int imageTextType15Default = FImageTextSnippetType15.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(imageTextType15, "$this_apply");
                FImageTextSnippetType15.ClickListener imageTextType15Listener = imageTextType15.getInteraction();
                // The listener is optional, but a runnable that clears the pressed state is posted on
                // bg_image on every click. It runs on the animation timing no sooner than 200 ms later.
                if (imageTextType15Listener != null) {
                    // The listener is notified before the delayed runnable is posted, so the
                    // pressed-state reset also happens when the listener is null.
                    imageTextType15Listener.onFImageTextType15Clicked(imageTextType15.data);
                }
                // The runnable reads bg_image again by id when it runs rather than holding the
                // earlier lookup.
                imageTextType15.findViewById(R.id.bg_image).postOnAnimationDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imageTextType15.findViewById(R.id.bg_image).setPressed(false);
                    }
                }, 200L);
                return;
            case 19:
                FImageTextSnippetType19 imageTextType19 = (FImageTextSnippetType19) this.target;
                Intrinsics.checkNotNullParameter(imageTextType19, "this$0");
                FImageTextSnippetDataType19 type19Data = imageTextType19.currentData;
                // Starts enabled, so missing data or a missing footer button still lets the click
                // through.
                boolean actionDisabled = false;
                if (type19Data != null) {
                    ButtonData footerButton = type19Data.getFooterButton();
                    // Only a value equal to Integer 1 counts as disabled. A null, 0 or 2 from
                    // isActionDisabled leaves the button active, and both tracking and the
                    // listener call proceed.
                    if (footerButton != null && Integer.valueOf(1).equals(footerButton.isActionDisabled())) {
                        actionDisabled = true;
                    }
                }
                // A disabled footer button neither tracks nor notifies.
                if (!actionDisabled) {
                    ActionHandler type19Handler = SharedResources.cachedModel;
                    if (type19Handler != null) {
                        analyticsSink = type19Handler.getAnalytics();
                    } else {
                        analyticsSink = null;
                    }
                    if (analyticsSink != null) {
                        FImageTextSnippetDataType19 type19TrackData = imageTextType19.currentData;
                        // Tracks the footer button, read again from currentData, then the listener
                        // below receives the whole currentData.
                        analyticsSink.trackPurchase(type19TrackData != null ? type19TrackData.getFooterButton() : null, null, null, null);
                    }
                    SnippetInteraction snippetInteraction = imageTextType19.getInteraction();
                    if (snippetInteraction != null) {
                        snippetInteraction.onType19BottomButtonClicked(imageTextType19.currentData);
                    }
                }
                return;
            case 20:
                FImageTextSnippetType23 evleTo3 = (FImageTextSnippetType23) this.target;
                int evleTo3Default = FImageTextSnippetType23.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(evleTo3, "this$0");
                // Listener first, tracking second, the reverse of kinds 13 and 19. A listener that
                // throws therefore stops the purchase tracking.
                EvleTo3Interaction fEvleTo3Listener = evleTo3.getInteraction();
                if (fEvleTo3Listener != null) {
                    FImageTextSnippetDataType23 type23Data = evleTo3.getSnippetData();
                    // Both calls read getSnippetData() separately and pass only its right button
                    // data, or null when there is no snippet data.
                    fEvleTo3Listener.onSnippetType23ButtonClick(type23Data != null ? type23Data.getRightButtonData() : null);
                }
                ActionHandler type23Handler = SharedResources.cachedModel;
                if (type23Handler != null) {
                    analyticsSink = type23Handler.getAnalytics();
                } else {
                    analyticsSink = null;
                }
                if (analyticsSink != null) {
                    FImageTextSnippetDataType23 type23TrackData = evleTo3.getSnippetData();
                    analyticsSink.trackPurchase(type23TrackData != null ? type23TrackData.getRightButtonData() : null, null, null, null);
                }
                return;
            case 21:
                FImageTextSnippetType9 imageTextType9 = (FImageTextSnippetType9) this.target;
                Intrinsics.checkNotNullParameter(imageTextType9, "this$0");
                ImageTextType9Listener imageTextType9Listener = imageTextType9.getInteraction();
                if (imageTextType9Listener != null) {
                    // The data field goes to the type 9 listener; a missing listener drops the
                    // click.
                    imageTextType9Listener.onFImageTextType9Click(imageTextType9.data);
                    return;
                }
                return;
            case 22:
                ZTipPillView tipPillView = (ZTipPillView) this.target;
                int tipPillDefault = ZTipPillView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(tipPillView, "this$0");
                ZTipPillView.ToggleClickListener toggleClickListener = tipPillView.getListener();
                if (toggleClickListener != null) {
                    // The pill's data field is handed to the toggle listener. The view itself does
                    // not change state here.
                    toggleClickListener.onToggleClick(tipPillView.data);
                    return;
                }
                return;
            case 23:
                ZAccordionSnippetType3 accordionSnippet = (ZAccordionSnippetType3) this.target;
                Intrinsics.checkNotNullParameter(accordionSnippet, "this$0");
                // The accordion toggles only while its icon is VISIBLE. With the icon
                // invisible or gone, the click does nothing.
                if (accordionSnippet.findViewById(R.id.icon).getVisibility() == View.VISIBLE) {
                    // toggle() switches between expanded and collapsed; this branch does not track
                    // which state it is in.
                    accordionSnippet.toggle();
                    return;
                }
                return;
            case 24:
                CalculationSnippetType1 calculationSnippet = (CalculationSnippetType1) this.target;
                Intrinsics.checkNotNullParameter(calculationSnippet, "$this_apply");
                CalculationSnippetType1.CalculationInteraction calculationInteraction = calculationSnippet.getInteraction();
                if (calculationInteraction != null) {
                    calculationInteraction.onCalculationItemClick(calculationSnippet.getCurrentData());
                    return;
                }
                return;
            case 25:
                CheckboxSnippet checkboxSnippet = (CheckboxSnippet) this.target;
                int checkboxDefault = CheckboxSnippet.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(checkboxSnippet, "this$0");
                ((ZCheckBox) checkboxSnippet.findViewById(R.id.checkbox)).setChecked(!((ZCheckBox) checkboxSnippet.findViewById(R.id.checkbox)).isChecked());
                return;
            case 26:
                ZCustomEditInputText customEditInputText = (ZCustomEditInputText) this.target;
                Intrinsics.checkNotNullParameter(customEditInputText, "this$0");
                CustomEditInteraction customEditInteraction = customEditInputText.getInteraction();
                if (customEditInteraction != null) {
                    // Forwards the current data from getCurrentData() when the right button is
                    // clicked.
                    customEditInteraction.onRightButtonClicked(customEditInputText.getCurrentData());
                    return;
                }
                return;
            case 27:
                ZPillSnippetView pillSnippetView = (ZPillSnippetView) this.target;
                int pillDefault = ZPillSnippetView.defaultIndex;
                Intrinsics.checkNotNullParameter(pillSnippetView, "this$0");
                ZPillSnippetData zPillSnippetData = pillSnippetView.getCurrentData();
                if (zPillSnippetData != null) {
                    // Selection is only ever set to TRUE here; clicking an already selected pill
                    // keeps it selected. Deselecting other pills is left to the listener or
                    // whatever rebinds the views.
                    zPillSnippetData.setSelected(Boolean.TRUE);
                }
                PillInteraction pillInteraction = pillSnippetView.getTabType2Interaction();
                if (pillInteraction != null) {
                    // The listener gets data already marked selected, so it can read the new
                    // state.
                    pillInteraction.onPillSelected(pillSnippetView.getCurrentData());
                }
                // applyStyle runs last so the view shows the selection set above, even when there
                // is no listener.
                pillSnippetView.applyStyle();
                return;
            case 28:
                ZGarraniaHeaderSnippetType1 headerSnippet = (ZGarraniaHeaderSnippetType1) this.target;
                Intrinsics.checkNotNullParameter(headerSnippet, "this$0");
                ClickActionHandler clickActionHandler = headerSnippet.getInteractionClickHandler();
                if (clickActionHandler != null) {
                    ZGarraniaHeaderSnippetType1Data zGarraniaHeaderSnippetType1Data = headerSnippet.getCurrentData();
                    // Follows the chain data, then button, then click action. Any null link yields
                    // null action data rather than skipping the call.
                    if (zGarraniaHeaderSnippetType1Data != null && (headerButton = zGarraniaHeaderSnippetType1Data.getButton()) != null
                            && (headerClickAction = headerButton.getClickAction()) != null) {
                        actionData = headerClickAction.getActionData();
                    } else {
                        actionData = null;
                    }
                    // The handler is called whenever it exists, so it must cope with null action
                    // data. The second argument is always null here.
                    clickActionHandler.handleClickActionEvent(actionData, null);
                    return;
                }
                return;
            default:
                ZFormSnippetType1 formSnippet = (ZFormSnippetType1) this.target;
                int formDefault = ZFormSnippetType1.defaultValue;
                Intrinsics.checkNotNullParameter(formSnippet, "this$0");
                // Only kind 29 reaches this branch, and the click submits the form's text with no
                // listener or analytics step.
                formSnippet.submitText();
                return;
        }
    }
}
