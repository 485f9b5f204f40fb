/*
 * Serves many different click behaviours from one View.OnClickListener class, choosing the
 * behaviour by an integer code that the constructor sets. Each of the eighteen constructors stores
 * its argument as an untyped target with a fixed code from 0 to 17, and onClick switches on that
 * code and casts the target back to the matching type. Most branches look up an optional listener
 * or interaction on the target and pass it the target's current data. A few call a method on the
 * target directly, dismiss a tooltip or re-click a compound button. Both fields are final, so an
 * instance dispatches the same way for its whole life.
 */
package uikit.click;

import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import com.elnenor.uikit.data.action.ActionItemData;
import com.elnenor.uikit.data.button.ButtonData;
import com.elnenor.uikit.nitro.nitroTooltip.NitroTooltip;
import com.elnenor.uikit.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3;
import com.elnenor.uikit.organisms.snippets.textbutton.type3.ZTextButtonSnippetType3;
import com.elnenor.uikit.organisms.snippets.textsnippet.TextSnippetType3;
import com.elnenor.uikit.organisms.snippets.textsnippet.type4.TextSnippetType4;
import com.elnenor.uikit.organisms.snippets.viewpager.base.ZBaseViewPager;
import com.elnenor.uikit.organisms.snippets.viewpager.type1.ViewPagerSnippetType1ItemData;
import com.elnenor.uikit.organisms.snippets.viewpager.type2.ViewPagerSnippetType2ItemData;
import com.elnenor.uikit.organisms.snippets.viewpager.type2.ZViewPagerSnippetType2;
import com.elnenor.uikit.organisms.snippets.viewpager.type6.ViewPagerSnippetType6BottomContainer;
import com.elnenor.uikit.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data;
import com.elnenor.uikit.organisms.snippets.viewpager.type6.ZViewPagerSnippetType6;
import com.elnenor.uikit.snippets.AddButtonSnippet;
import com.elnenor.uikit.snippets.InformationForSnippet;
import com.elnenor.uikit.snippets.PreferredCenterSportsView;
import com.elnenor.uikit.snippets.SnippetCallback;
import com.elnenor.uikit.utils.rv.viewrenderer.AddProBuddyViewRenderer;
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.CollapsibleButtonViewHolder;
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.SectionHeaderViewHolder;
import com.elnenor.uikit.video.viewRenderer.videoshowcase.VideoShowcaseVH;
import com.zomato.sushilib.atoms.views.SushiIconActionProvider;
import com.zomato.sushilib.molecules.inputfields.SushiCheckableStrip;

import app.action.ActionHandler;
import app.action.AnalyticsSink;

import kotlin.jvm.internal.Intrinsics;

import rvbinding.CollapsibleItemClickListener;

import shared.SharedResources;

import app.ui.snippets.TextSnippetType3Listener;

import app.textsnippet.listeners.TextSnippetType4Listener;

import pager.ItemViewHolder;

