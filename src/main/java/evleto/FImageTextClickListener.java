/*
 * Routes clicks on the buttons of a type-2 image-text snippet to the snippet's interaction
 * callback and pulls the matching ButtonData out of the snippet data. The action code chosen at
 * construction selects the header, center, alert or rating-edit button. The two-argument
 * constructor fixes the code to the rating-edit case. Only the rating-edit case also reports to
 * the analytics sink of SharedResources.cachedModel before it calls the interaction.
 */
package evleto;

import android.view.View;

import com.elnenor.uikit.data.button.ButtonData;
import com.elnenor.uikit.torlaNia.type2.CenterContainer;
import com.elnenor.uikit.torlaNia.type2.FImageTextSnippetDataType2;
import com.elnenor.uikit.torlaNia.type2.FImageTextSnippetType2;
import com.elnenor.uikit.torlaNia.type2.RatingBottomContainer;
import com.elnenor.uikit.torlaNia.type2.TopContainer;

import app.action.AnalyticsSink;
import app.action.ActionHandler;
import kotlin.jvm.internal.Intrinsics;
import shared.SharedResources;

public final class FImageTextClickListener implements View.OnClickListener {

    public final FImageTextSnippetType2 snippet;

    public final FImageTextSnippetDataType2 snippetData;

    // 0: header button, 1: center button, 2: alert button, otherwise: rating edit button
    public final int action;

    @Override
    public final void onClick(View view) {

        // obj stays null and is used only as the fallback button in the rating-edit case.
        final ButtonData obj = null;
        switch (action) {
            case 0:
                int i = FImageTextSnippetType2.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.snippet, "this$0");
                FImageTextSnippetType2.Interaction interaction =  this.snippet.getInteraction();
                if (interaction != null) {
                    TopContainer topContainer =  this.snippetData.getTopContainer();
                    // A missing top container does not skip the callback; it is still called, with
                    // a null button.
                    interaction.onHeaderButtonClicked(topContainer != null ? topContainer.getButton() : null);
                }
                return;
            case 1:
                int i2 = FImageTextSnippetType2.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.snippet, "this$0");
                FImageTextSnippetType2.Interaction interaction2 = this.snippet.getInteraction();
                if (interaction2 != null) {
                    CenterContainer centerContainer =  this.snippetData.getCenterContainer();
                    interaction2.onCenterButtonClicked(centerContainer != null ? centerContainer.getButton() : null);
                }
                return;
            case 2:
                int i3 = FImageTextSnippetType2.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.snippet, "this$0");
                FImageTextSnippetType2.Interaction interaction3 = this.snippet.getInteraction();
                if (interaction3 != null) {
                    // The alert button is reported through onCenterButtonClicked, the same
                    // callback used in case 1.
                    interaction3.onCenterButtonClicked(this.snippetData.getAlertContainer().getButton());
                }
                return;
            default:
                int i4 = FImageTextSnippetType2.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.snippet, "this$0");
                AnalyticsSink analyticsSink = null;
                // If no model is cached, or the cached model has no analytics sink, tracking is
                // skipped but the interaction callback below still runs.
                ActionHandler actionHandler =  SharedResources.cachedModel;
                if (actionHandler != null) {
                    analyticsSink = actionHandler.getAnalytics();

                }
                if (analyticsSink != null) {
                    RatingBottomContainer bottom_container = this.snippetData.getRatingContainer().getBottom_container();
                    // trackPurchase gets the bottom container's button (or null if there is no
                    // bottom container) and null for its other three arguments.
                    analyticsSink.trackPurchase(bottom_container != null ? bottom_container.getButton() : null, null, null, null);
                }
                // This case fetches the interaction after analytics, so tracking happens even when
                // no interaction is set.
                FImageTextSnippetType2.Interaction interaction4 =  this.snippet.getInteraction();
                if (interaction4 != null) {
                    RatingBottomContainer bottom_container2 = this.snippetData.getRatingContainer().getBottom_container();
                    interaction4.onEditButtonClicked(bottom_container2 != null ? bottom_container2.getButton() : obj);
                }
                return;
        }
    }

    public FImageTextClickListener(final FImageTextSnippetDataType2 snippetData, final FImageTextSnippetType2 snippet) {
        // The two-argument constructor takes its parameters in the reverse order of the
        // three-argument one and fixes action 3, which falls into the default rating-edit branch.
        this.action = 3;
        this.snippetData = snippetData;
        this.snippet = snippet;
    }

    public FImageTextClickListener(final FImageTextSnippetType2 snippet, final FImageTextSnippetDataType2 snippetData, final int action) {
        this.action = action;
        this.snippet = snippet;
        this.snippetData = snippetData;
    }
}
