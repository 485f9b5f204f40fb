/*
 * Routes a view click to one of many per-snippet handlers. Each constructor records a kind tag and
 * two objects, host and payload. onClick switches on kind, casts both objects back to that
 * constructor's argument types, and calls a private static handler with them and the clicked view.
 * Most handlers read a listener from the snippet, view holder or renderer at click time and
 * forward data to it only if one is attached. Several first send a tracking event through the
 * analytics sink of the shared cached ActionHandler, and two may show a tooltip instead of
 * notifying the listener.
 */
package app.uikit.click;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnenor.fitsosports.bookingSlots.view.DeferredViewAction;
import com.elnenor.uikit.ClickActionHandler;
import com.elnenor.uikit.data.TagData;
import com.elnenor.uikit.data.action.ActionItemData;
import com.elnenor.uikit.data.action.DeeplinkActionData;
import com.elnenor.uikit.data.button.ButtonData;
import com.elnenor.uikit.data.tooltip.TooltipActionData;
import com.elnenor.uikit.data.zbutton.ZButtonItemData;
import com.elnenor.uikit.data.zbutton.ZButtonItemDataIdentifier;
import com.elnenor.uikit.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24;
import com.elnenor.uikit.organisms.snippets.imagetext.type24.ZImageTextSnippetType24;
import com.elnenor.uikit.organisms.snippets.imagetext.type26.ZTextSnippetType8;
import com.elnenor.uikit.organisms.snippets.imagetext.type28.ZImageTextSnippetType28;
import com.elnenor.uikit.organisms.snippets.imagetext.type29.ZImageTextSnippetType29;
import com.elnenor.uikit.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30;
import com.elnenor.uikit.organisms.snippets.imagetext.type30.ZImageTextSnippetType30;
import com.elnenor.uikit.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33;
import com.elnenor.uikit.organisms.snippets.imagetext.type33.ZImageTextSnippetType33;
import com.elnenor.uikit.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35;
import com.elnenor.uikit.organisms.snippets.imagetext.type35.ZImageTextSnippetType35;
import com.elnenor.uikit.organisms.snippets.imagetext.type37.ZImageTextSnippetType37;
import com.elnenor.uikit.organisms.snippets.imagetext.typeX.V2ImageTextSnippetDataType34;
import com.elnenor.uikit.organisms.snippets.imagetext.typeX.ZV2ImageTextSnippetType34;
import com.elnenor.uikit.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28;
import com.elnenor.uikit.organisms.snippets.imagetext.v2type28.ZV2ImageTextSnippetType28;
import com.elnenor.uikit.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29;
import com.elnenor.uikit.organisms.snippets.imagetext.v2type29.ZV2ImageTextSnippetType29;
import com.elnenor.uikit.organisms.snippets.resHeader.basic.ZResHeader;
import com.elnenor.uikit.organisms.snippets.resHeader.basic.ZResHeaderData;
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseHelper;
import com.elnenor.uikit.organisms.snippets.rescards.vtype2.ZV2RestaurantCardType2;
import com.elnenor.uikit.organisms.snippets.snackbar.type1.SnackbarSnippetType1;
import com.elnenor.uikit.pills.FilterObject;
import com.elnenor.uikit.pills.PillView;
import com.elnenor.uikit.snippets.BuyingForItemData;
import com.elnenor.uikit.snippets.BuyingForItemSnippet;
import com.elnenor.uikit.snippets.GenericCartButton;
import com.elnenor.uikit.snippets.ProBuddyDetailSnippet;
import com.elnenor.uikit.snippets.SectionPlaceholderContainerData;
import com.elnenor.uikit.snippets.SectionPlaceholderContainerView;
import com.elnenor.uikit.snippets.ZBlockRatingView;
import com.elnenor.uikit.utils.ViewUtilsKt;
import com.elnenor.uikit.utils.rv.viewrenderer.BuyingForItemRenderer;
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType33Renderer;
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR;
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder;
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.SectionHeaderViewHolder;
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.SingleTagViewHolder;
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.ZButtonItemViewHolder;

