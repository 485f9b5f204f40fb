/*
 * Routes IME editor actions from a text field to one of two input widgets, chosen by which
 * constructor built the handler. For a custom edit input it forwards the action to the widget's
 * interaction and consumes it when the widget's current data sets an IME option. For a type-1 form
 * snippet it submits the text on Next or Done. The returned boolean tells the TextView whether the
 * action was handled, so false lets the platform apply its default behaviour.
 */
package app.form.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.elnenor.uikit.organisms.snippets.customeditinput.ZCustomEditInputText;
import com.elnenor.uikit.organisms.snippets.customeditinput.ZCustomEditInputTextData;
import com.elnenor.uikit.organisms.snippets.form.type1.ZFormSnippetDataType1;
import com.elnenor.uikit.organisms.snippets.form.type1.ZFormSnippetType1;

import kotlin.jvm.internal.Intrinsics;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    // Selects which kind of view this instance handles
    public final int type;
    public final Object target;

    public EditorActionHandler(ZCustomEditInputText zCustomEditInputText) {
        this.type = 0;
        this.target = zCustomEditInputText;
    }

    public EditorActionHandler(ZFormSnippetType1 zFormSnippetType1) {
        this.type = 1;
        this.target = zFormSnippetType1;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                ZCustomEditInputText zCustomEditInputText = (ZCustomEditInputText) this.target;
                Intrinsics.checkNotNullParameter(zCustomEditInputText, "this$0");
                CustomEditInteraction customEditInteraction = zCustomEditInputText.getInteraction();
                if (customEditInteraction != null) {
                    // The interaction is told first, so it sees every action even when the method
                    // ends up returning false.
                    customEditInteraction.onEditorActionClicked(zCustomEditInputText.getCurrentData(), actionId);
                }
                ZCustomEditInputTextData zCustomEditInputTextData = zCustomEditInputText.getCurrentData();
                // A null data object and a null IME option both leave the action unconsumed,
                // falling through to return false.
                if ((zCustomEditInputTextData != null ? zCustomEditInputTextData.getImeOption() : null) != null) {
                    return true;
                }
                break;
            default:
                ZFormSnippetType1 zFormSnippetType1 = (ZFormSnippetType1) this.target;
                int defaultValue = ZFormSnippetType1.defaultValue;
                Intrinsics.checkNotNullParameter(zFormSnippetType1, "this$0");
                ZFormSnippetDataType1 zFormSnippetDataType1 = zFormSnippetType1.data;
                // A non-editable field consumes every editor action
                if (!(zFormSnippetDataType1 != null && !zFormSnippetDataType1.getEditable())) {
                    // IME_ACTION_NEXT and IME_ACTION_DONE submit and are
                    // consumed, while others pass through. Null data is treated as editable.
                    if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                        zFormSnippetType1.submitText();
                    } else {
                        return false;
                    }
                }
                return true;
        }
        return false;
    }
}
