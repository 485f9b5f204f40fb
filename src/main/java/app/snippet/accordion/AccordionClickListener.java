/*
 * Click handler shared by an accordion snippet's views, where id chooses the action. Id 0 toggles
 * the snippet's expanded flag, reports the tap and refreshes the expanded state. Any other id
 * forwards the snippet's button data to the interaction.
 */
package app.snippet.accordion;

import android.view.View;

import com.elnenor.uikit.torlaNia.accordionType1.FAccordionSnippetDataTypes1;
import com.elnenor.uikit.torlaNia.accordionType1.FAccordionSnippetType1;
import com.elnenor.fitsosports.R;

import kotlin.jvm.internal.Intrinsics;

public final class AccordionClickListener implements View.OnClickListener {
    public final int id;
    public final FAccordionSnippetType1 owner;

    @Override public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                // Throws if owner is null, before any of its members are read.
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // Taps only toggle the snippet while its expand icon is shown
                if (this.owner.findViewById(R.id.icon).getVisibility() == View.VISIBLE) {
                    FAccordionSnippetDataTypes1 data = this.owner.data;
                    if (data != null) {
                        // The flag is flipped before the interaction sees the data, so the tap
                        // handler receives the new state.
                        data.setExpanded(!data.getExpanded());
                    }
                    FAccordionSnippetType1.Interaction interaction = this.owner.getInteraction();
                    if (interaction != null) {
                        interaction.handleFAccordionSnippetType1Tap(this.owner.data);
                    }
                    // Runs whether or not data or the interaction are null.
                    this.owner.updateExpandedState();
                }
                return;
            }
        }
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        FAccordionSnippetType1.Interaction interaction = this.owner.getInteraction();
        if (interaction != null) {
            FAccordionSnippetDataTypes1 data = this.owner.data;
            // Passes null as the button data when the snippet has no data bound.
            interaction.handleFAccordionSnippetType1ButtonClick(data != null ? data.getButtonData() : null);
        }
    }

    public AccordionClickListener(FAccordionSnippetType1 owner, int id) {
        this.id = id;
        this.owner = owner;
    }
}