import app.action.ActionHandler;
import app.action.AnalyticsSink;
import tracking.PageEvent;
import app.model.bglayout.BGLayoutType3Data;
import snippet.imagetext30.ImageTextType30Listener;
import app.imagetext.listeners2.ImageTextType35ClickListener;
import app.ui.imagetextv2type28.V2EvleTo8ClickListener;
import app.snippet.action.RestaurantClickListener;
import shared.SharedResources;
import textsnippettype2.TextSnippetType2Interaction;

/**
 * Click listener shared by several snippets; {@code kind} selects which handler runs
 * for the stored {@code host} and {@code payload}.
 */
public final class SnippetClickListener implements View.OnClickListener {

    /**
     * Selects the handler in onClick and is set once per constructor. The values 0 to 27 each
     * belong to exactly one constructor, and 27 has no case of its own, so it is served by the
     * default branch.
     */
    public final int kind;
    /**
     * First stored object, kept as Object. Its real type is fixed by kind, and onClick restores it
     * with a cast. It may be null only where the constructor marks it Nullable, as for kinds 1, 2,
     * 3 and 19.
     */
    public final Object host;
    /**
     * Second stored object, restored by cast in onClick like host. It may be null only for kind
     * 14, whose TagData argument is Nullable.
     */
    public final Object payload;

