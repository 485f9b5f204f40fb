/*
 * Binds BuyingForMyselfFragment's LiveData streams to its views, with kind naming the stream:
 * footer, header title, user details, preferred-center section, start-date section, age section,
 * overlay, and by default the final user request. The section cases attach click, edge-drawable
 * and text listeners that send later taps back to fragment methods. The user case also writes
 * fragment state: startDateMillis, the calendar and the view model's plan start date. The default
 * case records an analytics event, then either returns the request through the fragment's listener
 * and goes back for the edit flow, or opens the membership cart.
 */
package com.elnenor.fitsosports.buyMembership.view;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import analytics.AnalyticsTracker;
import analytics.CustomEvent;

import com.elnenor.commons.helpers.NetworkUtils;
import com.elnenor.commons.helpers.PreferenceStore;
import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.buyMembership.data.User;
import com.elnenor.fitsosports.cartPage.data.MembershipCartInitModel;
import com.elnenor.fitsosports.cartPage.view.MembershipCartActivity;
import com.elnenor.uikit.atom.ZButton;
import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.data.IconData;
import com.elnenor.uikit.data.PlaceholderData;
import com.elnenor.uikit.data.RequestUserData;
import com.elnenor.uikit.data.SectionData;
import com.elnenor.uikit.data.text.TextData;
import com.elnenor.uikit.molecules.ZTextInputField;
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data;
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2;
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.V2ImageTextSnippetDataType31;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;
import com.elnenor.uikit.uitracking.TrackingAttributesProvider;
import com.elnenor.uikit.utils.ViewUtilsKt;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class BuyingForMyselfObserver implements Observer {

    public final BuyingForMyselfFragment fragment;
    public final int kind;

    public BuyingForMyselfObserver(BuyingForMyselfFragment observer, int kind) {
        this.kind = kind;
        this.fragment = observer;
    }


    @Override
    public final void onChanged(Object obj) {
        // Shared by all cases and starting as null; a case sets them only when its source data
        // exists, so missing data passes null on.
        Long l = null;
        String str = null;
        // Kinds 0 to 6 each have a case; any higher kind falls to default and must emit
        // RequestUserData.
        switch (this.kind) {
            case 0: {
                // Besides showing the footer data, the footer is given the view model as its
                // interaction handler, so footer taps go to the view model.
                FooterSnippetType2Data footerData = (FooterSnippetType2Data) obj;
                BuyingForMyselfFragment.Companion buyingForMyselfCompanion = BuyingForMyselfFragment.Companion;
                ((ZFooterSnippetType2) fragment.findViewCached(R.id.bottom_button)).setData(footerData);
                ((ZFooterSnippetType2) fragment.findViewCached(R.id.bottom_button)).setInteraction(fragment.getViewModel());
                return;
            }
            case 1: {
                TextData textData = (TextData) obj;
                BuyingForMyselfFragment.Companion buyingForMyselfCompanion = BuyingForMyselfFragment.Companion;
                ((ZTextView) fragment.findViewCached(R.id.header_layout).findViewById(R.id.titleHeader)).setText(textData.getText());
                return;
            }
            case 2: {
                User user = (User) obj;
                // Reveals the main layout, which only becomes visible once user data has arrived.
                BuyingForMyselfFragment.Companion buyingForMyselfCompanion = BuyingForMyselfFragment.Companion;
                ((LinearLayout) fragment.findViewCached(R.id.main_layout)).setVisibility(View.VISIBLE);
                ((ZTextView) fragment.findViewCached(R.id.user_data).findViewById(R.id.title)).setText(user.getName());
                // The subtitle is the phone alone, or phone, bullet and age text when age text
                // exists: phone "P" and age text "A" give "P • A".
                String phone = user.getPhone();
                String displayAgeText = user.getDisplayAgeText();
                if (displayAgeText != null) {
                    phone = phone + " \u2022 " + displayAgeText;
                }
                ((ZTextView) fragment.findViewCached(R.id.user_data).findViewById(R.id.subtitle)).setText(phone);
                // The start date is in seconds and is multiplied by 1000 for milliseconds: 5
                // becomes 5000.
                Long startDate = user.getStartDate();
                if (startDate != null) {
                    l = Long.valueOf(startDate.longValue() * 1000);
                }
                // Assigned even when l is null, which clears any start date held from an earlier
                // emission.
                fragment.startDateMillis = l;
                // The age field is only written when an age exists; otherwise its current text
                // stays.
                if (user.getAge() != null) {
                    ((ZTextInputField) fragment.findViewCached(R.id.age)).getEditText().setText(String.valueOf(user.getAge().intValue()));
                }
                // The view model gets the raw seconds value and the calendar gets milliseconds;
                // setDefaultStartDate runs only after the calendar holds the user's date.
                if (user.getStartDate() != null) {
                    long longValue = user.getStartDate().longValue();
                    fragment.getViewModel().setPlanStartDate(Long.valueOf(longValue));
                    fragment.calendar.setTimeInMillis(longValue * 1000);
                    fragment.setDefaultStartDate();
                }
                if (user.getUserId() != null) {
                    // Looks up the preferred center by user id; with no id or no entry the current
                    // preferred-center view is left unchanged.
                    V2ImageTextSnippetDataType31 v2ImageTextSnippetDataType31 = (V2ImageTextSnippetDataType31) fragment.getViewModel().getPreferredCenterMap().get(user.getUserId().intValue());
                    if (v2ImageTextSnippetDataType31 != null) {
                        fragment.updatePreferredCenter(v2ImageTextSnippetDataType31);
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                // Each title, placeholder and icon lookup tolerates null at every level, and the
                // view receives null text where data is missing.
                SectionData sectionData = (SectionData) obj;
                BuyingForMyselfFragment.Companion buyingForMyselfCompanion = BuyingForMyselfFragment.Companion;
                ZTextView zTextView = (ZTextView) fragment.findViewCached(R.id.section_header);
                TextData title = sectionData.getTitle();
                zTextView.setText(title != null ? title.getText() : null);
                PlaceholderData placeHolderContainer = sectionData.getPlaceHolderContainer();
                TextData containerTitle = placeHolderContainer != null ? placeHolderContainer.getTitle() : null;
                ((ZTextView) fragment.findViewCached(R.id.preferred_center_title)).setText(containerTitle != null ? containerTitle.getText() : null);
                PlaceholderData iconContainer = sectionData.getPlaceHolderContainer();
                IconData iconData = iconContainer != null ? iconContainer.getIconData() : null;
                ((ZIconFontTextView) fragment.findViewCached(R.id.preferred_center_right_icon)).setText(iconData != null ? iconData.getCode() : null);
                ZTextView zTextView2 = (ZTextView) fragment.findViewCached(R.id.preferred_center_state_holder);
                // str stays null unless states, always and its title all exist; it goes to
                // setTextOrHide either way.
                if (!(sectionData.getStates() == null || sectionData.getStates().getAlways() == null || sectionData.getStates().getAlways().getTitle() == null)) {
                    str = sectionData.getStates().getAlways().getTitle().getText();
                }
                ViewUtilsKt.setTextOrHide(zTextView2, str, 8);
                // The edit button uses the (data, fragment) SectionClickListener constructor,
                // which is kind 1 and runs the button's own click action when it has one. The
                // whole preferred-center layout uses click kind 1, which always opens
                // preferred-center selection.
                ZButton zButton = (ZButton) fragment.findViewCached(R.id.change_button);
                ZButton.applyData(zButton, sectionData.getEditButton(), R.dimen.dimen_0, true);
                ((ZButton) fragment.findViewCached(R.id.change_button)).setOnClickListener(new SectionClickListener(sectionData, fragment));
                ((ConstraintLayout) fragment.findViewCached(R.id.preferred_center_layout)).setClickable(true);
                ((ConstraintLayout) fragment.findViewCached(R.id.preferred_center_layout)).setOnClickListener(new BuyingForMyselfClickListener(fragment, 1));
                return;
            }
            case 4: {
                // Sets up the start-date field: hint from the placeholder and a state message
                // through the same null-tolerant chain as the previous case.
                SectionData sectionData = (SectionData) obj;
                BuyingForMyselfFragment.Companion buyingForMyselfCompanion = BuyingForMyselfFragment.Companion;
                PlaceholderData placeHolder = sectionData.getPlaceHolder();
                ((ZTextInputField) fragment.findViewCached(R.id.start_date)).setHint(placeHolder != null ? placeHolder.getText() : null);
                ZTextView zTextView3 = (ZTextView) fragment.findViewCached(R.id.start_date_state_holder);
                if (!(sectionData.getStates() == null || sectionData.getStates().getAlways() == null || sectionData.getStates().getAlways().getTitle() == null)) {
                    str = sectionData.getStates().getAlways().getTitle().getText();
                }
                ViewUtilsKt.setTextOrHide(zTextView3, str, 8);
                // On API 26 and above the edit text becomes non-focusable, so a tap fires the
                // click listener instead of placing a cursor. The edge drawable gets a
                // DateFieldListener with the field and section, and the text gets the (fragment,
                // data) SectionClickListener, which is kind 0 and opens the start-date picker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ((ZTextInputField) fragment.findViewCached(R.id.start_date)).getEditText().setFocusableInTouchMode(false);
                    ((ZTextInputField) fragment.findViewCached(R.id.start_date)).getEditText().setFocusable(false);
                }
                ((ZTextInputField) fragment.findViewCached(R.id.start_date)).setEdgeDrawableClickListener(new DateFieldListener(fragment, (ZTextInputField) fragment.findViewCached(R.id.start_date), sectionData));
                ((ZTextInputField) fragment.findViewCached(R.id.start_date)).getEditText().setOnClickListener(new SectionClickListener(fragment, sectionData));
                return;
            }
            case 5: {
                SectionData sectionData = (SectionData) obj;
                BuyingForMyselfFragment.Companion buyingForMyselfCompanion = BuyingForMyselfFragment.Companion;
                // Fields count as optional unless the section says otherwise
                fragment.isStartDateDefault = sectionData.getOptional() != null ? sectionData.getOptional().booleanValue() : true;
                ((LinearLayout) fragment.findViewCached(R.id.age_layout)).setVisibility(View.VISIBLE);
                // The age field is revealed, given its hint and capped at 3 characters, so at most
                // 999 can be typed.
                PlaceholderData placeHolder = sectionData.getPlaceHolder();
                ((ZTextInputField) fragment.findViewCached(R.id.age)).setHint(placeHolder != null ? placeHolder.getText() : null);
                ((ZTextInputField) fragment.findViewCached(R.id.age)).setMaxLength(3);
                ZTextView zTextView4 = (ZTextView) fragment.findViewCached(R.id.age_placeholder);
                if (!(sectionData.getStates() == null || sectionData.getStates().getAlways() == null || sectionData.getStates().getAlways().getTitle() == null)) {
                    str = sectionData.getStates().getAlways().getTitle().getText();
                }
                // Unlike the other sections, the age message goes through the fragment's
                // showFieldMessage, and an AgeTextWatcher holding this section is attached to the
                // age input.
                fragment.showFieldMessage(zTextView4, str, false);
                ((ZTextInputField) fragment.findViewCached(R.id.age)).getEditText().addTextChangedListener(new AgeTextWatcher(fragment, sectionData));
                return;
            }
            case 6: {
                NitroOverlayData nitroOverlayData = (NitroOverlayData) obj;
                BuyingForMyselfFragment.Companion buyingForMyselfCompanion = BuyingForMyselfFragment.Companion;
                // nitroOverlay is null until the fragment sets it; an overlay update arriving
                // before then is dropped.
                NitroOverlay<NitroOverlayData> nitroOverlay = fragment.nitroOverlay;
                if (nitroOverlay != null) {
                    nitroOverlay.setItem(nitroOverlayData);
                    return;
                }
                return;
            }
            default: {
                RequestUserData requestUserData = (RequestUserData) obj;
                BuyingForMyselfFragment.Companion buyingForMyselfCompanion = BuyingForMyselfFragment.Companion;
                // With no context nothing happens: no analytics, no listener call and no
                // navigation.
                Context context = fragment.getContext();
                if (context != null) {
                    HashMap params = fragment.params;
                    // The edit flow runs only when params exist and "type" equals "editForMyself";
                    // a missing or different type falls through to the buy flow below.
                    if ((params != null ? params.get("type") : null) != null) {
                        HashMap<String, Object> typeParams = fragment.params;
                        Object type;
                        if (typeParams != null && (type = typeParams.get("type")) != null && type.equals("editForMyself")) {
                            AnalyticsTracker instance = AnalyticsTracker.instance;
                            // The event carries app version params, the view model's current
                            // tracking attributes (none if its value is null), the chosen start
                            // date and preferred facility.
                            CustomEvent customEvent = new CustomEvent("proceed_tapped", NetworkUtils.Companion.appVersionParams());
                            TrackingAttributesProvider trackingAttributesProvider = (TrackingAttributesProvider) fragment.getViewModel().getTrackingAttributes().getValue();
                            customEvent.addProperties(trackingAttributesProvider != null ? trackingAttributesProvider.getTrackingAttributes() : null);
                            customEvent.addProperty("start_date", requestUserData.getPlanStartDate());
                            customEvent.addProperty("preferred_center", requestUserData.getPreferredFacilityId());
                            // A stored userId of 0, also the default when none is stored, is sent
                            // as null member_id rather than 0.
                            Number userId = PreferenceStore.getInt("userId", 0);
                            customEvent.addProperty("member_id", userId.intValue() != 0 ? userId : null);
                            instance.dispatch(customEvent, true, true);
                            // The request goes to the listener before back navigation closes this
                            // screen; with no listener it is simply not delivered.
                            BuyingForMyselfFragment.UserRequestListener userRequestListener = fragment.userRequestListener;
                            if (userRequestListener != null) {
                                userRequestListener.onUserRequested(requestUserData);
                            }
                            ComponentActivity activity = fragment.getActivity();
                            if (activity != null) {
                                activity.onBackPressed();
                            }
                            return;
                        }
                    }
                    // The buy flow sends the same properties under a different event name.
                    AnalyticsTracker instance = AnalyticsTracker.instance;
                    CustomEvent customEvent = new CustomEvent("proceed_to_buy_masterkey_tapped", NetworkUtils.Companion.appVersionParams());
                    TrackingAttributesProvider trackingAttributesProvider = (TrackingAttributesProvider) fragment.getViewModel().getTrackingAttributes().getValue();
                    customEvent.addProperties(trackingAttributesProvider != null ? trackingAttributesProvider.getTrackingAttributes() : null);
                    customEvent.addProperty("start_date", requestUserData.getPlanStartDate());
                    customEvent.addProperty("preferred_center", requestUserData.getPreferredFacilityId());
                    Number userId = PreferenceStore.getInt("userId", 0);
                    customEvent.addProperty("member_id", userId.intValue() != 0 ? userId : null);
                    instance.dispatch(customEvent, true, true);
                    // The cart params always carry the request as "parent_user".
                    HashMap cartParams = MapsKt.hashMapOf(new Pair("parent_user", requestUserData));
                    HashMap<String, Object> productParams = fragment.params;
                    if (productParams != null) {
                        Object productIdParam = productParams.get("product_id");
                        if (productIdParam != null) {
                            cartParams.put("product_id", productIdParam);
                        }
                    }
                    // The view model's product id is put after the one from params, so it wins:
                    // params "A" and view model "B" send "B".
                    String productId = fragment.getViewModel().getProductId();
                    if (productId != null) {
                        cartParams.put("product_id", productId);
                    }
                    // The cart is started with the context checked above, not a fresh lookup.
                    fragment.startActivity(MembershipCartActivity.Companion.createIntent(context, new MembershipCartInitModel(cartParams)));
                    return;
                }
                return;
            }
        }
    }
}
