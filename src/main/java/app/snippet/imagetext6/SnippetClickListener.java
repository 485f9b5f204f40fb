/*
 * Routes a tap on any of thirty snippet views to that snippet's own interaction callback. Each
 * constructor stores the snippet as an untyped target and fixes a kind code from 0 to 29. onClick
 * switches on that code, casts the target back to the matching type and hands the snippet's
 * current data to its listener. The kind and the target's type must therefore always match, or the
 * cast throws ClassCastException. Most branches do nothing when no listener is set, and a few
 * first report analytics, check their data, or mark it as loading.
 */
package app.snippet.imagetext6;

import android.view.View;


import app.action.ActionHandler;
import app.action.AnalyticsSink;

import com.elnenor.uikit.ClickActionHandler;
import com.elnenor.uikit.SnippetClickHandlerData;
import com.elnenor.uikit.data.action.ActionItemData;
import com.elnenor.uikit.data.button.ButtonData;
import com.elnenor.uikit.organisms.snippets.imagetext.type6.ZImageTextSnippetType6;
import com.elnenor.uikit.organisms.snippets.imagetext.type7.ZImageTextSnippetType7;
import com.elnenor.uikit.organisms.snippets.imagetext.type8.ZImageTextSnippetType8;
import com.elnenor.uikit.organisms.snippets.imagetext.type9.ZImageTextSnippetType9;
import com.elnenor.uikit.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView;
import com.elnenor.uikit.organisms.snippets.imagetext.typeX.V2ImageTextSnippetDataType34;
import com.elnenor.uikit.organisms.snippets.imagetext.typeX.ZV2ImageTextSnippetType34;
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.ZV2ImageTextSnippetType31;
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type49.ZV2ImageTextSnippetDataType49;
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type49.ZV2ImageTextSnippetType49;
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type1.ZV2ImageTextSnippetType1;
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type18.ZV2ImageTextSnippetType18;
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type2.ZV2ImageTextSnippetType2;
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type3.ZV2ImageTextSnippetType3;
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type35.V2ImageTextSnippetDataType35;
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type35.ZV2ImageTextSnippetType35;
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type52.ZV2ImageTextSnippetDataType52;
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type52.ZV2ImageTextSnippetType52;
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetType6;
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetType7;
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9;
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type9.ZV2ImageTextSnippetType9;
import com.elnenor.uikit.organisms.snippets.imagetext.v2type13.ZV2ImageTextSnippetType13;
import com.elnenor.uikit.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetType16;
import com.elnenor.uikit.organisms.snippets.imagetext.v2type18.ZV2ImageTextSnippetType17;
import com.elnenor.uikit.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19;
import com.elnenor.uikit.organisms.snippets.imagetext.v2type19.SnippetActionListener;
import com.elnenor.uikit.organisms.snippets.imagetext.v2type23.ZV2ImageTextSnippetType23;
import com.elnenor.uikit.organisms.snippets.multilineTextSnippets.MultiLineTextSnippetType1;
import com.elnenor.uikit.organisms.snippets.lanromex.type2.LanroMexSnippetType2ItemData;
import com.elnenor.uikit.organisms.snippets.lanromex.type2.ZLanroMexSnippetType2;
import com.elnenor.uikit.organisms.snippets.lanromex.type3.LanroMexSnippetType3;
import com.elnenor.uikit.organisms.snippets.progressbutton.ZProgressButton;
import com.elnenor.uikit.organisms.snippets.progressbutton.ZProgressButtonData;
import com.elnenor.uikit.organisms.snippets.resHeader.basic.ZResHeader;
import com.elnenor.uikit.organisms.snippets.savings.type1.ZSavingSnippetBottomContainer;
import com.elnenor.uikit.organisms.snippets.savings.type1.ZSavingSnippetDataType1;
import com.elnenor.uikit.organisms.snippets.savings.type1.ZSavingsSnippetType1;
import com.elnenor.uikit.organisms.snippets.snackbar.type1.SnackbarSnippetType1;

import kotlin.jvm.internal.Intrinsics;

import garrania.snippet.imagetext7.ImageTextType7Listener;

import telnoTia.ImageTextType8ClickListener;

import listeners.ImageTextType9ClickListener;

import snippet.click.v2.ImageTextType1V2ClickListener;

import norlemex.V2ImageTextType18ClickListener;






import snippet.imagetext9v2.ImageTextType9V2Listener;



