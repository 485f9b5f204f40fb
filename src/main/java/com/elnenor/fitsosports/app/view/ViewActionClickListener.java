/*
 * Packs six unrelated click handlers into one listener class. Each constructor overload stores a
 * fixed kind and three arguments as plain objects, and onClick casts them back for that kind. Kind
 * 0 validates the personal details form and submits it, kind 1 cancels a dine action animation,
 * and kind 2 refreshes the home screen location. Kind 3 handles a carousel gallery item tap, kind
 * 4 handles a type 37 image-text snippet tap, and kind 5 requests two runtime permissions. Kinds
 * 1, 3 and 4 report through the analytics sink of SharedResources.cachedModel when one is present.
 */
package com.elnenor.fitsosports.app.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import analytics.AnalyticsTracker;
import analytics.CustomEvent;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import app.action.ActionHandler;
import app.action.AnalyticsSink;
import app.carousel.CarouselGalleryItem;
import app.carousel.CarouselPagerAdapter;

import com.elnenor.commons.helpers.NetworkUtils;
import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.cartPage.anim.DineActionAnimationData;
import com.elnenor.fitsosports.cartPage.anim.DineActionAnimationHelper;
import com.elnenor.fitsosports.home.view.HomeFragment;
import com.elnenor.fitsosports.home.viewModel.HomeViewModel;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.data.action.ActionItemData;
import com.elnenor.uikit.data.action.DeeplinkActionData;
import com.elnenor.uikit.molecules.ZTextInputField;
import com.elnenor.uikit.organisms.BaseTrackingData;
import com.elnenor.uikit.organisms.snippets.imagetext.type19.CarouselGalleryView;
import com.elnenor.uikit.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19;
import com.elnenor.uikit.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37;
import com.elnenor.uikit.organisms.snippets.imagetext.type37.ZImageTextSnippetType37;

import kotlin.jvm.internal.Intrinsics;

import tracking.PageEvent;

import shared.SharedResources;

public final class ViewActionClickListener implements View.OnClickListener {

    /**
     * Set only by the constructors, to a value from 0 to 5; onClick sends any value not matched by
     * 0 to 4 to the permission branch.
     */
    public final int kind;

    /**
     * first, second and third hold the constructor arguments in order. Their real types depend on
     * kind, so a mismatch would fail with ClassCastException in onClick.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Kind 0 takes the fragment, the phone number and the login hash that submit needs.
     */
    public ViewActionClickListener(PersonalDetailsFragment personalDetailsFragment, String str, String str2) {
        this.kind = 0;
        this.first = personalDetailsFragment;
        this.second = str;
        this.third = str2;
    }

    /**
     * Kind 1 takes the animation data, an animator that may be null, and the helper that animates
     * the bottom button.
     */
    public ViewActionClickListener(DineActionAnimationData dineActionAnimationData, ObjectAnimator objectAnimator, DineActionAnimationHelper dineActionAnimationHelper) {
        this.kind = 1;
        this.first = dineActionAnimationData;
        this.second = objectAnimator;
        this.third = dineActionAnimationHelper;
    }

    /**
     * Kind 2 takes the fragment, the location to send and a text view whose context is used.
     */
    public ViewActionClickListener(HomeFragment homeFragment, Location location, ZTextView zTextView) {
        this.kind = 2;
        this.first = homeFragment;
        this.second = location;
        this.third = zTextView;
    }

    /**
     * Kind 3 takes the snippet data used for tracking, the adapter that holds the item listener,
     * and the clicked item.
     */
    public ViewActionClickListener(ImageTextSnippetDataType19 imageTextSnippetDataType19, CarouselPagerAdapter carouselPagerAdapter, CarouselGalleryItem carouselGalleryItem) {
        this.kind = 3;
        this.first = imageTextSnippetDataType19;
        this.second = carouselPagerAdapter;
        this.third = carouselGalleryItem;
    }

    /**
     * Kind 4 takes the click action, the snippet view and its data, which also serves as tracking
     * data.
     */
    public ViewActionClickListener(com.elnenor.uikit.data.action.ActionItemData actionItemData, ZImageTextSnippetType37 zImageTextSnippetType37, ImageTextSnippetDataType37 imageTextSnippetDataType37) {
        this.kind = 4;
        this.first = actionItemData;
        this.second = zImageTextSnippetType37;
        this.third = imageTextSnippetDataType37;
    }

    /**
     * Kind 5 takes the activity and the two permission names.
     */
    public ViewActionClickListener(Activity activity, String str, String str2) {
        this.kind = 5;
        this.first = activity;
        this.second = str;
        this.third = str2;
    }

