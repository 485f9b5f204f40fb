/*
 * Routes a click on one of a restaurant card's action buttons to the card holder's interaction
 * callback, passing the button's own click action. A type of 0 calls onActionItem2Clicked and any
 * other value calls onActionItem1Clicked. The holder and button are held by reference, so a later
 * change to the holder's interaction takes effect on the next click.
 */
package com.elnenor.uikit.organisms.snippets.rescards;

import android.view.View;

import com.elnenor.uikit.data.button.ButtonData;

import app.snippet.action.ActionItemClickListener;
import app.snippet.action.RestaurantCardInteraction;

public final class ResCardButtonClickListener implements View.OnClickListener {
    public final ZResCardBaseHelper.BaseViewHolder owner;

    public final ButtonData button;

    public final int type;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionItemClickListener actionItemInteraction = null;
        if (this.type == 0) {
            // The interaction is read from the holder at click time, not at construction. If it is
            // null or is not an ActionItemClickListener, the click does nothing.
            RestaurantCardInteraction restaurantCardInteraction = this.owner.getClickAction();
            if (restaurantCardInteraction instanceof ActionItemClickListener) {
                actionItemInteraction = (ActionItemClickListener) restaurantCardInteraction;
            }
            if (actionItemInteraction != null) {
                // A type of 0 maps to the second action item, not the first.
                actionItemInteraction.onActionItem2Clicked(this.button.getClickAction());
                return;
            }
            return;
        }
        // Any non-zero type ends up here and, like the branch above, looks the interaction up
        // again at click time and does nothing when it is null or of another kind.
        RestaurantCardInteraction restaurantCardInteraction = this.owner.getClickAction();
        if (restaurantCardInteraction instanceof ActionItemClickListener) {
            actionItemInteraction = (ActionItemClickListener) restaurantCardInteraction;
        }
        if (actionItemInteraction != null) {
            actionItemInteraction.onActionItem1Clicked(this.button.getClickAction());
        }
    }

    /**
     * Only stores references; nothing is read until the first click.
     */
    public ResCardButtonClickListener(ZResCardBaseHelper.BaseViewHolder baseViewHolder, ButtonData buttonData, int type) {
        this.type = type;
        this.owner = baseViewHolder;
        this.button = buttonData;
    }
}