    /**
     * Argument order differs between constructors: here the button data is host and the view
     * holder is payload. Any change to a constructor's kind or argument order must be matched in
     * the switch in onClick, or the casts there will throw ClassCastException.
     */
    public SnippetClickListener(@NonNull ZButtonItemData buttonData, @NonNull ZButtonItemViewHolder viewHolder) { kind = 27; host = buttonData; payload = viewHolder; }
    public SnippetClickListener(@Nullable ClickActionHandler interactor, @NonNull ZTextSnippetType8 snippet) { kind = 1; host = interactor; payload = snippet; }
    public SnippetClickListener(@NonNull ZImageTextSnippetType24.SnippetViewHolder snippet, @NonNull ImageTextSnippetDataType24 type24) { kind = 0; host = snippet; payload = type24; }
    public SnippetClickListener(@Nullable ZImageTextSnippetType28.ItemClickListener interactor, @NonNull ZImageTextSnippetType28 snippet) { kind = 2; host = interactor; payload = snippet; }
    public SnippetClickListener(@Nullable ZImageTextSnippetType29.Type29ItemClickListener interactor, @NonNull ZImageTextSnippetType29 snippet) { kind = 3; host = interactor; payload = snippet; }
    public SnippetClickListener(@NonNull ImageTextSnippetDataType30 data, @NonNull ZImageTextSnippetType30 snippet) { kind = 4; host = data; payload = snippet; }
    public SnippetClickListener(@NonNull ZImageTextSnippetType35 snippet, @NonNull ImageTextSnippetDataType35 data) { kind = 5; host = snippet; payload = data; }
    public SnippetClickListener(@NonNull ActionItemData clickAction, @NonNull ZImageTextSnippetType37 snippet) { kind = 6; host = clickAction; payload = snippet; }
    public SnippetClickListener(@NonNull V2ImageTextSnippetDataType34 data, @NonNull ZV2ImageTextSnippetType34 snippet) { kind = 7; host = data; payload = snippet; }
    public SnippetClickListener(@NonNull ButtonData buttonData, @NonNull ZV2ImageTextSnippetType34 snippet) { kind = 8; host = buttonData; payload = snippet; }
    public SnippetClickListener(@NonNull ZV2ImageTextSnippetType28 snippet, @NonNull V2ImageTextSnippetDataType28 data) { kind = 9; host = snippet; payload = data; }
    public SnippetClickListener(@NonNull ZV2ImageTextSnippetType29 snippet, @NonNull V2ImageTextSnippetDataType29 data) { kind = 10; host = snippet; payload = data; }
    public SnippetClickListener(@NonNull ZResHeader snippet, @NonNull ZResHeaderData data) { kind = 11; host = snippet; payload = data; }
    public SnippetClickListener(@NonNull ZResCardBaseHelper.BaseViewHolder snippet, @NonNull ActionItemData actionItemData) { kind = 12; host = snippet; payload = actionItemData; }
    public SnippetClickListener(@NonNull ZV2RestaurantCardType2.CardClickListener interactor, @NonNull ZV2RestaurantCardType2 snippet) { kind = 13; host = interactor; payload = snippet; }
    /**
     * The tag data may be null. Its handler then passes a null click action to the snackbar
     * interaction.
     */
    public SnippetClickListener(@NonNull SnackbarSnippetType1 snippet, @Nullable TagData tagData) { kind = 14; host = snippet; payload = tagData; }
    /**
     * Kinds 16 and 17 both hold a PillView as host. Overload resolution on the payload type, a
     * filter item or a button state, picks which kind is stored.
     */
    public SnippetClickListener(@NonNull PillView pillView, @NonNull FilterObject.FilterItem filterItem) { kind = 16; host = pillView; payload = filterItem; }
    public SnippetClickListener(@NonNull PillView pillView, @NonNull FilterObject.FilterButtonState state) { kind = 17; host = pillView; payload = state; }
    public SnippetClickListener(@NonNull GenericCartButton.CartButtonListener listener, @NonNull GenericCartButton cartButtonData) { kind = 18; host = listener; payload = cartButtonData; }
    /**
     * The listener may be null. Kind 19's handler then does nothing, since it needs the listener
     * to forward the snippet's data.
     */
    public SnippetClickListener(@Nullable ProBuddyDetailSnippet.ClickListener proBuddyDetailSnippet, @NonNull ProBuddyDetailSnippet zBuddyDetailSnippet) { kind = 19; host = proBuddyDetailSnippet; payload = zBuddyDetailSnippet; }
    /**
     * The stored Context is used only to show a tooltip anchored on the container's info view.
     */
    public SnippetClickListener(@NonNull SectionPlaceholderContainerView sectionPlaceholderContainerView, @NonNull Context ctx) { kind = 20; host = sectionPlaceholderContainerView; payload = ctx; }
    public SnippetClickListener(@NonNull ZBlockRatingView.ActionClickListener zBlockRatingViewInteraction, @NonNull ActionItemData actionItemData) { kind = 21; host = zBlockRatingViewInteraction; payload = actionItemData; }
    public SnippetClickListener(@NonNull BuyingForItemRenderer BuyingForItemRenderer, @NonNull BuyingForItemData item) { kind = 22; host = BuyingForItemRenderer; payload = item; }
    public SnippetClickListener(@NonNull ImageTextType33Renderer imageTextType33Renderer, @NonNull ImageTextSnippetDataType33 item) { kind = 23; host = imageTextType33Renderer; payload = item; }
    public SnippetClickListener(@NonNull HorizontalListOverlayViewHolder horizontalListOverlayViewHolder, @NonNull BGLayoutType3Data model) { kind = 24; host = horizontalListOverlayViewHolder; payload = model; }
    public SnippetClickListener(@NonNull SectionHeaderViewHolder specialSectionHeaderVHType2, @NonNull SectionHeaderVR.Data item) { kind = 25; host = specialSectionHeaderVHType2; payload = item; }
    public SnippetClickListener(@NonNull SingleTagViewHolder specialSingleTagViewHolderType2, @NonNull ActionItemData clickAction) { kind = 26; host = specialSingleTagViewHolderType2; payload = clickAction; }
    /**
     * Kind 15 is declared last but uses its own value, so the order of the constructors in the
     * class does not matter to dispatch.
     */
    public SnippetClickListener(@NonNull TextSnippetType2Interaction interactor, @NonNull ActionItemData actionItem) { kind = 15; host = interactor; payload = actionItem; }

