/*
 * Abstract binding for the contact form layout, exposing the name, mobile, country and age input
 * fields, the contacts icon, the confirm button, a progress view and the nested header binding. A
 * concrete subclass such as ContactFormBinding resolves the views from the inflated layout and
 * passes them to the constructor, and bind looks up or creates that binding for an already
 * inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnenor.uikit.atom.ZButton;
import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.molecules.ZTextInputField;
import com.elnenor.uikit.utils.progressView.ZProgressView;

public abstract class BaseContactFormBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;

    @NonNull
    public final ZTextInputField ageField;

    @NonNull
    public final ZButton confirmButton;

    @NonNull
    public final ZIconFontTextView contactsIcon;

    @NonNull
    public final ZTextInputField countryField;

    /**
     * Binding of the included header layout; the subclass registers it as a contained binding so
     * its rebinds are driven along with this one.
     */
    @NonNull
    public final BaseCommonHeaderBinding headerBinding;

    @NonNull
    public final ZTextInputField mobileField;

    @NonNull
    public final ZTextInputField nameField;

    @NonNull
    public final ZProgressView progressView;

    public BaseContactFormBinding(Object obj, View view, int i, ZTextInputField zTextInputField, ZButton zButton, FrameLayout frameLayout, ZIconFontTextView zIconFontTextView, ZTextInputField zTextInputField2, BaseCommonHeaderBinding baseCommonHeaderBinding, LinearLayout linearLayout, ZTextInputField zTextInputField3, ZTextInputField zTextInputField4, LinearLayout linearLayout2, ZProgressView zProgressView) {
        super(obj, view, i);
        this.ageField = zTextInputField;
        this.confirmButton = zButton;
        this.contactsIcon = zIconFontTextView;
        this.countryField = zTextInputField2;
        this.headerBinding = baseCommonHeaderBinding;
        this.mobileField = zTextInputField3;
        this.nameField = zTextInputField4;
        this.progressView = zProgressView;
    }

    /**
     * DataBindingUtil.bind returns the binding already tagged on the view if there is one, so two
     * calls on the same root yield the same instance; the result is cast to this type, so the view
     * must come from the contact form layout.
     */
    public static BaseContactFormBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