import lanroMex.LanroMexItemViewHolder;

import shared.SharedResources;

/**
 * Acts as the View.OnClickListener for every supported snippet type, so one class can serve all of
 * them in place of one listener class per type. Both fields are final and set only by the
 * constructors, so a listener's kind never changes after it is built.
 */
public final class SnippetClickListener implements
        View.OnClickListener {
    // Selects which snippet type the target is and how its click is handled.
    public final int kind;
    /**
     * Holds the snippet whose click is being handled. It is typed as Object so that one field can
     * hold any of the supported types, and onClick casts it back according to kind.
     */
    public final Object target;

    /**
     * Kind 29 is the only value that reaches the default branch of onClick, because every other
     * constructor assigns a distinct code from 0 to 28.
     */
    public SnippetClickListener(SnackbarSnippetType1 snackbarSnippetType1) {
        this.target = snackbarSnippetType1;
        this.kind = 29;
    }

    public SnippetClickListener(ZHorizontalListActionView zHorizontalListActionView) {
        this.target = zHorizontalListActionView;
        this.kind = 4;
    }

    public SnippetClickListener(ZImageTextSnippetType6 zImageTextSnippetType6) {
        this.target = zImageTextSnippetType6;
        this.kind = 0;
    }

    public SnippetClickListener(ZImageTextSnippetType7 zImageTextSnippetType7) {
        this.target = zImageTextSnippetType7;
        this.kind = 1;
    }

    public SnippetClickListener(ZImageTextSnippetType8 zImageTextSnippetType8) {
        this.target = zImageTextSnippetType8;
        this.kind = 2;
    }

    public SnippetClickListener(ZImageTextSnippetType9 zImageTextSnippetType9) {
        this.target = zImageTextSnippetType9;
        this.kind = 3;
    }

    public SnippetClickListener(ZProgressButton zProgressButton) {
        this.target = zProgressButton;
        this.kind = 26;
    }

    public SnippetClickListener(ZResHeader zResHeader) {
        this.target = zResHeader;
        this.kind = 27;
    }

    public SnippetClickListener(ZSavingsSnippetType1 zSavingsSnippetType1) {
        this.target = zSavingsSnippetType1;
        this.kind = 28;
    }

    public SnippetClickListener(ZV2ImageTextSnippetType1 zV2ImageTextSnippetType1) {
        this.target = zV2ImageTextSnippetType1;
        this.kind = 8;
    }

    public SnippetClickListener(ZV2ImageTextSnippetType13 zV2ImageTextSnippetType13) {
        this.target = zV2ImageTextSnippetType13;
        this.kind = 17;
    }

    public SnippetClickListener(ZV2ImageTextSnippetType16 zV2ImageTextSnippetType16) {
        this.target = zV2ImageTextSnippetType16;
        this.kind = 18;
    }

    public SnippetClickListener(ZV2ImageTextSnippetType17 zV2ImageTextSnippetType17) {
        this.target = zV2ImageTextSnippetType17;
        this.kind = 19;
    }

    public SnippetClickListener(ZV2ImageTextSnippetType18 zV2ImageTextSnippetType18) {
        this.target = zV2ImageTextSnippetType18;
        this.kind = 9;
    }

    public SnippetClickListener(ZV2ImageTextSnippetType19 zV2ImageTextSnippetType19) {
        this.target = zV2ImageTextSnippetType19;
        this.kind = 20;
    }

    public SnippetClickListener(ZV2ImageTextSnippetType2 zV2ImageTextSnippetType2) {
        this.target = zV2ImageTextSnippetType2;
        this.kind = 10;
    }

    public SnippetClickListener(ZV2ImageTextSnippetType23 zV2ImageTextSnippetType23) {
        this.target = zV2ImageTextSnippetType23;
        this.kind = 21;
    }

    public SnippetClickListener(ZV2ImageTextSnippetType3 zV2ImageTextSnippetType3) {
        this.target = zV2ImageTextSnippetType3;
        this.kind = 11;
    }

    public SnippetClickListener(ZV2ImageTextSnippetType31 zV2ImageTextSnippetType31) {
        this.target = zV2ImageTextSnippetType31;
        this.kind = 6;
    }

    public SnippetClickListener(ZV2ImageTextSnippetType34 zV2ImageTextSnippetType34) {
        this.target = zV2ImageTextSnippetType34;
        this.kind = 5;
    }

    public SnippetClickListener(ZV2ImageTextSnippetType35 zV2ImageTextSnippetType35) {
        this.target = zV2ImageTextSnippetType35;
        this.kind = 12;
    }

    public SnippetClickListener(ZV2ImageTextSnippetType49 zV2ImageTextSnippetType49) {
        this.target = zV2ImageTextSnippetType49;
        this.kind = 7;
    }

    public SnippetClickListener(ZV2ImageTextSnippetType52 zV2ImageTextSnippetType52) {
        this.target = zV2ImageTextSnippetType52;
        this.kind = 13;
    }

    public SnippetClickListener(ZV2ImageTextSnippetType6 zV2ImageTextSnippetType6) {
        this.target = zV2ImageTextSnippetType6;
        this.kind = 14;
    }

    public SnippetClickListener(ZV2ImageTextSnippetType7 zV2ImageTextSnippetType7) {
        this.target = zV2ImageTextSnippetType7;
        this.kind = 15;
    }

    public SnippetClickListener(ZV2ImageTextSnippetType9 zV2ImageTextSnippetType9) {
        this.target = zV2ImageTextSnippetType9;
        this.kind = 16;
    }

    public SnippetClickListener(LanroMexItemViewHolder lanroMexItemViewHolder) {
        this.target = lanroMexItemViewHolder;
        this.kind = 24;
    }

    public SnippetClickListener(LanroMexSnippetType3 lanroMexSnippetType3) {
        this.target = lanroMexSnippetType3;
        this.kind = 25;
    }

    public SnippetClickListener(ZLanroMexSnippetType2 zLanroMexSnippetType2) {
        this.target = zLanroMexSnippetType2;
        this.kind = 23;
    }

    public SnippetClickListener(MultiLineTextSnippetType1 multiLineTextSnippetType1) {
        this.target = multiLineTextSnippetType1;
        this.kind = 22;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Shared by the progress-button and savings branches (kinds 26 and 28). Starting at null
        // means that any missing link in the chain from data to click action leaves null to be
        // passed on, and no exception is thrown.
        ActionItemData actionItemData = null;
        ButtonData buttonData = null;
        // Each case checks the cast target for null, then reads the snippet's interaction and its
        // data at click time, not when the listener was built. Data replaced after binding is
        // therefore the data that gets delivered.
        switch (this.kind) {
            case 0:
                ZImageTextSnippetType6 zImageTextSnippetType6 = (ZImageTextSnippetType6) this.target;
                // Throws if the stored target is null, before any listener is looked up.
                Intrinsics.checkNotNullParameter(zImageTextSnippetType6, "$this_apply");
                ImageTextType6ClickListener imageTextType6ClickListener = zImageTextSnippetType6.getInteraction();
                if (imageTextType6ClickListener != null) {
                    // The snippet's data is passed as it is, even when it is null. Only the
                    // listener's presence is checked.
                    imageTextType6ClickListener.onImageTextType6Click(zImageTextSnippetType6.getSnippetData());
                    return;
                }
                return;
            case 1:
                ZImageTextSnippetType7 zImageTextSnippetType7 = (ZImageTextSnippetType7) this.target;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType7, "$this_apply");
                ImageTextType7Listener imageTextType7Listener = zImageTextSnippetType7.getInteraction();
                if (imageTextType7Listener != null) {
                    // Passes the snippet's data field directly. The only check is that an
                    // interaction listener is set.
                    imageTextType7Listener.onImageTextType7Click(zImageTextSnippetType7.data);
                    return;
                }
                return;
            case 2:
                ZImageTextSnippetType8 zImageTextSnippetType8 = (ZImageTextSnippetType8) this.target;
                int i12 = ZImageTextSnippetType8.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType8, "this$0");
                ImageTextType8ClickListener imageTextType8ClickListener = zImageTextSnippetType8.getInteraction();
                if (imageTextType8ClickListener != null) {
                    // Passes snippetData to the listener without any null check on it.
                    imageTextType8ClickListener.onImageTextType8Click(zImageTextSnippetType8.snippetData);
                    return;
                }
                return;
            case 3:
                ZImageTextSnippetType9 zImageTextSnippetType9 = (ZImageTextSnippetType9) this.target;
                ZImageTextSnippetType9.Companion companion = ZImageTextSnippetType9.Companion;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType9, "$this_apply");
                ImageTextType9ClickListener imageTextType9ClickListener = zImageTextSnippetType9.getInteraction();
                if (imageTextType9ClickListener != null) {
                    // As in the other plain branches, a missing listener ends the click silently.
                    imageTextType9ClickListener.onImageTextType9Click(zImageTextSnippetType9.data);
                    return;
                }
                return;
            case 4:
                ZHorizontalListActionView zHorizontalListActionView = (ZHorizontalListActionView) this.target;
                Intrinsics.checkNotNullParameter(zHorizontalListActionView, "this$0");
                // Schedules callOnClick on the same view through its message queue, to run 200
                // milliseconds later. The current tap does nothing else and returns at once.
                zHorizontalListActionView.postDelayed(zHorizontalListActionView::callOnClick, 200L);
                return;
            case 5:
                ZV2ImageTextSnippetType34 zV2ImageTextSnippetType34 = (ZV2ImageTextSnippetType34) this.target;
                int i14 = ZV2ImageTextSnippetType34.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(zV2ImageTextSnippetType34, "this$0");
                V2ImageTextSnippetDataType34 v2ImageTextSnippetDataType34 = zV2ImageTextSnippetType34.data;
                // When no data is bound, the tap is ignored before the listener is even read. This
                // means the listener is never called with null.
                if (v2ImageTextSnippetDataType34 == null) {
                    return;
                }
                ZV2ImageTextSnippetType34.InteractionListener interactionListener = zV2ImageTextSnippetType34.getInteraction();
                if (interactionListener != null) {
                    // The local copy checked above is the value passed, so the listener receives
                    // the same non-null object that the null check passed.
                    interactionListener.onV2ImageTextSnippetType34Clicked(v2ImageTextSnippetDataType34);
                    return;
                }
                return;
            case 6:
                ZV2ImageTextSnippetType31 zV2ImageTextSnippetType31 = (ZV2ImageTextSnippetType31) this.target;
                int i15 = ZV2ImageTextSnippetType31.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(zV2ImageTextSnippetType31, "this$0");
                var v2ImageTextType31ClickListener = zV2ImageTextSnippetType31.getInteraction();
                if (v2ImageTextType31ClickListener != null) {
                    // Passes data to the listener without checking it for null.
                    v2ImageTextType31ClickListener.onV2ImageTextType31Click(zV2ImageTextSnippetType31.data);
                    return;
                }
                return;
            case 7:
                ZV2ImageTextSnippetType49 zV2ImageTextSnippetType49 = (ZV2ImageTextSnippetType49) this.target;
                int i16 = ZV2ImageTextSnippetType49.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(zV2ImageTextSnippetType49, "this$0");
                // The analytics sink comes from the shared cached model. If that model or its sink
                // is null, tracking is skipped, but the listener below is still called.
                ActionHandler actionHandler2 = SharedResources.cachedModel;
                AnalyticsSink analytics = actionHandler2 == null ? null : actionHandler2.getAnalytics();
                if (analytics != null) {
                    ZV2ImageTextSnippetDataType49 zV2ImageTextSnippetDataType49 = zV2ImageTextSnippetType49.data;
                    // Reports the bottom button before the listener runs. When the snippet has no
                    // data, a null button is tracked and the remaining three arguments are always
                    // null.
                    analytics.trackPurchase(zV2ImageTextSnippetDataType49 == null ? null : zV2ImageTextSnippetDataType49.getBottomButton(), null, null, null);
                }
                ZV2ImageTextSnippetType49.BottomButtonListener bottomButtonListener = zV2ImageTextSnippetType49.getInteraction();
                if (bottomButtonListener != null) {
                    ZV2ImageTextSnippetDataType49 zV2ImageTextSnippetDataType492 = zV2ImageTextSnippetType49.data;
                    // The bottom button is read again here, not reused from the analytics step,
                    // and it becomes null when data is null. The listener is therefore called even
                    // with no data.
                    ButtonData bottomButtonData = zV2ImageTextSnippetDataType492 != null ? zV2ImageTextSnippetDataType492.getBottomButton() : null;
                    bottomButtonListener.onV2ImageTextType49BottomButtonClicked(bottomButtonData);
                    return;
                }
                return;
            case 8:
                ZV2ImageTextSnippetType1 zV2ImageTextSnippetType1 = (ZV2ImageTextSnippetType1) this.target;
                int i17 = ZV2ImageTextSnippetType1.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(zV2ImageTextSnippetType1, "this$0");
                ImageTextType1V2ClickListener imageTextType1V2ClickListener = zV2ImageTextSnippetType1.getInteraction();
                if (imageTextType1V2ClickListener != null) {
                    // Passes currentData to the listener, with no null check on it.
                    imageTextType1V2ClickListener.onImageTextType1V2Click(zV2ImageTextSnippetType1.currentData);
                    return;
                }
                return;
            case 9:
                ZV2ImageTextSnippetType18 zV2ImageTextSnippetType18 = (ZV2ImageTextSnippetType18) this.target;
                int i18 = ZV2ImageTextSnippetType18.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(zV2ImageTextSnippetType18, "this$0");
                V2ImageTextType18ClickListener v2ImageTextType18ClickListener = zV2ImageTextSnippetType18.getInteraction();
                if (v2ImageTextType18ClickListener != null) {
                    // Reads the data through getCurrentData() at the moment of the tap.
                    v2ImageTextType18ClickListener.onZV2ImageTextSnippetType18Clicked(zV2ImageTextSnippetType18.getCurrentData());
                    return;
                }
                return;
            case 10:
                ZV2ImageTextSnippetType2 zV2ImageTextSnippetType2 = (ZV2ImageTextSnippetType2) this.target;
                int i19 = ZV2ImageTextSnippetType2.UNSET;
                Intrinsics.checkNotNullParameter(zV2ImageTextSnippetType2, "this$0");
                var imageTextType2V2ClickListener = zV2ImageTextSnippetType2.getInteraction();
                if (imageTextType2V2ClickListener != null) {
                    // Like the other plain branches, this only forwards the current data when a
                    // listener exists.
                    imageTextType2V2ClickListener.onImageTextType2V2Click(zV2ImageTextSnippetType2.getCurrentData());
                    return;
                }
                return;
            case 11:
                ZV2ImageTextSnippetType3 zV2ImageTextSnippetType3 = (ZV2ImageTextSnippetType3) this.target;
                int i20 = ZV2ImageTextSnippetType3.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(zV2ImageTextSnippetType3, "this$0");
                var imageTextType3V2ClickListener = zV2ImageTextSnippetType3.getInteraction();
                if (imageTextType3V2ClickListener != null) {
                    // snippetData goes to the listener unchecked.
                    imageTextType3V2ClickListener.onImageTextType3V2Click(zV2ImageTextSnippetType3.snippetData);
                    return;
                }
                return;
            case 12:
                ZV2ImageTextSnippetType35 zV2ImageTextSnippetType35 = (ZV2ImageTextSnippetType35) this.target;
                int i21 = ZV2ImageTextSnippetType35.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(zV2ImageTextSnippetType35, "this$0");
                var v2ImageTextType35ClickListener = zV2ImageTextSnippetType35.getInteraction();
                if (v2ImageTextType35ClickListener != null) {
                    V2ImageTextSnippetDataType35 v2ImageTextSnippetDataType35 = zV2ImageTextSnippetType35.currentData;
                    // The null check on currentData happens only after a listener is found, so a
                    // snippet with no listener never reaches the throw below.
                    if (v2ImageTextSnippetDataType35 != null) {
                        v2ImageTextType35ClickListener.onV2ImageTextType35Click(v2ImageTextSnippetDataType35);
                        return;
                    } else {
                        // A null currentData with a listener present raises
                        // UninitializedPropertyAccessException naming currentData. The throw null
                        // that follows only ends the branch for the compiler and is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("currentData");
                        throw null;
                    }
                }
                return;
            case 13:
                ZV2ImageTextSnippetType52 zV2ImageTextSnippetType52 = (ZV2ImageTextSnippetType52) this.target;
                int i22 = ZV2ImageTextSnippetType52.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(zV2ImageTextSnippetType52, "this$0");
                ZV2ImageTextSnippetDataType52 zV2ImageTextSnippetDataType52 = zV2ImageTextSnippetType52.data;
                // Data that is not yet bound makes the tap a no-op, so the listener only ever
                // receives a non-null value.
                if (zV2ImageTextSnippetDataType52 == null) {
                    return;
                }
                ZV2ImageTextSnippetType52.Interaction interaction = zV2ImageTextSnippetType52.getInteraction();
                if (interaction != null) {
                    interaction.onV2ImageTextSnippetType52Clicked(zV2ImageTextSnippetDataType52);
                    return;
                }
                return;
            case 14:
                ZV2ImageTextSnippetType6 zV2ImageTextSnippetType6 = (ZV2ImageTextSnippetType6) this.target;
                int i23 = ZV2ImageTextSnippetType6.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(zV2ImageTextSnippetType6, "this$0");
                var imageTextType6V2ClickListener = zV2ImageTextSnippetType6.getInteraction();
                if (imageTextType6V2ClickListener != null) {
                    // The snippet data goes through getSnippetData() to the listener, with no null
                    // check on it.
                    imageTextType6V2ClickListener.onImageTextType6V2Click(zV2ImageTextSnippetType6.getSnippetData());
                    return;
                }
                return;
            case 15:
                ZV2ImageTextSnippetType7 zV2ImageTextSnippetType7 = (ZV2ImageTextSnippetType7) this.target;
                Intrinsics.checkNotNullParameter(zV2ImageTextSnippetType7, "this$0");
                var imageTextType7V2ClickListener = zV2ImageTextSnippetType7.getInteraction();
                if (imageTextType7V2ClickListener != null) {
                    // Passes the data field straight to the listener, with no null check on it.
                    imageTextType7V2ClickListener.onImageTextType7V2Click(zV2ImageTextSnippetType7.data);
                    return;
                }
                return;
            case 16:
                ZV2ImageTextSnippetType9 zV2ImageTextSnippetType9 = (ZV2ImageTextSnippetType9) this.target;
                Intrinsics.checkNotNullParameter(zV2ImageTextSnippetType9, "this$0");
                V2ImageTextSnippetDataType9 v2ImageTextSnippetDataType9 = zV2ImageTextSnippetType9.data;
                // Returns when no data is bound. The later null checks on the same field are
                // therefore repeats.
                if (v2ImageTextSnippetDataType9 == null) {
                    return;
                }
                // Ignore taps while the loader is already showing.
                if ((v2ImageTextSnippetDataType9 != null && v2ImageTextSnippetDataType9.getShowLoader()) || (v2ImageTextSnippetDataType9 = zV2ImageTextSnippetType9.data) == null) {
                    // Once showLoader is set, by the step below or elsewhere, further taps stop
                    // here. Nothing in this listener clears the flag again.
                    return;
                }
                V2ImageTextSnippetDataType9 v2ImageTextSnippetDataType93 = zV2ImageTextSnippetType9.data;
                if (v2ImageTextSnippetDataType93 != null) {
                    // Marks the data as loading before the listener is notified, so that a second
                    // tap arriving during the callback hits the early return above.
                    v2ImageTextSnippetDataType93.setShowLoader(true);
                }
                ButtonData bottomButton = v2ImageTextSnippetDataType9.getBottomButton();
                if (bottomButton != null) {
                    // Writes 1 into the bottom button's action-disabled value when
                    // bottomButtonView is currently enabled, and 0 when it is disabled. For
                    // example, an enabled view stores 1.
                    bottomButton.setActionDisabled(zV2ImageTextSnippetType9.bottomButtonView.isEnabled() ? 1 : 0);
                }
                // Redraws the bottom button from the updated loader and disabled values, before
                // control passes to the listener.
                zV2ImageTextSnippetType9.refreshBottomButton();
                ImageTextType9V2Listener imageTextType9V2Listener = zV2ImageTextSnippetType9.interaction;
                if (imageTextType9V2Listener != null) {
                    // Reads the interaction field directly, not through a getter, and passes the
                    // data field again, which now has showLoader set to true.
                    imageTextType9V2Listener.onImageTextType9V2Click(zV2ImageTextSnippetType9.data);
                    return;
                }
                return;
            case 17:
                ZV2ImageTextSnippetType13 zV2ImageTextSnippetType13 = (ZV2ImageTextSnippetType13) this.target;
                int i26 = ZV2ImageTextSnippetType13.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(zV2ImageTextSnippetType13, "this$0");
                ZV2ImageTextSnippetType13.ItemClickListener itemClickListener = zV2ImageTextSnippetType13.getInteraction();
                if (itemClickListener != null) {
                    // The data goes to the item click listener with no check that it is non-null.
                    itemClickListener.onV2Type13ItemClicked(zV2ImageTextSnippetType13.data);
                    return;
                }
                return;
            case 18:
                ZV2ImageTextSnippetType16 zV2ImageTextSnippetType16 = (ZV2ImageTextSnippetType16) this.target;
                int i27 = ZV2ImageTextSnippetType16.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(zV2ImageTextSnippetType16, "this$0");
                ZV2ImageTextSnippetType16.Interaction interaction2 = zV2ImageTextSnippetType16.getInteraction();
                if (interaction2 != null) {
                    // Forwards the data only when a tap handler is set. Otherwise the click is
                    // dropped.
                    interaction2.handleV2ImageTextSnippetType16Tap(zV2ImageTextSnippetType16.data);
                    return;
                }
                return;
            case 19:
                ZV2ImageTextSnippetType17 zV2ImageTextSnippetType17 = (ZV2ImageTextSnippetType17) this.target;
                int i28 = ZV2ImageTextSnippetType17.NO_POSITION;
                Intrinsics.checkNotNullParameter(zV2ImageTextSnippetType17, "this$0");
                ZV2ImageTextSnippetType17.OnItemClickListener onItemClickListener = zV2ImageTextSnippetType17.listener;
                if (onItemClickListener != null) {
                    // Uses the listener field directly and passes data without checking it.
                    onItemClickListener.onV2ImageTextSnippetType17ItemClicked(zV2ImageTextSnippetType17.data);
                    return;
                }
                return;
            case 20:
                ZV2ImageTextSnippetType19 zV2ImageTextSnippetType19 = (ZV2ImageTextSnippetType19) this.target;
                int i29 = ZV2ImageTextSnippetType19.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(zV2ImageTextSnippetType19, "this$0");
                SnippetActionListener snippetActionListener = zV2ImageTextSnippetType19.listener;
                if (snippetActionListener != null) {
                    // Passes snippetData through the listener field, with no null check on the
                    // data.
                    snippetActionListener.onZV2ImageTextSnippetType19Clicked(zV2ImageTextSnippetType19.snippetData);
                    return;
                }
                return;
            case 21:
                ZV2ImageTextSnippetType23 zV2ImageTextSnippetType23 = (ZV2ImageTextSnippetType23) this.target;
                int i30 = ZV2ImageTextSnippetType23.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(zV2ImageTextSnippetType23, "this$0");
                var v2EvleTo3Interaction = zV2ImageTextSnippetType23.getInteraction();
                if (v2EvleTo3Interaction != null) {
                    // A tap is reported to the listener as a description-expanded event, carrying
                    // the data field.
                    v2EvleTo3Interaction.onV2ImageTextSnippetType23DescriptionExpanded(zV2ImageTextSnippetType23.data);
                    return;
                }
                return;
            case 22:
                MultiLineTextSnippetType1 multiLineTextSnippetType1 = (MultiLineTextSnippetType1) this.target;
                int i31 = MultiLineTextSnippetType1.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(multiLineTextSnippetType1, "this$0");
                MultiLineTextSnippetType1.MultiLineTextSnippetInteraction multiLineTextSnippetInteraction = multiLineTextSnippetType1.getInteraction();
                if (multiLineTextSnippetInteraction != null) {
                    // Passes getCurrentData() to the listener, with no null check on it.
                    multiLineTextSnippetInteraction.onMultilineTextSnippet1Clicked(multiLineTextSnippetType1.getCurrentData());
                    return;
                }
                return;
            case 23:
                // Passes the cast snippet and the clicked view to a static handler on the snippet
                // class. Kind 23 does no null check of its own here.
                ZLanroMexSnippetType2.onActionButtonClick((ZLanroMexSnippetType2) this.target, view);
                return;
            case 24:
                LanroMexItemViewHolder lanroMexItemViewHolder = (LanroMexItemViewHolder) this.target;
                Intrinsics.checkNotNullParameter(lanroMexItemViewHolder, "this$0");
                LanroMexSnippetType2ItemData lanroMexSnippetType2ItemData = lanroMexItemViewHolder.getItem();
                // A holder without an item ignores the tap even when a listener is set, so
                // onItemClicked never receives null.
                if (lanroMexSnippetType2ItemData != null) {
                    LanroMexItemViewHolder.Interaction interaction3 = lanroMexItemViewHolder.getInteraction();
                    if (interaction3 != null) {
                        interaction3.onItemClicked(lanroMexSnippetType2ItemData);
                        return;
                    }
                    return;
                }
                return;
            case 25:
                LanroMexSnippetType3 lanroMexSnippetType3 = (LanroMexSnippetType3) this.target;
                int i33 = LanroMexSnippetType3.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(lanroMexSnippetType3, "this$0");
                LanroMexSnippetType3.Interaction interaction4 = lanroMexSnippetType3.getInteraction();
                if (interaction4 != null) {
                    // Throws if the clicked view is null. The check comes before the call because
                    // the listener receives the view together with the current data.
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    interaction4.onLanroMexSnippetType3Click(view, lanroMexSnippetType3.getCurrentData());
                    return;
                }
                return;
            case 26:
                ZProgressButton zProgressButton = (ZProgressButton) this.target;
                int i34 = ZProgressButton.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(zProgressButton, "this$0");
                // Tracking is skipped when the cached model or its analytics sink is missing, but
                // the click action below still runs.
                ActionHandler actionHandler3 = SharedResources.cachedModel;
                AnalyticsSink analytics2 = actionHandler3 == null ? null : actionHandler3.getAnalytics();
                if (analytics2 != null) {
                    ZProgressButtonData zProgressButtonData2 = zProgressButton.data;
                    // The button data is read from the progress button's data for analytics. When
                    // that data is null, a null button is reported.
                    analytics2.trackPurchase(zProgressButtonData2 == null ? null : zProgressButtonData2.getButtonData(), null, null, null);
                }
                ClickActionHandler clickActionHandler = zProgressButton.getInteraction();
                if (clickActionHandler != null) {
                    ZProgressButtonData zProgressButtonData3 = zProgressButton.data;
                    if (zProgressButtonData3 != null) {
                        // Walks from data to button to click action. A missing data object or
                        // button leaves actionItemData null, and the handler is still called with
                        // it.
                        buttonData = zProgressButtonData3.getButtonData();
                    }
                    if (buttonData != null) {
                        actionItemData = buttonData.getClickAction();
                    }
                    // A new SnippetClickHandlerData is built on every tap, with four empty strings
                    // and only the eighth argument true. Every other flag is false or null.
                    clickActionHandler.handleClickActionEvent(actionItemData, new SnippetClickHandlerData("", "", "", "", null, null, null, true, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, false));
                    return;
                }
                return;
            case 27:
                ZResHeader zResHeader = (ZResHeader) this.target;
                int i35 = ZResHeader.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(zResHeader, "this$0");
                ZResHeader.ResHeaderInteraction resHeaderInteraction = zResHeader.getInteraction();
                if (resHeaderInteraction != null) {
                    // Forwards the header's data field as a selection. This happens only when an
                    // interaction is set.
                    resHeaderInteraction.onDataSelected(zResHeader.data);
                    return;
                }
                return;
            case 28:
                ZSavingsSnippetType1 zSavingsSnippetType1 = (ZSavingsSnippetType1) this.target;
                Intrinsics.checkNotNullParameter(zSavingsSnippetType1, "this$0");
                ZSavingsSnippetType1.Interaction interaction5 = zSavingsSnippetType1.getInteraction();
                if (interaction5 != null) {
                    // Follows currentData to the bottom container, its button and the click
                    // action. A null at any step leaves the action null. For example, a container
                    // with no button yields a null action.
                    ZSavingSnippetDataType1 zSavingSnippetDataType1 = zSavingsSnippetType1.currentData;
                    if (zSavingSnippetDataType1 != null) {
                        ZSavingSnippetBottomContainer bottomContainer = zSavingSnippetDataType1.getBottomContainer();
                        if (bottomContainer != null) {
                            ButtonData button = bottomContainer.getButton();
                            if (button != null) {
                                actionItemData = button.getClickAction();
                            }
                        }
                    }
                    // currentData is passed even when it is null, together with the action that
                    // was resolved from it, which may be null.
                    interaction5.onSavingsSnippetBottomContainerClicked(actionItemData, zSavingsSnippetType1.currentData);
                    return;
                }
                return;
            default:
                // Handles kind 29 from the snackbar constructor. Because the default branch casts
                // without checking, any other unmatched kind would fail here with
                // ClassCastException.
                SnackbarSnippetType1 snackbarSnippetType1 = (SnackbarSnippetType1) this.target;
                int i37 = SnackbarSnippetType1.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(snackbarSnippetType1, "this$0");
                SnackbarSnippetType1.Interaction interaction6 = snackbarSnippetType1.getInteraction();
                if (interaction6 != null) {
                    // Delivers getCurrentData() to the snackbar's interaction, and does nothing
                    // when no interaction is set.
                    interaction6.onDataClicked(snackbarSnippetType1.getCurrentData());
                    return;
                }
                return;
        }
    }
}
