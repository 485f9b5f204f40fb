/*
 * Routes a view click to the interaction callback of one of many image-text snippet kinds, using
 * one View.OnClickListener class rather than one class per kind. Each constructor stores the
 * snippet, binder or view holder it receives in target and records an integer code in type.
 * onClick switches on that code, casts target back to the class that constructor accepted, and
 * forwards that object's bound data to its interaction listener when one is set. The code is fixed
 * by the constructor chosen and both fields are final, so the cast in each case matches the stored
 * object. Most cases return silently when no listener is attached; one reposts a click to a
 * container view, and the last hands a click action to a ClickActionHandler.
 */
package app.snippet.click2;

import android.view.View;


import com.elnenor.uikit.ClickActionHandler;
import com.elnenor.uikit.SnippetClickHandlerData;
import com.elnenor.uikit.data.action.ActionItemData;
import com.elnenor.uikit.data.action.DeeplinkActionData;
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type2.ZTagLayout2;
import com.elnenor.uikit.organisms.snippets.imagetext.type1.ZImageTextSnippetType1;
import com.elnenor.uikit.organisms.snippets.imagetext.type11.ZImageTextSnippetType11;
import com.elnenor.uikit.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12;
import com.elnenor.uikit.organisms.snippets.imagetext.type12.ZImageTextSnippetType12;
import com.elnenor.uikit.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13;
import com.elnenor.uikit.organisms.snippets.imagetext.type13.ZImageTextSnippetType13;
import com.elnenor.uikit.organisms.snippets.imagetext.type14.ZImageTextSnippetType14;
import com.elnenor.uikit.organisms.snippets.imagetext.type15.ZImageTextSnippetType15;
import com.elnenor.uikit.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16;
import com.elnenor.uikit.organisms.snippets.imagetext.type16.ZImageTextSnippetType16;
import com.elnenor.uikit.organisms.snippets.imagetext.type17.ZImageTextSnippetType17;
import com.elnenor.uikit.organisms.snippets.imagetext.type18.ZImageTextSnippetType18;
import com.elnenor.uikit.organisms.snippets.imagetext.type2.ZImageTextSnippetType2;
import com.elnenor.uikit.organisms.snippets.imagetext.type20.ZImageTextSnippetType20;
import com.elnenor.uikit.organisms.snippets.imagetext.type21.ZImageTextSnippetType21;
import com.elnenor.uikit.organisms.snippets.imagetext.type22.ZImageTextSnippetType22;
import com.elnenor.uikit.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23;
import com.elnenor.uikit.organisms.snippets.imagetext.type23.ZImageTextSnippetType23;
import com.elnenor.uikit.organisms.snippets.imagetext.type24.ZImageTextSnippetType24;
import com.elnenor.uikit.organisms.snippets.imagetext.type25.ZImageTextSnippetType25;
import com.elnenor.uikit.organisms.snippets.imagetext.type26.ZImageTextSnippetType26;
import com.elnenor.uikit.organisms.snippets.imagetext.type3.ImageTextType3Interaction;
import com.elnenor.uikit.organisms.snippets.imagetext.type3.ZImageTextSnippetType3;
import com.elnenor.uikit.organisms.snippets.imagetext.type31.ZImageTextSnippetType31;
import com.elnenor.uikit.organisms.snippets.imagetext.type32.ZImageTextSnippetType32;
import com.elnenor.uikit.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33;
import com.elnenor.uikit.organisms.snippets.imagetext.type33.ZImageTextSnippetType33;
import com.elnenor.uikit.organisms.snippets.imagetext.type38.ZImageTextSnippetType38;
import com.elnenor.uikit.organisms.snippets.imagetext.type39.ZImageTextSnippetType39;
import com.elnenor.uikit.organisms.snippets.imagetext.type4.ZImageTextSnippetType4;
import com.elnenor.uikit.organisms.snippets.imagetext.type40.ZImageTextSnippetType40;
import com.elnenor.uikit.organisms.snippets.imagetext.type41.ZImageTextSnippetType41;
import com.elnenor.uikit.organisms.snippets.imagetext.type42.ZImageTextSnippetType42;
import com.elnenor.uikit.organisms.snippets.imagetext.type5.ZImageTextSnippetType5;
import com.elnenor.uikit.organisms.snippets.imagetext.type50.ZV2ImageTextSnippetDataType50;
import com.elnenor.uikit.organisms.snippets.imagetext.type50.ZV2ImageTextSnippetType50;
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType31ClickListener;