    @Override
    public final void onClick(View v) {
        // Each case casts host and payload to the exact types its constructor accepted. This is
        // correct only because kind and both fields are assigned together and never change
        // afterwards.
        switch (kind) {
            case 0: onClick$24((ZImageTextSnippetType24.SnippetViewHolder) host, (ImageTextSnippetDataType24) payload, v); break;
            case 1: onClick$8((ClickActionHandler) host, (ZTextSnippetType8) payload, v); break;
            case 2: onClick$28((ZImageTextSnippetType28.ItemClickListener) host, (ZImageTextSnippetType28) payload, v); break;
            case 3: onClick$29((ZImageTextSnippetType29.Type29ItemClickListener) host, (ZImageTextSnippetType29) payload, v); break;
            case 4: onClick$30((ImageTextSnippetDataType30) host, (ZImageTextSnippetType30) payload, v); break;
            case 5: onClick$35((ZImageTextSnippetType35) host, (ImageTextSnippetDataType35) payload, v); break;
            case 6: onClick$37((ActionItemData) host, (ZImageTextSnippetType37) payload, v); break;
            case 7: onClick$V2ImageTextSnippetDataType34((V2ImageTextSnippetDataType34) host, (ZV2ImageTextSnippetType34) payload, v); break;
            case 8: onClick$ZV2ImageTextSnippetType34((ButtonData) host, (ZV2ImageTextSnippetType34) payload, v); break;
            case 9: onClick$V2ImageTextSnippetDataType28((ZV2ImageTextSnippetType28) host, (V2ImageTextSnippetDataType28) payload, v); break;
            case 10: onClick$V2ImageTextSnippetDataType29((ZV2ImageTextSnippetType29) host, (V2ImageTextSnippetDataType29) payload, v); break;
            case 11: onClick$ZResHeader((ZResHeader) host, (ZResHeaderData) payload, v); break;
            case 12: onClick$ZResCardBaseHelper((ZResCardBaseHelper.BaseViewHolder) host, (ActionItemData) payload, v); break;
            case 13: onClick$CardClickListener((ZV2RestaurantCardType2.CardClickListener) host, (ZV2RestaurantCardType2) payload, v); break;
            case 14: onClick$SnackbarSnippetType1((SnackbarSnippetType1) host, (TagData) payload, v); break;
            case 15: onClick$TextSnippetType2Interaction((TextSnippetType2Interaction) host, (ActionItemData) payload, v); break;
            // Kinds 16 and 17 call companion functions on PillView directly instead of a private
            // handler in this class.
            case 16: PillView.Companion.handleItemClick((PillView) host, (FilterObject.FilterItem) payload, v); break;
            case 17: PillView.Companion.handleStateClick((PillView) host, (FilterObject.FilterButtonState) payload, v); break;
            case 18: onClick$CartButtonListener((GenericCartButton.CartButtonListener) host, (GenericCartButton) payload, v); break;
            case 19: onClick$ZBuddyDetailSnippet((ProBuddyDetailSnippet.ClickListener) host, (ProBuddyDetailSnippet) payload, v); break;
            case 20: onClick$SectionPlaceholderContainerView((SectionPlaceholderContainerView) host, (Context) payload, v); break;
            case 21: onClick$ActionClickListener((ZBlockRatingView.ActionClickListener) host, (ActionItemData) payload, v); break;
            case 22: onClick$BuyingForItemRenderer((BuyingForItemRenderer) host, (BuyingForItemData) payload, v); break;
            case 23: onClick$ImageTextType33Renderer((ImageTextType33Renderer) host, (ImageTextSnippetDataType33) payload, v); break;
            case 24: onClick$BGLayoutType3StaticHorizontalRV((HorizontalListOverlayViewHolder) host, (BGLayoutType3Data) payload, v); break;
            case 25: onClick$SpecialSectionHeaderVHType2((SectionHeaderViewHolder) host, (SectionHeaderVR.Data) payload, v); break;
            case 26: onClick$SpecialSingleTagViewHolderType2((SingleTagViewHolder) host, (ActionItemData) payload, v); break;
            // Only kind 27, set by the ZButtonItemData constructor, lacks its own case, so that
            // constructor's listeners are the ones that reach this branch.
            default: onClick$ZButtonItemViewHolder((ZButtonItemData) host, (ZButtonItemViewHolder) payload, v); break;
        }
    }

