/*
 * Routes LiveData values of the safety info activity to one of four handlers chosen by the
 * callbackType given at construction: 0 tracks a page_success screen event through the shared
 * analytics sink, 1 replays the success actions of an API response through the view model, 2 fills
 * the nitro overlay, and any other value shows the value as a long toast. Each onChanged casts the
 * incoming Object to the type its branch expects, so an instance must only observe LiveData of
 * that type, or the cast throws ClassCastException.
 */
package com.elnenor.fitsosports.membership.safetyinfo.activity;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.SnippetClickHandlerData;
import com.elnenor.uikit.data.action.APICallMultiActionResponse;
import com.elnenor.uikit.data.action.ActionItemData;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;

import app.action.ActionHandler;
import app.action.AnalyticsSink;
import tracking.PageEvent;
import shared.SharedResources;

import java.util.List;

/** LiveData observer of the safety info screen; {@code callbackType} selects the handled data. */
public final class SafetyInfoActivityCallback implements Observer {
    /**
     * Fixed at construction; picks the switch branch in onChanged, with every value other than 0,
     * 1 and 2 falling through to the toast branch.
     */
    public final int callbackType;
    public final SafetyInfoActivity activity;

    public SafetyInfoActivityCallback(SafetyInfoActivity safetyInfoActivity, int i) {
        this.callbackType = i;
        this.activity = safetyInfoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.callbackType) {
            case 0: {
                SafetyInfoActivity activity = this.activity;
                PageEvent pageEvent = (PageEvent) obj;
                // Keeps the activity only while it is neither destroyed nor finishing; otherwise
                // the reference is cleared and the event is dropped without an analytics call.
                if (!(!activity.isDestroyed() & !activity.isFinishing())) {
                    activity = null;
                }
                if (activity != null) {
                    ActionHandler cachedModel = SharedResources.cachedModel;
                    // The sink is reached through the shared cached model; when either is null,
                    // tracking is skipped silently.
                    AnalyticsSink analyticsSink = cachedModel != null ? cachedModel.getAnalytics() : null;
                    if (analyticsSink != null) {
                        analyticsSink.trackScreen(pageEvent, "page_success", null);
                    }
                }
                break;
            }
            case 1: {
                SafetyInfoActivity activity = this.activity;
                APICallMultiActionResponse aPICallMultiActionResponse = (APICallMultiActionResponse) obj;
                List<ActionItemData> successActionList = aPICallMultiActionResponse.getSuccessActionList();
                // A null success list returns without doing anything, and an empty one dispatches
                // nothing.
                if (successActionList != null) {
                    for (ActionItemData actionItemData : successActionList) {
                        // Each action goes through the view model's click handling in list order,
                        // with a fresh handler data object per action.
                        activity.getViewModel().handleClickActionEvent(actionItemData.getActionData(), new SnippetClickHandlerData(null, null, null, null, null, null, null, true, null, 383, null));
                    }
                    break;
                } else {
                    return;
                }
            }
            case 2: {
                SafetyInfoActivity activity = this.activity;
                NitroOverlayData nitroOverlayData = (NitroOverlayData) obj;
                View internal = activity.findCachedView(R.id.nitro_overlay);
                // The cached view is used only when it really is a NitroOverlay; any other view,
                // or none, makes the branch return with nothing changed.
                if (!(internal instanceof NitroOverlay)) {
                    internal = null;
                }
                NitroOverlay nitroOverlay = (NitroOverlay) internal;
                if (nitroOverlay != null) {
                    nitroOverlay.setItem(nitroOverlayData);
                    break;
                } else {
                    return;
                }
            }
            default: {
                SafetyInfoActivity activity = this.activity;
                String error = (String) obj;
                // The string becomes the toast text, shown with duration 1, which is
                // Toast.LENGTH_LONG.
                Toast.makeText(activity, error, 1).show();
                break;
            }
        }
    }
}