import app.imagetext.listeners.EvleTo2Listener;
import app.snippets.imagetext.ImageTextButtonListener;
import app.snippet.imagetext5.ImageTextType5ClickListener;
import app.ui.imagetext42.ImageTextType42ClickListener;
import snippet.click.ImageTextType1ClickListener;
import app.ui.snippets.ImageTextType18Listener;
import eldanor.ImageTextType41ClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both fields are final and set once by a constructor, so the same instance can serve repeated
 * clicks on one view without any reset. Each click reads the listener and data from target at that
 * moment, not at construction, so a listener attached or replaced later is still used.
 */
public final class SnippetClickListener implements View.OnClickListener {
    /**
     * Declared as Object so one field can hold any of the snippet kinds. Its runtime class must
     * match the code in type, and the constructors keep that true by setting both fields together.
     * Nothing else writes it.
     */
    public final Object target;
    // Selects which snippet kind the target is and how a click is dispatched.
    public final int type;

    /**
     * Type codes do not follow the snippet numbers but the order of these constructors. For
     * example, ZImageTextSnippetType1 gets 1, ZImageTextSnippetType11 gets 2 and the type-12
     * binder gets 3. Adding a new snippet kind needs a new constructor with an unused code and a
     * matching case in onClick, or the click reaches the wrong cast.
     */
    public SnippetClickListener(ZImageTextSnippetType1 zImageTextSnippetType1) {
        this.target = zImageTextSnippetType1;
        this.type = 1;
    }

    public SnippetClickListener(ZImageTextSnippetType11 zImageTextSnippetType11) {
        this.target = zImageTextSnippetType11;
        this.type = 2;
    }

    /**
     * Keeps a binder of the type-12 snippet rather than the snippet view. onClick reads the
     * binder's data and listener fields directly instead of going through getters.
     */
    public SnippetClickListener(ZImageTextSnippetType12.ImageTextBinder imageTextBinder) {
        this.target = imageTextBinder;
        this.type = 3;
    }

    /**
     * Keeps the type-13 binder; onClick reads its data and interactionListener fields and calls
     * the listener only when data is present.
     */
    public SnippetClickListener(ZImageTextSnippetType13.SnippetBinder snippetBinder) {
        this.target = snippetBinder;
        this.type = 4;
    }

    public SnippetClickListener(ZImageTextSnippetType14 zImageTextSnippetType14) {
        this.target = zImageTextSnippetType14;
        this.type = 5;
    }

    /**
     * Keeps a view holder, not the snippet view. onClick reads the holder's interaction and data
     * fields as they are at click time.
     */
    public SnippetClickListener(ZImageTextSnippetType15.SnippetViewHolder snippetViewHolder) {
        this.target = snippetViewHolder;
        this.type = 6;
    }

    public SnippetClickListener(ZImageTextSnippetType16 zImageTextSnippetType16) {
        this.target = zImageTextSnippetType16;
        this.type = 7;
    }

    public SnippetClickListener(ZImageTextSnippetType17 zImageTextSnippetType17) {
        this.target = zImageTextSnippetType17;
        this.type = 8;
    }

    public SnippetClickListener(ZImageTextSnippetType18 zImageTextSnippetType18) {
        this.target = zImageTextSnippetType18;
        this.type = 9;
    }

    public SnippetClickListener(ZImageTextSnippetType2 zImageTextSnippetType2) {
        this.target = zImageTextSnippetType2;
        this.type = 10;
    }

    public SnippetClickListener(ZImageTextSnippetType20 zImageTextSnippetType20) {
        this.target = zImageTextSnippetType20;
        this.type = 11;
    }