    /**
     * Treats the click as a dismissal: the view holder's interaction receives the type24 data.
     * Nothing happens when no interaction is attached.
     */
    private static void onClick$24(@NonNull ZImageTextSnippetType24.SnippetViewHolder view, @NonNull ImageTextSnippetDataType24 type24, View v) {
        if (view.interaction != null) view.interaction.onSnippetDismissed(type24);
    }

    private static void onClick$8(@Nullable ClickActionHandler it, @NonNull ZTextSnippetType8 snippet, View v) {
        // Walks current data, right action, click action and action data, stopping at the first
        // null. The handler is still called in that case, with null action data, and the second
        // argument is always null.
        if (it != null) it.handleClickActionEvent(snippet.getCurrentData() != null && snippet.getCurrentData().getRightAction() != null && snippet.getCurrentData().getRightAction().getClickAction() != null ? snippet.getCurrentData().getRightAction().getClickAction().getActionData() : null, null);
    }

    private static void onClick$28(@Nullable ZImageTextSnippetType28.ItemClickListener interaction, @NonNull ZImageTextSnippetType28 snippet, View it) {
        // The snippet's item is read at click time, so the listener gets whatever item is bound
        // when the click happens, not when this listener was built.
        if (interaction != null) interaction.onType28ItemClicked(snippet.item);
    }

    private static void onClick$29(@Nullable ZImageTextSnippetType29.Type29ItemClickListener interaction, @NonNull ZImageTextSnippetType29 snippet, View v) {
        // Snippet data is likewise read at click time. The listener is skipped when no interaction
        // was supplied.
        if (interaction != null) interaction.onType29ItemClicked(snippet.getSnippetData());
    }

    /**
     * Tooltip actions take priority. If the data's click action carries TooltipActionData, a
     * tooltip is shown anchored on the clicked view and the method returns, so the type30
     * interaction is not notified.
     */
    private static void onClick$30(@NonNull ImageTextSnippetDataType30 data, @NonNull ZImageTextSnippetType30 snippet, View it) {
        if (data.getClickAction() != null && data.getClickAction().getActionData() != null && data.getClickAction().getActionData() instanceof TooltipActionData) {
            ViewUtilsKt.showTooltip(snippet.getContext(), it, 80, 4, false, true, false, false, true, 200L, (TooltipActionData) data.getClickAction().getActionData());
            return;
        }
        // Reached for every other case, including a null click action or null action data. The
        // interaction is fetched from the snippet at click time.
        ImageTextType30Listener imageTextType30Listener = snippet.getInteraction();
        if (imageTextType30Listener != null) imageTextType30Listener.onImageTextType30Click(data);
    }

    private static void onClick$35(@NonNull ZImageTextSnippetType35 snippet, @NonNull ImageTextSnippetDataType35 data, View v) {
        // Forwards the constructor's type35 data to the snippet's current interaction, if any.
        ImageTextType35ClickListener imagetextclicklistener = snippet.getInteraction();
        if (imagetextclicklistener != null) imagetextclicklistener.onImageTextType35Click(data);
    }

    /**
     * When the action data is a DeeplinkActionData, request code 102 is set on it before
     * forwarding. That object is the one held by clickAction, so the listener receives the action
     * with the code already set.
     */
    private static void onClick$37(@NonNull ActionItemData clickAction, @NonNull ZImageTextSnippetType37 snippet, View view) {
        Object actionData = clickAction.getActionData();
        // Any other action data type, or null, is forwarded without change.
        DeeplinkActionData deeplinkData = actionData instanceof DeeplinkActionData ? (DeeplinkActionData) actionData : null;
        if(deeplinkData != null) {
            deeplinkData.setRequestCode(102);
        }
        if (snippet.getInteraction() != null) {
            snippet.getInteraction().onSnippetType37Clicked(clickAction);
        }
    }