    @Override
    public final void onClick(View it) {
        BaseTrackingData trackingData;
        switch (kind) {
            case 0:
                PersonalDetailsFragment this$0 = (PersonalDetailsFragment) this.first;
                String phoneNumber = (String) this.second;
                String loginHash = (String) this.third;
                PersonalDetailsFragment.Companion unused = PersonalDetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(phoneNumber, "$phoneNumber");
                // These null checks on the captured values throw before any view is touched.
                Intrinsics.checkNotNullParameter(loginHash, "$loginHash");

                ((ZTextInputField) this$0.findCachedView(R.id.name)).setError("");
                ((ZTextInputField) this$0.findCachedView(R.id.email)).setError("");
                ((ZTextInputField) this$0.findCachedView(R.id.age)).setError("");
                ((ZTextView) this$0.findCachedView(R.id.error_message)).setVisibility(View.GONE);

                // Errors from an earlier attempt are cleared above. The checks then run in the
                // order name, email empty, email format, age, and only the first failure is
                // marked. For example, a filled name with the email a@b fails the email pattern,
                // which needs a dotted domain, so the age field is not checked even if it is
                // empty.
                boolean isValid = false;
                if (TextUtils.isEmpty(((ZTextInputField) this$0.findCachedView(R.id.name)).getInputText())) {
                    ((ZTextInputField) this$0.findCachedView(R.id.name)).setError(this$0.getString(R.string.name_empty));
                } else if (TextUtils.isEmpty(((ZTextInputField) this$0.findCachedView(R.id.email)).getInputText())) {
                    ((ZTextInputField) this$0.findCachedView(R.id.email)).setError(this$0.getString(R.string.email_empty));
                } else if (!Patterns.EMAIL_ADDRESS.matcher(((ZTextInputField) this$0.findCachedView(R.id.email)).getInputText().toString()).matches()) {
                    ((ZTextInputField) this$0.findCachedView(R.id.email)).setError(this$0.getString(R.string.email_invalid));
                } else if (TextUtils.isEmpty(((ZTextInputField) this$0.findCachedView(R.id.age)).getInputText())) {
                    ((ZTextInputField) this$0.findCachedView(R.id.age)).setError(this$0.getString(R.string.age_empty));
                } else {
                    isValid = true;
                }
                // A failed check logs submit_personal_details_unsuccessful with the LoginActivity
                // login source, or null under another host, and stops without submitting.
                if (!isValid) {
                    AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                    NetworkUtils.Companion companion = NetworkUtils.Companion;
                    CustomEvent event = new CustomEvent("submit_personal_details_unsuccessful", companion.appVersionParams());
                    FragmentActivity activity = this$0.getActivity();
                    LoginActivity loginActivity = activity instanceof LoginActivity ? (LoginActivity) activity : null;
                    event.addProperty("source", loginActivity != null ? loginActivity.getLoginSource() : null);
                    tracker.dispatch(event, true, true);
                    return;
                }
                AnalyticsTracker tracker2 = AnalyticsTracker.INSTANCE;
                NetworkUtils.Companion companion2 = NetworkUtils.Companion;
                CustomEvent event2 = new CustomEvent("submit_personal_details_successful", companion2.appVersionParams());
                FragmentActivity activity2 = this$0.getActivity();
                LoginActivity loginActivity2 = activity2 instanceof LoginActivity ? (LoginActivity) activity2 : null;
                event2.addProperty("source", loginActivity2 != null ? loginActivity2.getLoginSource() : null);
                tracker2.dispatch(event2, true, true);
                // submit runs only after the success event has been dispatched.
                this$0.submit(phoneNumber, loginHash);
                return;
            case 1:
                DineActionAnimationData animData = (DineActionAnimationData) this.first;
                ObjectAnimator animator = (ObjectAnimator) this.second;
                // Tracking uses the button data only when it is a PageEvent; otherwise
                // trackPurchase is still called, with null.
                ActionHandler cancelHandler = SharedResources.cachedModel;
                AnalyticsSink cancelSink = cancelHandler != null ? cancelHandler.getAnalytics() : null;
                if (cancelSink != null) {
                    cancelSink.trackPurchase(animData.getButtonData() instanceof PageEvent ? (PageEvent) animData.getButtonData() : null, null, null, null);
                }
                // Cancelling an Animator notifies its listeners, so removing them first keeps
                // their cancel and end callbacks from running; the animator itself may be null.
                // After that the bottom button is animated with false and a no-op completion, and
                // the cancel lambda runs last.
                if (animator != null) {
                    animator.removeAllListeners();
                    animator.cancel();
                }
                ((DineActionAnimationHelper) this.third).animateBottomButtonAndPlaceOrderContainer(false, () -> kotlin.Unit.INSTANCE);
                animData.getAnimCancelLambda().invoke();
                return;
            case 2:
                HomeFragment homeFragment = (HomeFragment) this.first;
                Location loc = (Location) this.second;
                ZTextView zTextView = (ZTextView) this.third;

                HomeFragment.Companion unused2 = HomeFragment.Companion;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(loc, "$loc");

                // An open tooltip is dismissed before the location is refreshed.
                com.elnenor.uikit.nitro.nitroTooltip.NitroTooltip tooltip = homeFragment.tooltipHelper;
                if (tooltip != null) {
                    tooltip.dismiss();
                }
                HomeViewModel homeViewModel = homeFragment.viewModel;
                // If viewModel is still null, this throws UninitializedPropertyAccessException, so
                // the throw null after it never runs.
                if (homeViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The view model receives the location together with the text view's context.
                Context context = zTextView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                homeViewModel.getUpdatedLocation(loc, context);
                return;
            case 3:
                ImageTextSnippetDataType19 imageTextSnippetDataType19 = (ImageTextSnippetDataType19) this.first;
                CarouselPagerAdapter this$02 = (CarouselPagerAdapter) this.second;
                CarouselGalleryItem zCarouselGalleryRvDataItem = (CarouselGalleryItem) this.third;

                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(zCarouselGalleryRvDataItem, "$zCarouselGalleryRvDataItem");
                // The snippet data is sent to tracking only if it is also a PageEvent; otherwise
                // trackPurchase receives null.
                imageTextSnippetDataType19 = imageTextSnippetDataType19 instanceof PageEvent ? imageTextSnippetDataType19 : null;
                ActionHandler actionHandler = SharedResources.cachedModel;
                AnalyticsSink analytics = actionHandler != null ? actionHandler.getAnalytics() : null;
                if (analytics != null) {
                    analytics.trackPurchase((PageEvent) imageTextSnippetDataType19, null, null, null);
                }

                // Tracking happens before the adapter's listener is called, and the listener gets
                // the clicked item only when one is set.
                CarouselGalleryView.CarouselInteraction listener = this$02.itemClickListener;
                if (listener != null) {
                    listener.onCarouselGalleryItemClicked(zCarouselGalleryRvDataItem);
                }
                return;
            case 4:
                ActionItemData clickAction = (ActionItemData) this.first;
                ZImageTextSnippetType37 this$03 = (ZImageTextSnippetType37) this.second;
                trackingData = (ImageTextSnippetDataType37) this.third;

                int unused3 = ZImageTextSnippetType37.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(clickAction, "$clickAction");
                Intrinsics.checkNotNullParameter(this$03, "this$0");

                // Deeplink actions are tagged with request code 102 before the interaction sees
                // them, so the interaction receives the action already carrying that code.
                Object actionData = clickAction.getActionData();
                com.elnenor.uikit.data.action.DeeplinkActionData deeplinkData = actionData instanceof com.elnenor.uikit.data.action.DeeplinkActionData ? (DeeplinkActionData) actionData : null;
                if (deeplinkData != null) {
                    deeplinkData.setRequestCode(102);
                }

                ZImageTextSnippetType37.SnippetInteraction snippetInteraction = this$03.getInteraction();
                if (snippetInteraction != null) {
                    snippetInteraction.onSnippetType37Clicked(clickAction);
                }

                // Click tracking runs after the interaction. It is skipped when the snippet data
                // disables it and also needs the shared analytics sink.
                if (!trackingData.disableClickTracking()) {
                    ActionHandler actionHandler2 = SharedResources.cachedModel;
                    AnalyticsSink analyticsSink = actionHandler2 != null ? actionHandler2.getAnalytics() : null;
                    if (analyticsSink != null) {
                        analyticsSink.trackPurchase(trackingData, null, null, null);
                        return;
                    }
                    return;
                }
                return;
            default:
                Activity mActivity = (Activity) this.first;
                String perm = (String) this.second;
                String perm2 = (String) this.third;

                Intrinsics.checkNotNullParameter(mActivity, "$mActivity");
                Intrinsics.checkNotNullParameter(perm, "$perm");
                Intrinsics.checkNotNullParameter(perm2, "$perm2");
                // Both permissions are requested in one call with request code 5, which
                // ActivityCompat passes back to the activity's onRequestPermissionsResult.
                ActivityCompat.requestPermissions(mActivity, new String[]{perm, perm2}, 5);
        }
    }
}
