/*
 * Maps four kinds of click on a section placeholder container to its interaction. Kinds 0 and 2
 * report a container click, 1 a right-action click, and any other value a bottom-button click.
 * Kinds 0 and 1 first report a button to the analytics sink of the shared cached ActionHandler,
 * when one exists. Kind 1 and the default stop when their button's isActionDisabled equals 1. Data
 * and interaction are fetched from the container on every click, so callbacks receive whatever
 * data is current then.
 */
package com.elnenor.uikit.snippets;

import android.view.View;

import app.action.ActionHandler;
import app.action.AnalyticsSink;
import com.elnenor.fitsosports.R;
import com.elnenor.uikit.atom.ZButton;
import com.elnenor.uikit.data.button.ButtonData;
import shared.SharedResources;

public final class SectionPlaceholderClickListener implements View.OnClickListener {

    /* Selects which click handler this listener runs. */
    public final int kind;

    public final SectionPlaceholderContainerView containerView;

    public SectionPlaceholderClickListener(SectionPlaceholderContainerView sectionPlaceholderContainerView, int kind) {
        this.kind = kind;
        this.containerView = sectionPlaceholderContainerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ActionHandler actionHandler = SharedResources.cachedModel;
                // A null cached model skips only the tracking; the container callback below still
                // fires.
                AnalyticsSink analytics = actionHandler != null ? actionHandler.getAnalytics() : null;
                if (analytics != null) {
                    SectionPlaceholderContainerData sectionPlaceholderContainerData = this.containerView.getCurrentData();
                    // Kind 0 tracks the placeholder action button, then makes the same
                    // onContainerClicked call that kind 2 makes without tracking.
                    analytics.trackPurchase(sectionPlaceholderContainerData != null ? sectionPlaceholderContainerData.getPlaceholderActionButton() : null, null, null, null);
                }
                SectionPlaceholderContainerView.Interaction interaction = this.containerView.getInteraction();
                if (interaction != null) {
                    interaction.onContainerClicked(this.containerView.getCurrentData());
                    return;
                }
                return;
            case 1:
                SectionPlaceholderContainerData sectionPlaceholderContainerData2 = this.containerView.getCurrentData();
                ButtonData rightButton;
                // Only an isActionDisabled of exactly 1 disables the click. With no data, no right
                // button, or a null or other value, the click goes ahead. For example, a value of
                // 0 or null both tracks and notifies, while 1 does nothing at all, not even
                // tracking.
                boolean actionDisabled = sectionPlaceholderContainerData2 != null && (rightButton = sectionPlaceholderContainerData2.getRightButton()) != null && Integer.valueOf(1).equals(rightButton.isActionDisabled());
                if (!actionDisabled) {
                    ActionHandler actionHandler2 = SharedResources.cachedModel;
                    AnalyticsSink analytics2 = actionHandler2 != null ? actionHandler2.getAnalytics() : null;
                    if (analytics2 != null) {
                        SectionPlaceholderContainerData sectionPlaceholderContainerData3 = this.containerView.getCurrentData();
                        analytics2.trackPurchase(sectionPlaceholderContainerData3 != null ? sectionPlaceholderContainerData3.getRightButton() : null, null, null, null);
                    }
                    SectionPlaceholderContainerView.Interaction interaction2 = this.containerView.getInteraction();
                    if (interaction2 != null) {
                        interaction2.onRightActionClicked(this.containerView.getCurrentData());
                        return;
                    }
                }
                return;
            case 2:
                SectionPlaceholderContainerView.Interaction interaction3 = this.containerView.getInteraction();
                if (interaction3 != null) {
                    interaction3.onContainerClicked(this.containerView.getCurrentData());
                    return;
                }
                return;
            default:
                // The disabled check here reads the bottom_button ZButton found in the container's
                // view tree, not the container data, and a button with no data counts as enabled.
                // The cast requires that view id to resolve to a ZButton.
                ButtonData currentData = ((ZButton) this.containerView.findViewById(R.id.bottom_button)).getCurrentData();
                if (currentData == null || !Integer.valueOf(1).equals(currentData.isActionDisabled())) {
                    SectionPlaceholderContainerView.Interaction interaction4 = this.containerView.getInteraction();
                    if (interaction4 != null) {
                        interaction4.onSectionPlaceholderBottomButtonClicked(this.containerView.getCurrentData());
                        return;
                    }
                }
                return;
        }
    }
}
