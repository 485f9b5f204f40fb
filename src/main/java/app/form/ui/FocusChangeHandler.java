/*
 * Reacts to focus changes on three kinds of form input, chosen by constructor: a custom edit
 * input, a type-1 form snippet and a text field snippet. The custom input pops up the soft
 * keyboard on gaining focus unless the window already looks shrunk by one. The form snippet
 * reports focus gain to its listener and refreshes its hint on both gain and loss. The text field
 * snippet passes every change to its interaction. Each branch only reads its target, so the
 * handler keeps no state beyond the type and target set once.
 */
package app.form.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import app.form.listeners.ZFormSnippetListener;

import com.elnenor.uikit.data.textfield.FormFieldInteraction;
import com.elnenor.uikit.organisms.snippets.customeditinput.ZCustomEditInputText;
import com.elnenor.uikit.organisms.snippets.form.type1.ZFormSnippetType1;
import com.elnenor.uikit.organisms.snippets.textfield.TextFieldSnippet;
import com.elnenor.uikit.utils.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    // Selects which kind of view this instance handles
    public final int type;
    public final Object target;

    public FocusChangeHandler(ZCustomEditInputText zCustomEditInputText) {
        this.type = 0;
        this.target = zCustomEditInputText;
    }

    public FocusChangeHandler(ZFormSnippetType1 zFormSnippetType1) {
        this.type = 1;
        this.target = zFormSnippetType1;
    }

    public FocusChangeHandler(TextFieldSnippet textFieldSnippet) {
        this.type = 2;
        this.target = textFieldSnippet;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0:
                ZCustomEditInputText zCustomEditInputText = (ZCustomEditInputText) this.target;
                Intrinsics.checkNotNullParameter(zCustomEditInputText, "this$0");
                // Losing focus, or a null view, does nothing for this widget; the keyboard is
                // never hidden here.
                if (view != null && hasFocus) {
                    Rect rect = new Rect();
                    zCustomEditInputText.getRootView().getWindowVisibleDisplayFrame(rect);
                    // The gap between the root height and the visible frame stands for the
                    // keyboard's height. For example, a 2000 px root with a 2000 px visible frame
                    // gives 0, so the keyboard is shown. A 1200 px frame gives 800, and if 50 dp
                    // converts to fewer than 800 px, nothing happens.
                    int height = zCustomEditInputText.getRootView().getHeight() - rect.height();
                    Context context = zCustomEditInputText.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    // Show the keyboard only if it is not already taking up the screen
                    if (!(height > ViewUtilsKt.dpToPxFromXdpi(context, 50))) {
                        LinearLayout linearLayout = zCustomEditInputText.getZTextInputField();
                        // Each lookup along this chain may yield null, and any null silently skips
                        // showing the keyboard.
                        Context inputContext = linearLayout != null ? linearLayout.getContext() : null;
                        Object systemService = inputContext != null ? inputContext.getSystemService(Context.INPUT_METHOD_SERVICE) : null;
                        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                        if (inputMethodManager != null) {
                            // SHOW_FORCED with no hide flags. Because this toggles, an
                            // already shown keyboard would be hidden, which the height check
                            // avoids.
                            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ZFormSnippetType1 zFormSnippetType1 = (ZFormSnippetType1) this.target;
                int defaultValue = ZFormSnippetType1.defaultValue;
                Intrinsics.checkNotNullParameter(zFormSnippetType1, "this$0");
                if (hasFocus) {
                    ZFormSnippetListener zFormSnippetListener = zFormSnippetType1.getInteraction();
                    if (zFormSnippetListener != null) {
                        zFormSnippetListener.onFormSnippetEditTextHasFocus(zFormSnippetType1.data);
                    }
                }
                // Runs on both gain and loss, after the listener call, so the hint follows the
                // current focus state.
                zFormSnippetType1.updateHint(hasFocus);
                return;
            default:
                TextFieldSnippet textFieldSnippet = (TextFieldSnippet) this.target;
                Intrinsics.checkNotNullParameter(textFieldSnippet, "this$0");
                FormFieldInteraction formFieldInteraction = textFieldSnippet.interaction;
                if (formFieldInteraction != null) {
                    formFieldInteraction.onFocusChange(hasFocus);
                    return;
                }
                return;
        }
    }
}