    /**
     * Handles the right button of the data's bottom container. The bottom container is read
     * without a null check, so it must be present for this kind. The click is tracked first, then
     * passed to the snippet's interaction.
     */
    private static void onClick$V2ImageTextSnippetDataType34(@NonNull V2ImageTextSnippetDataType34 data, @NonNull ZV2ImageTextSnippetType34 snippet, View view) {
        // The cached model is a static shared instance. If it or its analytics sink is null,
        // tracking is skipped but the interaction is still notified.
        ActionHandler actionHandler = SharedResources.cachedModel;
        AnalyticsSink analyticsSink = actionHandler != null ? actionHandler.getAnalytics() : null;
        if (analyticsSink != null) {
            // The button is cast to PageEvent for tracking, and the three remaining arguments are
            // always null.
            analyticsSink.trackPurchase((PageEvent) (data.getBottomContainer().getRightButton()), null, null, null);
        }
        // Tracking and notification are independent. Either may happen without the other,
        // depending on which objects are present.
        ZV2ImageTextSnippetType34.InteractionListener interactionListener = snippet.getInteraction();
        if (interactionListener != null) {
            interactionListener.onRightButtonClicked(data.getBottomContainer().getRightButton());
        }
    }

    /**
     * Same track-then-notify flow as kind 7, but the button comes from the constructor and goes to
     * onBottomButtonCLicked instead of onRightButtonClicked.
     */
    private static void onClick$ZV2ImageTextSnippetType34(@NonNull ButtonData buttonData, @NonNull ZV2ImageTextSnippetType34 snippet, View view) {
        ActionHandler actionHandler = SharedResources.cachedModel;
        AnalyticsSink analyticsSink = actionHandler != null ? actionHandler.getAnalytics() : null;
        if (analyticsSink != null) {
            analyticsSink.trackPurchase((PageEvent) (buttonData), null, null, null);
        }
        ZV2ImageTextSnippetType34.InteractionListener interactionListener = snippet.getInteraction();
        if (interactionListener != null) {
            interactionListener.onBottomButtonCLicked(buttonData);
        }
    }

    /**
     * Forwards the constructor's data to the snippet's current interaction, if one is attached.
     */
    private static void onClick$V2ImageTextSnippetDataType28(@NonNull ZV2ImageTextSnippetType28 snippet, @NonNull V2ImageTextSnippetDataType28 data, View view) {
        V2EvleTo8ClickListener v2EvleTo8ClickListener = snippet.getInteraction();
        if (v2EvleTo8ClickListener != null)
            v2EvleTo8ClickListener.onV2EvleTo8Click(data);
    }

    /**
     * getInteraction is called twice. The forward happens only if the first call returned
     * non-null.
     */
    private static void onClick$V2ImageTextSnippetDataType29(@NonNull ZV2ImageTextSnippetType29 snippet, @NonNull V2ImageTextSnippetDataType29 data, View view) {
        if (snippet.getInteraction() != null) {
            snippet.getInteraction().onV2ImageTextClicked(data);
        }
    }

    /**
     * Passes the header data's right button, whatever it holds, to the header interaction's
     * onButtonSelected.
     */
    private static void onClick$ZResHeader(@NonNull ZResHeader header, @NonNull ZResHeaderData data, View view) {
        if (header.getInteraction() != null) {
            header.getInteraction().onButtonSelected(data.getRightButton());
        }
    }

    /**
     * The view holder's click action is cast to RestaurantClickListener, then given the holder's
     * card data together with the action item from the constructor.
     */
    private static void onClick$ZResCardBaseHelper(@NonNull ZResCardBaseHelper.BaseViewHolder baseViewHolder, @NonNull ActionItemData clickAction, View v) {
        // A null click action stays null through the cast and skips the call.
        RestaurantClickListener listener = (RestaurantClickListener) baseViewHolder.getClickAction();
        if (listener != null) {
            listener.onRestaurantClick(baseViewHolder.getResCardData(), clickAction);
        }
    }