import app.animation.ViewPagerSnippetType2ItemViewHolder;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Dispatch code set by the constructor. onClick casts target based on this value alone, so the
     * two must always agree.
     */
    public final int type;
    /**
     * Object the click acts on, held as Object so that one class can serve every constructor. Only
     * the matching case casts it.
     */
    public final Object target;

    /**
     * Code 0: notifies the snippet's interaction, then reports the snippet's button data to
     * analytics.
     */
    public ClickDispatcher(ZTextButtonSnippetType3 zTextButtonSnippetType3) {
        this.type = 0;
        this.target = zTextButtonSnippetType3;
    }

    /**
     * Code 1: forwards the snippet's data to its interaction, if one is set.
     */
    public ClickDispatcher(TextSnippetType3 textSnippetType3) {
        this.type = 1;
        this.target = textSnippetType3;
    }

    /**
     * Code 2: forwards the snippet's data to its interaction, if one is set.
     */
    public ClickDispatcher(TextSnippetType4 textSnippetType4) {
        this.type = 2;
        this.target = textSnippetType4;
    }

    /**
     * Code 3: hands the click straight to the pager.
     */
    public ClickDispatcher(ZBaseViewPager zBaseViewPager) {
        this.type = 3;
        this.target = zBaseViewPager;
    }

    /**
     * Code 4: reports the item's click action to the holder's callback.
     */
    public ClickDispatcher(ItemViewHolder itemViewHolder) {
        this.type = 4;
        this.target = itemViewHolder;
    }

    /**
     * Code 5: passes the pager and the clicked view to a static helper on the pager class.
     */
    public ClickDispatcher(ZViewPagerSnippetType2 zViewPagerSnippetType2) {
        this.type = 5;
        this.target = zViewPagerSnippetType2;
    }

    /**
     * Code 6: reports a newly selected item to the holder's callbacks.
     */
    public ClickDispatcher(ViewPagerSnippetType2ItemViewHolder viewPagerSnippetType2ItemViewHolder) {
        this.type = 6;
        this.target = viewPagerSnippetType2ItemViewHolder;
    }

    /**
     * Code 7: reports the bottom container button's action.
     */
    public ClickDispatcher(ZViewPagerSnippetType6 zViewPagerSnippetType6) {
        this.type = 7;
        this.target = zViewPagerSnippetType6;
    }

    /**
     * Code 8: forwards the snippet data to the add-button listener.
     */
    public ClickDispatcher(AddButtonSnippet addButtonSnippet) {
        this.type = 8;
        this.target = addButtonSnippet;
    }

    /**
     * Code 9: forwards the snippet data to its interaction.
     */
    public ClickDispatcher(InformationForSnippet informationForSnippet) {
        this.type = 9;
        this.target = informationForSnippet;
    }

    /**
     * Code 10: invokes a callback that takes no arguments.
     */
    public ClickDispatcher(PreferredCenterSportsView preferredCenterSportsView) {
        this.type = 10;
        this.target = preferredCenterSportsView;
    }

    /**
     * Code 11: dismisses the tooltip while it is showing.
     */
    public ClickDispatcher(NitroTooltip nitroTooltip) {
        this.type = 11;
        this.target = nitroTooltip;
    }

    /**
     * Code 12: tells the renderer's listener that its button was pressed.
     */
    public ClickDispatcher(AddProBuddyViewRenderer addProBuddyViewRenderer) {
        this.type = 12;
        this.target = addProBuddyViewRenderer;
    }

    /**
     * Code 13: reports the header's right-side action.
     */
    public ClickDispatcher(SectionHeaderViewHolder sectionHeaderViewHolder) {
        this.type = 13;
        this.target = sectionHeaderViewHolder;
    }

    /**
     * Code 14: forwards the holder's data to its collapsible item listener.
     */
    public ClickDispatcher(CollapsibleButtonViewHolder collapsibleButtonViewHolder) {
        this.type = 14;
        this.target = collapsibleButtonViewHolder;
    }

    /**
     * Code 15: lets the view holder handle the click itself.
     */
    public ClickDispatcher(VideoShowcaseVH videoShowcaseVH) {
        this.type = 15;
        this.target = videoShowcaseVH;
    }

    /**
     * Code 16: passes the menu item and the clicked view to SushiIconActionProvider.
     */
    public ClickDispatcher(MenuItem menuItem) {
        this.type = 16;
        this.target = menuItem;
    }

    /**
     * Code 17 has no case label of its own; the default branch handles it, so target must be a
     * SushiCheckableStrip whenever the code is not 0 to 16.
     */
    public ClickDispatcher(SushiCheckableStrip sushiCheckableStrip) {
        this.type = 17;
        this.target = sushiCheckableStrip;
    }

    /**
     * Casts target according to type; if the two disagreed, the cast would throw
     * ClassCastException at click time, not at construction.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every branch returns after forwarding. A missing listener or missing data turns the
        // click into a no-op, not an error.
        // Null fallbacks. Case 7 sends a null action when any link of its data chain is missing,
        // and case 0 tracks null button data when the snippet has no current data.
        ActionItemData actionItemData = null;
        ButtonData buttonData = null;
        switch (this.type) {
            case 0:
                ZTextButtonSnippetType3 zTextButtonSnippetType3 = (ZTextButtonSnippetType3) this.target;
                // Fails fast if the target is null; the label only appears in the exception
                // message.
                Intrinsics.checkNotNullParameter(zTextButtonSnippetType3, "this$0");
                ZTextButtonSnippetType3.Interaction textButtonSnippetType3Interaction = zTextButtonSnippetType3.getInteraction();
                // The interaction is optional; analytics tracking below still runs when it is
                // absent.
                if (textButtonSnippetType3Interaction != null) {
                    textButtonSnippetType3Interaction.onTextButtonType3Clicked(zTextButtonSnippetType3.getCurrentData());
                }
                // Analytics goes through a shared static model. If the model or its analytics sink
                // is missing, the interaction still gets the click but nothing is tracked.
                ActionHandler actionHandler = SharedResources.cachedModel;
                if (actionHandler != null) {
                    AnalyticsSink analytics = actionHandler.getAnalytics();
                    if (analytics != null) {
                        TextButtonSnippetDataType3 textButtonSnippetDataType3 = zTextButtonSnippetType3.getCurrentData();
                        // Only the first argument carries data; the three trailing arguments are
                        // always null here.
                        analytics.trackPurchase(textButtonSnippetDataType3 != null ? textButtonSnippetDataType3.getButtonData() : buttonData, null, null, null);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                TextSnippetType3 textSnippetType3 = (TextSnippetType3) this.target;
                int textSnippet3DefaultInt = TextSnippetType3.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(textSnippetType3, "$this_apply");
                TextSnippetType3Listener textSnippetType3Listener = textSnippetType3.getInteraction();
                if (textSnippetType3Listener != null) {
                    // Reads the data field when the click happens, so the listener sees the
                    // snippet's latest data without being rebuilt.
                    textSnippetType3Listener.onTextSnippetType3Click(textSnippetType3.data);
                    return;
                }
                return;
            case 2:
                TextSnippetType4 textSnippetType4 = (TextSnippetType4) this.target;
                Intrinsics.checkNotNullParameter(textSnippetType4, "$this_apply");
                TextSnippetType4Listener textSnippetType4Listener = textSnippetType4.getInteraction();
                if (textSnippetType4Listener != null) {
                    // Reads the snippet data when the click happens; a missing listener drops the
                    // click.
                    textSnippetType4Listener.onTextSnippetType4Click(textSnippetType4.snippetData);
                    return;
                }
                return;
            // Unlike most cases there is no listener check at this level; the pager gets the
            // clicked view as well.
            case 3:
                ((ZBaseViewPager) this.target).handleClick(view);
                return;
            case 4:
                ItemViewHolder itemViewHolder = (ItemViewHolder) this.target;
                Intrinsics.checkNotNullParameter(itemViewHolder, "this$0");
                ItemViewHolder.Callback itemClickListener = itemViewHolder.getCallback();
                if (itemClickListener != null) {
                    ViewPagerSnippetType1ItemData viewPagerSnippetType1ItemData = itemViewHolder.getItem();
                    // A missing item still reaches the callback, with a null click action, so the
                    // callback must accept null.
                    itemClickListener.onZViewPagerSnippetType1ItemClicked(viewPagerSnippetType1ItemData != null ? viewPagerSnippetType1ItemData.getClickAction() : null);
                    return;
                }
                return;
            case 5:
                // The helper receives the clicked view as well as the pager.
                ZViewPagerSnippetType2.onActionButtonClick((ZViewPagerSnippetType2) this.target, view);
                return;
            case 6:
                ViewPagerSnippetType2ItemViewHolder viewPagerSnippetType2ItemViewHolder = (ViewPagerSnippetType2ItemViewHolder) this.target;
                Intrinsics.checkNotNullParameter(viewPagerSnippetType2ItemViewHolder, "this$0");
                // Item data is read at click time; when it is null, nothing is reported.
                ViewPagerSnippetType2ItemData viewPagerSnippetType2ItemData = viewPagerSnippetType2ItemViewHolder.getItemData();
                // Only report items other than the one already selected
                if (viewPagerSnippetType2ItemData != null && !Intrinsics.areEqual(viewPagerSnippetType2ItemViewHolder.getCurrentSelectedId(), viewPagerSnippetType2ItemData.getId())) {
                    // Intrinsics.areEqual treats two nulls as equal. For example, selected id "a"
                    // with item id "b" fires onItemSelected, while tapping item "a" again, or a
                    // null id while nothing is selected, does nothing.
                    ViewPagerSnippetType2ItemViewHolder.ViewPagerSnippetType2ItemCallbacks itemInteraction = viewPagerSnippetType2ItemViewHolder.getCallbacks();
                    if (itemInteraction != null) {
                        itemInteraction.onItemSelected(viewPagerSnippetType2ItemData);
                    }
                }
                return;
            case 7:
                ZViewPagerSnippetType6 zViewPagerSnippetType6 = (ZViewPagerSnippetType6) this.target;
                int viewPager6Zero = ZViewPagerSnippetType6.ZERO;
                Intrinsics.checkNotNullParameter(zViewPagerSnippetType6, "this$0");
                ZViewPagerSnippetType6.Interaction interaction = zViewPagerSnippetType6.getInteraction();
                if (interaction != null) {
                    // Walks data, bottom container, button and click action in turn; a break at
                    // any link leaves the action null.
                    ViewPagerSnippetType6Data viewPagerSnippetType6Data = zViewPagerSnippetType6.data;
                    if (viewPagerSnippetType6Data != null) {
                        ViewPagerSnippetType6BottomContainer bottomContainer = viewPagerSnippetType6Data.getBottomContainer();
                        if (bottomContainer != null) {
                            ButtonData button = bottomContainer.getButton();
                            if (button != null) {
                                actionItemData = button.getClickAction();
                            }
                        }
                    }
                    // Raw data is passed as the second argument even when the chain broke early,
                    // so it may be null too.
                    interaction.onViewPagerSnippetType6BottomContainerButtonClicked(actionItemData, zViewPagerSnippetType6.data);
                    return;
                }
                return;
            case 8:
                AddButtonSnippet addButtonSnippet = (AddButtonSnippet) this.target;
                int addButtonDefaultValue = AddButtonSnippet.defaultValue;
                Intrinsics.checkNotNullParameter(addButtonSnippet, "$this_apply");
                AddButtonSnippet.OnAddButtonClickListener onAddButtonClickListener = addButtonSnippet.getInteraction();
                if (onAddButtonClickListener != null) {
                    // Sends the snippet's data field as it is at click time.
                    onAddButtonClickListener.onAddButtonClicked(addButtonSnippet.data);
                    return;
                }
                return;
            case 9:
                InformationForSnippet informationForSnippet = (InformationForSnippet) this.target;
                Intrinsics.checkNotNullParameter(informationForSnippet, "$this_apply");
                InformationForSnippet.InformationForSnippetInteraction informationForSnippetInteraction = informationForSnippet.getInteraction();
                if (informationForSnippetInteraction != null) {
                    // Sends the snippet's data field as it is at click time; a missing interaction
                    // drops the click.
                    informationForSnippetInteraction.onInformationForItemClicked(informationForSnippet.data);
                    return;
                }
                return;
            case 10:
                PreferredCenterSportsView preferredCenterSportsView = (PreferredCenterSportsView) this.target;
                int sportsViewDefaultValue = PreferredCenterSportsView.defaultValue;
                Intrinsics.checkNotNullParameter(preferredCenterSportsView, "this$0");
                SnippetCallback snippetCallback = preferredCenterSportsView.getInteraction();
                if (snippetCallback != null) {
                    // The callback takes no arguments, so no view data goes with this click.
                    snippetCallback.invoke();
                    return;
                }
                return;
            case 11:
                NitroTooltip tooltip = (NitroTooltip) this.target;
                // A tooltip that is not showing is left alone. TooltipAnimatorEndListener checks
                // the same isShowing state before it replays its animation.
                if (tooltip.isShowing()) {
                    tooltip.dismiss();
                    return;
                }
                return;
            case 12:
                AddProBuddyViewRenderer addProBuddyViewRenderer = (AddProBuddyViewRenderer) this.target;
                Intrinsics.checkNotNullParameter(addProBuddyViewRenderer, "this$0");
                AddProBuddyViewRenderer.ButtonClickListener buttonClickListener = addProBuddyViewRenderer.getListener();
                if (buttonClickListener != null) {
                    // The listener gets no data, only notice that the button was pressed.
                    buttonClickListener.onButtonClicked();
                    return;
                }
                return;
            case 13:
                SectionHeaderViewHolder sectionHeaderViewHolder = (SectionHeaderViewHolder) this.target;
                int sectionHeaderViewType = SectionHeaderViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(sectionHeaderViewHolder, "this$0");
                SectionHeaderViewHolder.SectionHeaderListener sectionHeaderListener = sectionHeaderViewHolder.getListener();
                if (sectionHeaderListener != null) {
                    // Passes the header's data together with the right-side action click.
                    sectionHeaderListener.onRightActionClicked(sectionHeaderViewHolder.data);
                    return;
                }
                return;
            case 14:
                CollapsibleButtonViewHolder collapsibleButtonViewHolder = (CollapsibleButtonViewHolder) this.target;
                int collapsibleType = CollapsibleButtonViewHolder.TYPE;
                Intrinsics.checkNotNullParameter(collapsibleButtonViewHolder, "this$0");
                CollapsibleItemClickListener collapsibleItemClickListener = collapsibleButtonViewHolder.getActionHandler();
                if (collapsibleItemClickListener != null) {
                    // Forwards the holder's data as it is at click time; a missing handler drops
                    // the click.
                    collapsibleItemClickListener.onCollapsibleItemClicked(collapsibleButtonViewHolder.data);
                    return;
                }
                return;
            case 15:
                VideoShowcaseVH videoShowcaseVH = (VideoShowcaseVH) this.target;
                int videoShowcaseDefaultPosition = VideoShowcaseVH.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(videoShowcaseVH, "this$0");
                // Always calls into the view holder; any further checks are its own.
                videoShowcaseVH.onItemClicked();
                return;
            case 16:
                // Static helper that receives both the menu item and the view that was clicked.
                SushiIconActionProvider.onActionViewClick((MenuItem) this.target, view);
                return;
            default:
                SushiCheckableStrip sushiCheckableStrip = (SushiCheckableStrip) this.target;
                int checkableStripDefaultValue = SushiCheckableStrip.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(sushiCheckableStrip, "this$0");
                CompoundButton compoundButton = sushiCheckableStrip.compoundButton;
                if (compoundButton != null) {
                    // Re-dispatches the click to the strip's compound button, so its check state
                    // toggles and its own listeners run as if it had been tapped directly; with no
                    // button, nothing happens.
                    compoundButton.performClick();
                    return;
                }
                return;
        }
    }
}