    public SnippetClickListener(ZImageTextSnippetType21 zImageTextSnippetType21) {
        this.target = zImageTextSnippetType21;
        this.type = 12;
    }

    public SnippetClickListener(ZImageTextSnippetType22 zImageTextSnippetType22) {
        this.target = zImageTextSnippetType22;
        this.type = 13;
    }

    public SnippetClickListener(ZImageTextSnippetType23 zImageTextSnippetType23) {
        this.target = zImageTextSnippetType23;
        this.type = 14;
    }

    /**
     * Code 15 is the only case in onClick that calls no interaction listener. It re-triggers a
     * click on the holder's container view instead.
     */
    public SnippetClickListener(ZImageTextSnippetType24.SnippetViewHolder snippetViewHolder2) {
        this.target = snippetViewHolder2;
        this.type = 15;
    }

    public SnippetClickListener(ZImageTextSnippetType25 zImageTextSnippetType25) {
        this.target = zImageTextSnippetType25;
        this.type = 16;
    }

    public SnippetClickListener(ZImageTextSnippetType26 zImageTextSnippetType26) {
        this.target = zImageTextSnippetType26;
        this.type = 17;
    }

    public SnippetClickListener(ZImageTextSnippetType3 zImageTextSnippetType3) {
        this.target = zImageTextSnippetType3;
        this.type = 18;
    }

    public SnippetClickListener(ZImageTextSnippetType31 zImageTextSnippetType31) {
        this.target = zImageTextSnippetType31;
        this.type = 19;
    }

    public SnippetClickListener(ZImageTextSnippetType32 zImageTextSnippetType32) {
        this.target = zImageTextSnippetType32;
        this.type = 20;
    }

    public SnippetClickListener(ZImageTextSnippetType33 zImageTextSnippetType33) {
        this.target = zImageTextSnippetType33;
        this.type = 21;
    }

    public SnippetClickListener(ZImageTextSnippetType38 zImageTextSnippetType38) {
        this.target = zImageTextSnippetType38;
        this.type = 22;
    }

    public SnippetClickListener(ZImageTextSnippetType39 zImageTextSnippetType39) {
        this.target = zImageTextSnippetType39;
        this.type = 23;
    }

    public SnippetClickListener(ZImageTextSnippetType4 zImageTextSnippetType4) {
        this.target = zImageTextSnippetType4;
        this.type = 24;
    }

    public SnippetClickListener(ZImageTextSnippetType40 zImageTextSnippetType40) {
        this.target = zImageTextSnippetType40;
        this.type = 25;
    }

    public SnippetClickListener(ZImageTextSnippetType41 zImageTextSnippetType41) {
        this.target = zImageTextSnippetType41;
        this.type = 26;
    }

    public SnippetClickListener(ZImageTextSnippetType42 zImageTextSnippetType42) {
        this.target = zImageTextSnippetType42;
        this.type = 27;
    }

    public SnippetClickListener(ZImageTextSnippetType5 zImageTextSnippetType5) {
        this.target = zImageTextSnippetType5;
        this.type = 28;
    }

    /**
     * Code 29 has no explicit case label in onClick. It is handled by the default branch, which
     * casts target to ZV2ImageTextSnippetType50.
     */
    public SnippetClickListener(ZV2ImageTextSnippetType50 zV2ImageTextSnippetType50) {
        this.target = zV2ImageTextSnippetType50;
        this.type = 29;
    }

    /**
     * The tag layout takes code 0 although its constructor comes last. Case 0 in onClick handles
     * it.
     */
    public SnippetClickListener(ZTagLayout2 zTagLayout2) {
        this.target = zTagLayout2;
        this.type = 0;
    }