    /**
     * No null check here, because the constructor requires a non-null interactor. The card data is
     * read from the snippet at click time.
     */
    private static void onClick$CardClickListener(@NonNull ZV2RestaurantCardType2.CardClickListener parentViewInteraction, @NonNull ZV2RestaurantCardType2 snippet, View v) {
        parentViewInteraction.onCardClick(snippet.getCardData());
    }

    /**
     * Notifies the snackbar interaction with the tag's click action, or with null when the tag
     * data is null.
     */
    private static void onClick$SnackbarSnippetType1(@NonNull SnackbarSnippetType1 snippet, @Nullable TagData tagData, View v) {
        SnackbarSnippetType1.Interaction interaction = snippet.getInteraction();
        if (interaction != null) {
            interaction.onActionClicked(tagData != null ? tagData.getClickAction() : null);
        }
    }

    /**
     * Calls the interactor directly, since the constructor requires it to be non-null.
     */
    private static void onClick$TextSnippetType2Interaction(@NonNull TextSnippetType2Interaction interactor, @NonNull ActionItemData actionItem, View v) {
        interactor.onTextSnippetType2Clicked(actionItem);
    }

    /**
     * Reads the cart button's cartButtonData field at click time and hands it to the checkout
     * callback.
     */
    private static void onClick$CartButtonListener(@NonNull GenericCartButton.CartButtonListener listener, @NonNull GenericCartButton this$0, View v) {
        listener.onCheckoutClicked(this$0.cartButtonData);
    }

    /**
     * The listener may be null, in which case the click is ignored. Otherwise it gets the
     * snippet's data field as it stands at click time.
     */
    private static void onClick$ZBuddyDetailSnippet(@Nullable ProBuddyDetailSnippet.ClickListener clicklistener, @NonNull ProBuddyDetailSnippet this$0, View it) {
        if (clicklistener != null) {
            clicklistener.onProBuddyDetailClicked(this$0.data);
        }
    }

    /**
     * Tracks the right icon, then either shows a tooltip or notifies the interaction, never both.
     */
    private static void onClick$SectionPlaceholderContainerView(@NonNull SectionPlaceholderContainerView this$0, @NonNull Context ctx, View view) {
        ActionHandler actionHandler = SharedResources.cachedModel;
        AnalyticsSink analyticsSink = actionHandler != null ? actionHandler.getAnalytics() : null;
        if (analyticsSink != null) {
            // With no current data, a null right icon is sent to tracking.
            SectionPlaceholderContainerData data = this$0.getCurrentData();
            analyticsSink.trackPurchase((PageEvent) (data != null ? data.getRightIcon() : null), null, null, null);
        }
        // Current data is fetched again after tracking, so both steps read the container's state
        // at click time.
        SectionPlaceholderContainerData data = this$0.getCurrentData();
        // A null at any step of data, right icon, click action or action data yields null, which
        // routes to the interaction branch below.
        Object actionData = data != null && data.getRightIcon() != null && data.getRightIcon().getClickAction() != null ? data.getRightIcon().getClickAction().getActionData() : null;
        TooltipActionData tooltipActionData = actionData instanceof TooltipActionData ? (TooltipActionData) actionData : null;
        if(tooltipActionData != null) {
            // The tooltip is anchored to the container's info view, not to the clicked view, and
            // uses the constructor's Context.
            ViewUtilsKt.showTooltip(ctx, this$0.getInfoView(), 48, 4, true, true, false, false, true, 200L, tooltipActionData);
        } else {
            // Without a tooltip action, the interaction receives the current data, which may be
            // null.
            SectionPlaceholderContainerView.Interaction interaction = this$0.getInteraction();
            if(interaction != null) interaction.onRightIconClicked(this$0.getCurrentData());
        }
    }

    /**
     * Forwards the stored action item straight to the rating view's listener, which the
     * constructor requires to be non-null.
     */
    private static void onClick$ActionClickListener(@NonNull ZBlockRatingView.ActionClickListener ActionClickListenerInterface, @NonNull ActionItemData actionItem, View v) {
        ActionClickListenerInterface.onActionClicked(actionItem);
    }

