/*
 * Handles three kinds of clicks on an academy purchase snippet, chosen by type: 0 for the snippet
 * itself, 1 for its right button and any other value for its bottom button. Each branch reads the
 * owner's current data and interaction at click time, so it always acts on the latest bound data.
 * The two button branches first log the button to the analytics sink from
 * SharedResources.cachedModel, if both are present, and then notify the interaction; the type 0
 * branch only notifies. No interaction call is made while the current data is null.
 */
package com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1;

import android.view.View;

import com.elnenor.uikit.data.button.ButtonData;

import app.action.ActionHandler;
import app.action.AnalyticsSink;

import shared.SharedResources;

public final class AcademyPurchaseClickListener implements View.OnClickListener {
    public final AcademyPurchaseImageTextSnippetType1 owner;

    public final int type;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AnalyticsSink analyticsSink;
        ButtonData buttonData = null;
        // Non-zero types lead to the button branches; type 0 falls through to the end of the
        // method.
        if (this.type != 0) {
            // Any type other than 0 and 1, for example 2, is treated as the bottom button.
            if (this.type != 1) {
                ActionHandler actionHandler = SharedResources.cachedModel;
                if (actionHandler != null) {
                    analyticsSink = actionHandler.getAnalytics();
                } else {
                    analyticsSink = null;
                }
                if (analyticsSink != null) {
                    AcademyPurchaseSnippetDataType1 snippetData = this.owner.getCurrentData();
                    if (snippetData != null) {
                        buttonData = snippetData.getBottomButton();
                    }
                    // Logs even when the current data is null, in which case a null button is
                    // sent.
                    analyticsSink.trackPurchase(buttonData, null, null, null);
                }
                // Data is fetched again after logging; without data the interaction is not called
                // even though the click was already logged.
                AcademyPurchaseSnippetDataType1 snippetData = this.owner.getCurrentData();
                if (snippetData != null) {
                    AcademyPurchaseSnippetListener listener = this.owner.getInteraction();
                    if (listener != null) {
                        listener.onAcademyBottomButtonClick(snippetData);
                        return;
                    }
                    return;
                }
                return;
            }
            AcademyPurchaseSnippetDataType1 snippetData = this.owner.getCurrentData();
            if (snippetData != null) {
                ButtonData rightButton = snippetData.getRightButton();
                // Only react when the right button's action is not disabled
                if (!(rightButton != null && Integer.valueOf(1).equals(rightButton.isActionDisabled()))) {
                    ActionHandler actionHandler = SharedResources.cachedModel;
                    if (actionHandler != null) {
                        analyticsSink = actionHandler.getAnalytics();
                    } else {
                        analyticsSink = null;
                    }
                    if (analyticsSink != null) {
                        // The button to log is read from a fresh getCurrentData call rather than
                        // reusing rightButton.
                        AcademyPurchaseSnippetDataType1 currentData = this.owner.getCurrentData();
                        if (currentData != null) {
                            buttonData = currentData.getRightButton();
                        }
                        analyticsSink.trackPurchase(buttonData, null, null, null);
                    }
                    AcademyPurchaseSnippetListener listener = this.owner.getInteraction();
                    if (listener != null) {
                        listener.onAcademyRightButtonClick(snippetData);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // Type 0 sends no analytics; it only passes the current data to the interaction.
        AcademyPurchaseSnippetDataType1 snippetData = this.owner.getCurrentData();
        if (snippetData != null) {
            AcademyPurchaseSnippetListener listener = this.owner.getInteraction();
            if (listener != null) {
                listener.onAcademyPurchaseType1Clicked(snippetData);
            }
        }
    }

    public AcademyPurchaseClickListener(AcademyPurchaseImageTextSnippetType1 academyPurchaseImageTextSnippetType1, int type) {
        this.type = type;
        this.owner = academyPurchaseImageTextSnippetType1;
    }
}
