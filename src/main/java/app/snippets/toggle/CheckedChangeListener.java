/*
 * Receives check-state changes from a compound button and sends them to one of five owner views,
 * chosen by the constructor that built the listener and recorded as kind. For the toggle snippet,
 * the toggle button's active or inactive click action goes to the interaction listener, and the
 * new state is then reported to an analytics sink taken from shared resources. The type 23 snippet
 * and the radio container pass the state to their own listeners. The type 9 snippet writes it into
 * its check-box data and action view, and the strip copies it onto itself. Missing listeners or
 * data make a case skip its work.
 */
package app.snippets.toggle;

import android.widget.CompoundButton;

import app.action.ActionHandler;
import app.action.AnalyticsSink;
import tracking.PageEvent;
import app.snippet.radio.RadioContainerChangeListener;

import com.elnenor.uikit.data.action.ActionItemData;
import com.elnenor.uikit.data.button.ToggleButtonData;
import com.elnenor.uikit.data.form.FormFieldCheckBoxData;
import com.elnenor.uikit.torlaNia.toggleType.FToggleSnippetDataType1;
import com.elnenor.uikit.torlaNia.toggleType.FToggleSnippetType1;
import com.elnenor.uikit.torlaNia.type23.FImageTextSnippetType23;
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.radiocontainertype1.ZRadioContainerType1;
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9;
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type9.ZV2ImageTextSnippetType9;
import com.zomato.sushilib.molecules.inputfields.SushiCheckableStrip;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import shared.SharedResources;

public final class CheckedChangeListener
implements CompoundButton.OnCheckedChangeListener {
    // Selects which owner type this instance handles; set by the matching constructor.
    public final int kind;
    /**
     * Always the view passed to the constructor; its type matches kind because each constructor
     * sets both together, and each case casts it back to that type.
     */
    public final Object owner;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Kinds 0 to 3 return inside their own case; kind 4 hits the empty default, leaves the
        // switch and runs the strip code below it.
        switch (this.kind) {
            case 0: {
                FToggleSnippetType1 toggleSnippet = (FToggleSnippetType1)this.owner;
                int defaultIndex = FToggleSnippetType1.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(toggleSnippet, "this$0");
                // Checked picks the active click action and unchecked the inactive one; either is
                // null when no data is bound or the data has no toggle button, and the listener is
                // still called with that null.
                if (isChecked) {
                    ToggleActionListener toggleActionListener = toggleSnippet.getInteraction();
                    if (toggleActionListener != null) {
                        FToggleSnippetDataType1 boundData = toggleSnippet.boundData;
                        ToggleButtonData toggleButton;
                        ActionItemData activeClickAction;
                        if (boundData != null && (toggleButton = boundData.getToggleButton()) != null) {
                            activeClickAction = toggleButton.getActiveClickAction();
                        } else {
                            activeClickAction = null;
                        }
                        toggleActionListener.onToggleType1SwitchClick(activeClickAction);
                    }
                } else {
                    ToggleActionListener toggleActionListener = toggleSnippet.getInteraction();
                    if (toggleActionListener != null) {
                        FToggleSnippetDataType1 boundData = toggleSnippet.boundData;
                        ToggleButtonData toggleButton;
                        ActionItemData inactiveClickAction;
                        if (boundData != null && (toggleButton = boundData.getToggleButton()) != null) {
                            inactiveClickAction = toggleButton.getInactiveClickAction();
                        } else {
                            inactiveClickAction = null;
                        }
                        toggleActionListener.onToggleType1SwitchClick(inactiveClickAction);
                    }
                }
                // Analytics runs after the interaction step whether or not an interaction listener
                // exists; it stops only when there is no cached model or the model has no
                // analytics sink.
                ActionHandler actionHandler = SharedResources.cachedModel;
                AnalyticsSink analyticsSink;
                if (actionHandler != null) {
                    analyticsSink = actionHandler.getAnalytics();
                } else {
                    analyticsSink = null;
                }
                if (analyticsSink == null) return;
                FToggleSnippetDataType1 boundData = toggleSnippet.boundData;
                ToggleButtonData toggleButtonData = boundData != null ? boundData.getToggleButton() : null;
                Pair[] pairs = new Pair[1];
                // The map holds a single entry, toggle_checked, set to the new state, for example
                // toggle_checked to true when the switch turns on.
                pairs[0] = new Pair<>("toggle_checked", isChecked);
                analyticsSink.trackPurchase((PageEvent) toggleButtonData, null, MapsKt.mapOf(pairs), null);
                return;
            }
            case 1: {
                FImageTextSnippetType23 fImageTextSnippetType23 = (FImageTextSnippetType23)this.owner;
                int defaultValue = FImageTextSnippetType23.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fImageTextSnippetType23, "this$0");
                var interaction = fImageTextSnippetType23.getInteraction();
                if (interaction == null) return;
                interaction.onSnippetType23CheckboxClick(isChecked);
                return;
            }
            case 2: {
                ZRadioContainerType1 zRadioContainerType1 = (ZRadioContainerType1)this.owner;
                int defaultValue = ZRadioContainerType1.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(zRadioContainerType1, "this$0");
                // The container's data goes along with the state so the listener can tell which
                // container changed; with no listener the change is dropped.
                RadioContainerChangeListener listener = zRadioContainerType1.getListener();
                if (listener == null) return;
                listener.onCheckBoxChanged(zRadioContainerType1.data, isChecked);
                return;
            }
            case 3: {
                ZV2ImageTextSnippetType9 snippetType9 = (ZV2ImageTextSnippetType9)this.owner;
                Intrinsics.checkNotNullParameter(snippetType9, "this$0");
                V2ImageTextSnippetDataType9 currentData = snippetType9.currentData;
                // Nothing changes while no data is bound or while that data shows a loader, so a
                // click during loading leaves the stored check state and the action view as they
                // were.
                if (currentData == null) return;
                if ((!currentData.getShowLoader() ? currentData : null) == null) return;
                // currentData is read again here, and its check-box data may be absent, in which
                // case only the action view's enabled state follows the box.
                V2ImageTextSnippetDataType9 latestData = snippetType9.currentData;
                FormFieldCheckBoxData checkBoxData = latestData != null ? latestData.getCheckBoxData() : null;
                if (checkBoxData != null) {
                    checkBoxData.setChecked(isChecked);
                }
                // The action view is enabled exactly when the box is checked, so unchecking
                // disables it.
                snippetType9.actionView.setEnabled(isChecked);
                return;
            }
            default: 
        }
        // The strip mirrors the button's state so the two stay in step.
        SushiCheckableStrip sushiCheckableStrip = (SushiCheckableStrip)this.owner;
        Intrinsics.checkNotNullParameter(sushiCheckableStrip, "this$0");
        sushiCheckableStrip.setChecked(isChecked);
    }

    public CheckedChangeListener(FToggleSnippetType1 toggleSnippet) {
        this.kind = 0;
        this.owner = toggleSnippet;
    }

    public CheckedChangeListener(FImageTextSnippetType23 fImageTextSnippetType23) {
        this.kind = 1;
        this.owner = fImageTextSnippetType23;
    }

    public CheckedChangeListener(ZRadioContainerType1 zRadioContainerType1) {
        this.kind = 2;
        this.owner = zRadioContainerType1;
    }

    public CheckedChangeListener(ZV2ImageTextSnippetType9 snippetType9) {
        this.kind = 3;
        this.owner = snippetType9;
    }

    public CheckedChangeListener(SushiCheckableStrip sushiCheckableStrip) {
        this.kind = 4;
        this.owner = sushiCheckableStrip;
    }
}