    private static void onClick$BuyingForItemRenderer(@NonNull BuyingForItemRenderer ActionClickListenerInterface, @NonNull BuyingForItemData item, View v) {
        // The renderer's interaction field may be null, and then the click does nothing.
        BuyingForItemSnippet.BuyingForItemInteraction interaction = ActionClickListenerInterface.interaction;
        if (interaction != null) {
            interaction.onBuyingForItemClicked(item);
        }
    }

    /**
     * The renderer's interaction is called without a null check, so it must be set before any
     * click. The callback runs before the background-image step.
     */
    private static void onClick$ImageTextType33Renderer(@NonNull ImageTextType33Renderer this$0, @NonNull ImageTextSnippetDataType33 item, View view) {
        this$0.interaction.onImageTextSnippetType33Clicked(item);
        // The animation step applies only when the listener sits on the type33 snippet view
        // itself. A click on any other view skips it.
        ZImageTextSnippetType33 imageTextSnippetType33 = view instanceof ZImageTextSnippetType33 ? (ZImageTextSnippetType33) view : null;
        if (imageTextSnippetType33 != null) {
            View bgImage = imageTextSnippetType33.getBgImage();
            if (bgImage != null) {
                // postOnAnimationDelayed runs the action on an animation frame no sooner than 200
                // milliseconds later, and only if the snippet has a background image.
                bgImage.postOnAnimationDelayed(new DeferredViewAction(bgImage, 4), 200L);
            }
        }
    }

    /**
     * Notifies the holder's action listener with the model's action-button click action. A missing
     * action button sends null, and a missing listener skips the call.
     */
    private static void onClick$BGLayoutType3StaticHorizontalRV(@NonNull HorizontalListOverlayViewHolder this$0, @NonNull BGLayoutType3Data model, View view) {
        HorizontalListOverlayViewHolder.BGActionListener bgActionListener = this$0.actionListener;
        if (bgActionListener != null) {
            ButtonData actionButton = model.getActionButton();
            bgActionListener.onBGActionButtonClicked(actionButton != null ? actionButton.getClickAction() : null);
        }
    }

    /**
     * The section header listener receives the whole data item from the constructor, not only its
     * button.
     */
    private static void onClick$SpecialSectionHeaderVHType2(@NonNull SectionHeaderViewHolder this$0, @NonNull SectionHeaderVR.Data item, View view) {
        SectionHeaderViewHolder.SectionHeaderListener sectionHeaderListener = this$0.getListener();
        if (sectionHeaderListener != null) {
            sectionHeaderListener.onBottomButtonClicked(item);
        }
    }

    /**
     * The tag holder's listener field is read at click time, and the constructor's action is
     * forwarded only if that listener is set.
     */
    private static void onClick$SpecialSingleTagViewHolderType2(@NonNull SingleTagViewHolder this$0, @NonNull ActionItemData clickAction, View view) {
        SingleTagViewHolder.ActionClickListener actionClickListener = this$0.listener;
        if (actionClickListener != null) {
            actionClickListener.onActionClicked(clickAction);
        }
    }

    /**
     * Tracks the button data first, whether or not an action is attached.
     */
    private static void onClick$ZButtonItemViewHolder(@NonNull ZButtonItemData buttonData, @NonNull ZButtonItemViewHolder viewHolder, View view) {
        ActionHandler actionHandler = SharedResources.cachedModel;
        AnalyticsSink analyticsSink = actionHandler != null ? actionHandler.getAnalytics() : null;
        if (analyticsSink != null) {
            analyticsSink.trackPurchase((PageEvent) (buttonData), null, null, null);
        }
        // The action is forwarded only when both the button's action and the holder's action
        // handler exist.
        ActionItemData action = buttonData.getAction();
        if (action != null && viewHolder.getActionHandler() != null) {
            // The boolean is true only when the button's identifier equals OPEN_O2_MENU, letting
            // the handler tell that button apart from all others.
            viewHolder.getActionHandler().onActionItemClicked(action, buttonData.getIdentifier() == ZButtonItemDataIdentifier.OPEN_O2_MENU);
        }
    }
}
