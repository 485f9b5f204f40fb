/*
 * Reacts to focus changes on an InputTextViewHolder's text field. On gaining focus, it estimates
 * the soft keyboard's height from the root view's visible window frame. If that height is 50dp or
 * less, it toggles the keyboard open. It then shows the hint from the ZInputTypeData's input text
 * data. On losing focus it clears the hint, so the hint is visible only while the field has focus.
 * A null view makes the listener do nothing.
 */
package com.elnenor.uikit.molecules;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.elnenor.uikit.data.inputtext.ZInputTypeData;
import com.elnenor.uikit.data.text.TextData;

import kotlin.jvm.internal.Intrinsics;
import com.elnenor.uikit.data.inputtext.InputTextData;
import kotlin.math.MathKt;

public final class TextInputFocusListener implements View.OnFocusChangeListener {
    public final InputTextViewHolder textInputField;
    public final ZInputTypeData data;
    public TextInputFocusListener(InputTextViewHolder textInputField, ZInputTypeData data) {
        this.textInputField=textInputField;
        this.data=data;
    }
    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        Intrinsics.checkNotNullParameter(textInputField, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        if (view != null) {
            TextData label;
            if (hasFocus) {
                final Rect rect = new Rect();
                final View rootView = textInputField.getTextInputField().getRootView();
                Intrinsics.checkNotNullExpressionValue(rootView, "textInputField.rootView");
                rootView.getWindowVisibleDisplayFrame(rect);
                final View rootView2 = textInputField.getTextInputField().getRootView();
                Intrinsics.checkNotNullExpressionValue(rootView2, "textInputField.rootView");
                // The hidden height is the root view's height minus the visible frame's height.
                // For example, a 2000px root and a 1200px visible frame leave 800px covered.
                final int keyboardHeight = rootView2.getHeight() - rect.height();
                final Context context = textInputField.getTextInputField().getContext();
                Resources resources;
                DisplayMetrics displayMetrics;
                if (context != null && (resources = context.getResources()) != null) {
                    displayMetrics = resources.getDisplayMetrics();
                } else {
                    displayMetrics = null;
                }
                int keyboardShown;
                // The threshold is 50dp converted to pixels and rounded. At density 3 that is
                // 150px, so an 800px gap counts as keyboard shown (1) and a 100px gap counts as
                // not shown (0).
                keyboardShown = ((keyboardHeight <= MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, displayMetrics))) ? 0 : 1);
                // Open the soft keyboard when it is not already visible
                if (keyboardShown == 0) {
                    final Context context2 = textInputField.getTextInputField().getContext();
                    Object systemService;
                    if (context2 != null) {
                        systemService = context2.getSystemService(Context.INPUT_METHOD_SERVICE);
                    } else {
                        systemService = null;
                    }
                    InputMethodManager inputMethodManager;
                    // The instanceof test also rejects a null service, so a missing context or a
                    // missing input method service skips the toggle.
                    if (systemService instanceof InputMethodManager) {
                        inputMethodManager = (InputMethodManager) systemService;
                    } else {
                        inputMethodManager = null;
                    }
                    if (inputMethodManager != null) {
                        // SHOW_FORCED: because this call toggles, running it while the
                        // keyboard is up would hide it, so it only runs when no keyboard was
                        // detected.
                        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    }
                }
                final EditText editText2 = textInputField.getTextInputField().getEditText();
                final InputTextData inputTextData = data.getInputTextData();
                // The hint falls back to an empty string when the input text data, its hint or the
                // hint's text is null.
                String text = null;
                if (inputTextData != null && (label = inputTextData.getHint()) != null) {
                    text = label.getText();
                }
                if (text == null) {
                    text = "";
                }
                editText2.setHint((CharSequence)text);
            }
            else {
                // Blanking the hint on blur pairs with setting it on focus, so the two branches
                // must stay in step.
                textInputField.getTextInputField().getEditText().setHint((CharSequence)"");
            }
        }
    }
}
