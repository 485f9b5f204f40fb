/*
 * Flips a toggle button's selected state on each click and reports the change. The order is style,
 * flip, log, notify, so analytics and the listener both see the new state.
 * SharedResources.cachedModel is read again at each step; while it is null the styling, the
 * analytics key and the logging are skipped, but the flip and the listener callback still happen.
 */
package com.elnenor.uikit.organisms.snippets.helper;

import android.view.View;

import com.elnenor.uikit.atom.ZButton;
import com.elnenor.uikit.data.button.ToggleButtonData;

import app.action.ActionHandler;
import app.action.AnalyticsSink;
import app.snippet.action.ToggleInteractionListener;

import shared.SharedResources;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ToggleButtonClickListener implements View.OnClickListener {
    public final ZButton button;

    public final ToggleButtonData data;

    public final ToggleInteractionListener listener;

    public final String sourceId;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionHandler actionHandler = SharedResources.cachedModel;
        if (actionHandler != null) {
            actionHandler.applyStyle(this.button);
        }
        // Flipped before the map is built, so the logged value is the state after the click, for
        // example unselected becomes selected and logs 1.
        this.data.setSelected(!this.data.isSelected());
        Map<String, Object> linkedHashMap = new LinkedHashMap<>();
        ActionHandler actionHandler2 = SharedResources.cachedModel;
        if (actionHandler2 != null) {
            // The map stays empty when no handler is cached, but it is only sent when a sink
            // exists, which also needs the handler.
            linkedHashMap.put(actionHandler2.getToggleStateKey(), this.data.isSelected() ? 1 : 0);
        }
        ActionHandler actionHandler3 = SharedResources.cachedModel;
        AnalyticsSink analytics = actionHandler3 != null ? actionHandler3.getAnalytics() : null;
        if (analytics != null) {
            analytics.trackPurchase(this.data, linkedHashMap, null, null);
        }
        // The listener is optional; it receives the updated data and the sourceId given at
        // construction.
        if (this.listener != null) {
            this.listener.onToggleInteracted(this.data, sourceId);
        }
    }

    public ToggleButtonClickListener(ZButton zButton, ToggleButtonData toggleButtonData, ToggleInteractionListener toggleInteractionListener, String sourceId) {
        this.button = zButton;
        this.data = toggleButtonData;
        this.listener = toggleInteractionListener;
        this.sourceId = sourceId;
    }
}