    /**
     * The view argument is never read; every case takes what it needs from target. Each case is a
     * null-safe call: if the snippet has no interaction listener, the click is dropped without
     * error.
     */
    @Override
    public final void onClick(View view) {
        // Used only by case 14, where it holds the click action's payload when that payload is a
        // deeplink, or null otherwise.
        DeeplinkActionData deeplinkActionData;
        // The constructors set only codes 0 to 29, and 0 to 28 have their own labels, so the
        // default branch is reached only for code 29.
        switch (this.type) {
            case 0:
                ZTagLayout2 zTagLayout2 = (ZTagLayout2) this.target;
                // Throws if target is null. The constructors accept their argument without
                // checking it, so a null snippet shows up here on the first click, not when the
                // listener is built.
                Intrinsics.checkNotNullParameter(zTagLayout2, "this$0");
                ZTagLayout2.TagInteraction tagInteraction = zTagLayout2.getInteraction();
                if (tagInteraction != null) {
                    // No null check is made on the bound data before it is passed, unlike cases 3,
                    // 4, 7 and 21, so the tag listener may receive whatever getBoundData returns,
                    // including null.
                    tagInteraction.onTagLayoutType2Clicked(zTagLayout2.getBoundData());
                    return;
                }
                return;
            case 1:
                ZImageTextSnippetType1 zImageTextSnippetType1 = (ZImageTextSnippetType1) this.target;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType1, "$this_apply");
                ImageTextType1ClickListener imageTextType1ClickListener = zImageTextSnippetType1.getInteraction();
                if (imageTextType1ClickListener != null) {
                    // The snippet data is read through the getter at click time and passed
                    // unchecked to the type-1 listener.
                    imageTextType1ClickListener.onImageTextType1Click(zImageTextSnippetType1.getSnippetData());
                    return;
                }
                return;
            case 2:
                ZImageTextSnippetType11 zImageTextSnippetType11 = (ZImageTextSnippetType11) this.target;
                int type11DefaultType = ZImageTextSnippetType11.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType11, "$this_apply");
                var imageTextType11ClickListener = zImageTextSnippetType11.getInteraction();
                if (imageTextType11ClickListener != null) {
                    // Forwards the type-11 snippet's current data; a missing listener ends the
                    // case with no effect.
                    imageTextType11ClickListener.onImageTextSnippetType11Click(zImageTextSnippetType11.getSnippetData());
                    return;
                }
                return;
            case 3:
                ZImageTextSnippetType12.ImageTextBinder imageTextBinder = (ZImageTextSnippetType12.ImageTextBinder) this.target;
                Intrinsics.checkNotNullParameter(imageTextBinder, "this$0");
                // The data check runs before the listener check. A click that arrives before the
                // binder has data does nothing, so this listener never receives null from here.
                ImageTextSnippetDataType12 imageTextSnippetDataType12 = imageTextBinder.data;
                if (imageTextSnippetDataType12 != null) {
                    ZImageTextSnippetType12.InteractionListener interactionListener = imageTextBinder.listener;
                    if (interactionListener != null) {
                        interactionListener.onSnippetClicked(imageTextSnippetDataType12);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                ZImageTextSnippetType13.SnippetBinder snippetBinder = (ZImageTextSnippetType13.SnippetBinder) this.target;
                Intrinsics.checkNotNullParameter(snippetBinder, "this$0");
                // Same order as case 3: with no bound data the click is ignored, even if an
                // interaction listener is set.
                ImageTextSnippetDataType13 imageTextSnippetDataType13 = snippetBinder.data;
                if (imageTextSnippetDataType13 != null) {
                    ZImageTextSnippetType13.InteractionListener interactionListener2 = snippetBinder.interactionListener;
                    if (interactionListener2 != null) {
                        interactionListener2.onSnippetClicked(imageTextSnippetDataType13);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                ZImageTextSnippetType14 zImageTextSnippetType14 = (ZImageTextSnippetType14) this.target;
                int type14DefaultIndex = ZImageTextSnippetType14.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType14, "this$0");
                ZImageTextSnippetType14.Type14Interaction type14Interaction = zImageTextSnippetType14.getInteraction();
                if (type14Interaction != null) {
                    // getCurrentData is read at click time, so a change to the snippet's data
                    // after binding is what the listener receives.
                    type14Interaction.onType14ItemClicked(zImageTextSnippetType14.getCurrentData());
                    return;
                }
                return;
            case 6:
                ZImageTextSnippetType15.SnippetViewHolder snippetViewHolder = (ZImageTextSnippetType15.SnippetViewHolder) this.target;
                Intrinsics.checkNotNullParameter(snippetViewHolder, "this$0");
                ZImageTextSnippetType15.SnippetInteraction snippetInteraction = snippetViewHolder.interaction;
                if (snippetInteraction != null) {
                    // Both the interaction and the data come straight from view-holder fields. The
                    // data is passed without a null check, so a holder clicked before binding
                    // hands its current data value through as is.
                    snippetInteraction.onSnippetClicked(snippetViewHolder.data);
                    return;
                }
                return;
            case 7:
                ZImageTextSnippetType16 zImageTextSnippetType16 = (ZImageTextSnippetType16) this.target;
                int type16DefaultValue = ZImageTextSnippetType16.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType16, "this$0");
                // Like cases 3 and 4, type 16 checks its snippet data first, so a click before
                // data is bound calls nothing.
                ImageTextSnippetDataType16 imageTextSnippetDataType16 = zImageTextSnippetType16.getSnippetData();
                if (imageTextSnippetDataType16 != null) {
                    ZImageTextSnippetType16.Interaction interaction = zImageTextSnippetType16.getInteraction();
                    if (interaction != null) {
                        interaction.onImageTextType16Click(imageTextSnippetDataType16);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                ZImageTextSnippetType17 zImageTextSnippetType17 = (ZImageTextSnippetType17) this.target;
                int type17DefaultValue = ZImageTextSnippetType17.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType17, "this$0");
                var imageTextType17Interaction = zImageTextSnippetType17.getInteraction();
                if (imageTextType17Interaction != null) {
                    // Reads the snippetData field directly rather than a getter and passes it
                    // without a null check.
                    imageTextType17Interaction.onImageTextType17Click(zImageTextSnippetType17.snippetData);
                    return;
                }
                return;
            case 9:
                ZImageTextSnippetType18 zImageTextSnippetType18 = (ZImageTextSnippetType18) this.target;
                int type18DefaultValue = ZImageTextSnippetType18.defaultValue;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType18, "$this_apply");
                ImageTextType18Listener imageTextType18Listener = zImageTextSnippetType18.getInteraction();
                if (imageTextType18Listener != null) {
                    // Reads the data field of the type-18 snippet and passes it to the type-18
                    // listener as is.
                    imageTextType18Listener.onImageTextType18Click(zImageTextSnippetType18.data);
                    return;
                }
                return;
            case 10:
                ZImageTextSnippetType2 zImageTextSnippetType2 = (ZImageTextSnippetType2) this.target;
                int type2DefaultInt = ZImageTextSnippetType2.defaultInt;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType2, "$this_apply");
                var imageTextType2Interaction = zImageTextSnippetType2.getInteraction();
                if (imageTextType2Interaction != null) {
                    // Forwards the type-2 snippet's data field; no null check is made on it.
                    imageTextType2Interaction.onImageTextType2Click(zImageTextSnippetType2.data);
                    return;
                }
                return;
            case 11:
                ZImageTextSnippetType20 zImageTextSnippetType20 = (ZImageTextSnippetType20) this.target;
                int type20DefaultValue = ZImageTextSnippetType20.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType20, "$this_apply");
                ZImageTextSnippetType20.Interaction interaction2 = zImageTextSnippetType20.getInteraction();
                if (interaction2 != null) {
                    // The type-20 interaction receives whatever getSnippetData returns at click
                    // time, with no null check.
                    interaction2.onClicked(zImageTextSnippetType20.getSnippetData());
                    return;
                }
                return;
            case 12:
                ZImageTextSnippetType21 zImageTextSnippetType21 = (ZImageTextSnippetType21) this.target;
                int type21DefaultValue = ZImageTextSnippetType21.defaultValue;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType21, "$this_apply");
                ZImageTextSnippetType21.ImageTextInteraction imageTextInteraction = zImageTextSnippetType21.getInteraction();
                if (imageTextInteraction != null) {
                    // The type-21 interaction is handed the data field unchecked; a missing
                    // interaction ends the case silently.
                    imageTextInteraction.onEvleTo1Click(zImageTextSnippetType21.data);
                    return;
                }
                return;
            case 13:
                ZImageTextSnippetType22 zImageTextSnippetType22 = (ZImageTextSnippetType22) this.target;
                int type22DefaultValue = ZImageTextSnippetType22.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType22, "$this_apply");
                EvleTo2Listener evleTo2Listener = zImageTextSnippetType22.getInteraction();
                if (evleTo2Listener != null) {
                    // The listener comes from getInteraction and receives the snippet's data field
                    // as is.
                    evleTo2Listener.onEvleTo2Click(zImageTextSnippetType22.data);
                    return;
                }
                return;
            case 14:
                ZImageTextSnippetType23 zImageTextSnippetType23 = (ZImageTextSnippetType23) this.target;
                int type23DefaultValue = ZImageTextSnippetType23.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType23, "$this_apply");
                ImageTextSnippetDataType23 imageTextSnippetDataType23 = zImageTextSnippetType23.data;
                ActionItemData clickAction;
                // The click action's payload is reached only when both the data and its click
                // action are present. Example: data with no click action gives null; data whose
                // click action holds a DeeplinkActionData gives that object; a payload of any
                // other class is turned into null by the check below.
                Object actionData = (imageTextSnippetDataType23 == null || (clickAction = imageTextSnippetDataType23.getClickAction()) == null) ? null : clickAction.getActionData();
                if (actionData instanceof DeeplinkActionData) {
                    deeplinkActionData = (DeeplinkActionData) actionData;
                } else {
                    deeplinkActionData = null;
                }
                if (deeplinkActionData != null) {
                    // The request code is written into the payload object before the listener
                    // runs, so a listener that opens the deeplink sees 103. The write changes the
                    // action data in place, so it stays on that object for later uses too. When
                    // there is no deeplink payload, this step is skipped.
                    deeplinkActionData.setRequestCode(103);
                }
                var evleTo3Interaction = zImageTextSnippetType23.getInteraction();
                if (evleTo3Interaction != null) {
                    // The listener is called whether or not a deeplink was found, and even with
                    // null data; only the request-code step depends on the payload.
                    evleTo3Interaction.onEvleTo3Click(zImageTextSnippetType23.data);
                    return;
                }
                return;
            case 15:
                ZImageTextSnippetType24.SnippetViewHolder snippetViewHolder2 = (ZImageTextSnippetType24.SnippetViewHolder) this.target;
                // Throws if the holder is null, before any click is posted.
                Intrinsics.checkNotNullParameter(snippetViewHolder2, "this$0");
                // This case does not call a listener directly. It posts the container's own click
                // to run 200 ms later on the UI thread, so onClick returns first.
                snippetViewHolder2.getContainer().postDelayed(snippetViewHolder2.getContainer()::callOnClick, 200);
                return;
            case 16:
                ZImageTextSnippetType25 zImageTextSnippetType25 = (ZImageTextSnippetType25) this.target;
                int type25DefaultInt = ZImageTextSnippetType25.defaultInt;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType25, "this$0");
                ZImageTextSnippetType25.ImageTextClickListener imageTextClickListener = zImageTextSnippetType25.getInteraction();
                if (imageTextClickListener != null) {
                    // The type-25 listener receives the snippetData field unchecked; if no
                    // listener is set, the click has no effect.
                    imageTextClickListener.onEvleTo5Click(zImageTextSnippetType25.snippetData);
                    return;
                }
                return;
            case 17:
                ZImageTextSnippetType26 zImageTextSnippetType26 = (ZImageTextSnippetType26) this.target;
                int type26DefaultFlags = ZImageTextSnippetType26.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType26, "this$0");
                ZImageTextSnippetType26.Interaction interaction3 = zImageTextSnippetType26.getInteraction();
                if (interaction3 != null) {
                    // This onClick belongs to the type-26 interaction, not to this class. It
                    // receives the snippet's currentData field as is.
                    interaction3.onClick(zImageTextSnippetType26.currentData);
                    return;
                }
                return;
            case 18:
                ZImageTextSnippetType3 zImageTextSnippetType3 = (ZImageTextSnippetType3) this.target;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType3, "this$0");
                ImageTextType3Interaction imageTextType3Interaction = zImageTextSnippetType3.getInteraction();
                if (imageTextType3Interaction != null) {
                    // The type-3 interaction receives getSnippetData as it stands at click time,
                    // with no null check.
                    imageTextType3Interaction.onImageTextType3Click(zImageTextSnippetType3.getSnippetData());
                    return;
                }
                return;
            case 19:
                ZImageTextSnippetType31 zImageTextSnippetType31 = (ZImageTextSnippetType31) this.target;
                int type31DefaultType = ZImageTextSnippetType31.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType31, "this$0");
                ImageTextType31ClickListener imageTextType31ClickListener = zImageTextSnippetType31.getInteraction();
                if (imageTextType31ClickListener != null) {
                    // Reads the data field of the type-31 snippet and passes it to its click
                    // listener without a null check.
                    imageTextType31ClickListener.onImageTextType31Click(zImageTextSnippetType31.data);
                    return;
                }
                return;
            case 20:
                ZImageTextSnippetType32 zImageTextSnippetType32 = (ZImageTextSnippetType32) this.target;
                int type32Default = ZImageTextSnippetType32.DEFAULT;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType32, "this$0");
                // The listener is read from a field, not a getter. A click on the whole snippet is
                // sent to handleButtonClickActionEvent, so the snippet's button handling runs for
                // it.
                ImageTextButtonListener imageTextButtonListener = zImageTextSnippetType32.interaction;
                if (imageTextButtonListener != null) {
                    imageTextButtonListener.handleButtonClickActionEvent(zImageTextSnippetType32.data);
                    return;
                }
                return;
            case 21:
                ZImageTextSnippetType33 zImageTextSnippetType33 = (ZImageTextSnippetType33) this.target;
                int type33DefaultFlag = ZImageTextSnippetType33.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType33, "this$0");
                // Like cases 3, 4 and 7, the data is checked first, so a type-33 click before
                // binding calls nothing.
                ImageTextSnippetDataType33 imageTextSnippetDataType33 = zImageTextSnippetType33.data;
                if (imageTextSnippetDataType33 != null) {
                    var imageTextType33Interaction = zImageTextSnippetType33.getInteraction();
                    if (imageTextType33Interaction != null) {
                        imageTextType33Interaction.onImageTextSnippetType33Clicked(imageTextSnippetDataType33);
                        return;
                    }
                    return;
                }
                return;
            case 22:
                ZImageTextSnippetType38 zImageTextSnippetType38 = (ZImageTextSnippetType38) this.target;
                int type38DefaultValue = ZImageTextSnippetType38.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType38, "this$0");
                ZImageTextSnippetType38.Interaction interaction4 = zImageTextSnippetType38.getInteraction();
                if (interaction4 != null) {
                    // A click on this snippet is reported through onMenuItemDescriptionExpanded,
                    // not a generic click callback. Any change to the click behaviour has to go
                    // through that interaction method.
                    interaction4.onMenuItemDescriptionExpanded(zImageTextSnippetType38.data);
                    return;
                }
                return;
            case 23:
                ZImageTextSnippetType39 zImageTextSnippetType39 = (ZImageTextSnippetType39) this.target;
                int type39DefaultValue = ZImageTextSnippetType39.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType39, "this$0");
                ZImageTextSnippetType39.Type39Interaction type39Interaction = zImageTextSnippetType39.getInteraction();
                if (type39Interaction != null) {
                    // The type-39 interaction receives the currentData field as it is when the
                    // click happens.
                    type39Interaction.onType39ItemClicked(zImageTextSnippetType39.currentData);
                    return;
                }
                return;
            case 24:
                ZImageTextSnippetType4 zImageTextSnippetType4 = (ZImageTextSnippetType4) this.target;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType4, "$this_apply");
                var imageTextType4Interaction = zImageTextSnippetType4.getInteraction();
                if (imageTextType4Interaction != null) {
                    // Passes the snippetData field of the type-4 snippet unchecked; a missing
                    // interaction ends the case silently.
                    imageTextType4Interaction.onImageTextType4Click(zImageTextSnippetType4.snippetData);
                    return;
                }
                return;
            case 25:
                ZImageTextSnippetType40 zImageTextSnippetType40 = (ZImageTextSnippetType40) this.target;
                int type40InitialValue = ZImageTextSnippetType40.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType40, "this$0");
                ZImageTextSnippetType40.Interaction interaction5 = zImageTextSnippetType40.getInteraction();
                if (interaction5 != null) {
                    // The type-40 interaction receives the typeData field; no null check is made
                    // before the call.
                    interaction5.onType40ItemClicked(zImageTextSnippetType40.typeData);
                    return;
                }
                return;
            case 26:
                ZImageTextSnippetType41 zImageTextSnippetType41 = (ZImageTextSnippetType41) this.target;
                int type41DefaultIndex = ZImageTextSnippetType41.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType41, "this$0");
                ImageTextType41ClickListener imageTextType41ClickListener = zImageTextSnippetType41.getInteraction();
                if (imageTextType41ClickListener != null) {
                    // getBoundData is read at click time and passed unchecked to the type-41
                    // listener.
                    imageTextType41ClickListener.onImageTextType41Click(zImageTextSnippetType41.getBoundData());
                    return;
                }
                return;
            case 27:
                ZImageTextSnippetType42 zImageTextSnippetType42 = (ZImageTextSnippetType42) this.target;
                int type42DefaultValue = ZImageTextSnippetType42.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType42, "this$0");
                ImageTextType42ClickListener imageTextType42ClickListener = zImageTextSnippetType42.getInteraction();
                if (imageTextType42ClickListener != null) {
                    // Forwards the type-42 snippet's currentData field as is; with no listener
                    // set, nothing happens.
                    imageTextType42ClickListener.onImageTextType42Click(zImageTextSnippetType42.currentData);
                    return;
                }
                return;
            case 28:
                ZImageTextSnippetType5 zImageTextSnippetType5 = (ZImageTextSnippetType5) this.target;
                int type5DefaultIndex = ZImageTextSnippetType5.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(zImageTextSnippetType5, "$this_apply");
                ImageTextType5ClickListener imageTextType5ClickListener = zImageTextSnippetType5.getInteraction();
                if (imageTextType5ClickListener != null) {
                    // The type-5 listener receives the currentData field unchecked; the case then
                    // returns whether or not a listener was present.
                    imageTextType5ClickListener.onImageTextType5Click(zImageTextSnippetType5.currentData);
                    return;
                }
                return;
            default:
                ZV2ImageTextSnippetType50 zV2ImageTextSnippetType50 = (ZV2ImageTextSnippetType50) this.target;
                Intrinsics.checkNotNullParameter(zV2ImageTextSnippetType50, "this$0");
                // Unlike the other cases, this branch does not pass snippet data. It passes the
                // snippet's click action to a ClickActionHandler, along with freshly built handler
                // data.
                ClickActionHandler clickActionHandler = zV2ImageTextSnippetType50.getInteraction();
                // With no handler set, the click is dropped, and the snippet data is not read at
                // all.
                if (clickActionHandler != null) {
                    // If the snippet has no data, the handler still runs but receives a null click
                    // action, so a ClickActionHandler used here must accept a null action.
                    ZV2ImageTextSnippetDataType50 snippetData = zV2ImageTextSnippetType50.getSnippetData();
                    // A new SnippetClickHandlerData is built on every click, so nothing from an earlier
                    // click carries over into the handler call.
                    clickActionHandler.handleClickActionEvent(snippetData != null ? snippetData.getClickAction() : null, new SnippetClickHandlerData("", "", "", "", null, null, null, true, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, false));
                    // The handler call and this return end the click; nothing runs after it in
                    // this listener.
                    return;
                }
                return;
        }
    }
}
