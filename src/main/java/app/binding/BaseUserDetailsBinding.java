/*
 * Abstract binding for the user details editing screen: it exposes the date-of-birth and gender
 * inputs, the three gender radio buttons and their group, the save button with its progress
 * loader, and two nested bindings for the shared header and the profile details block. A concrete
 * subclass such as UserDetailsBinding maps the inflated views into the constructor's arguments,
 * and screen code reads the final fields to fill values and wire clicks.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elnenor.fitsosports.newbooking.booking.NitroZSeparator;
import com.elnenor.uikit.atom.ZButton;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.molecules.ZTextInputField;

public abstract class BaseUserDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ZTextInputField dobField;

    @NonNull
    public final ZTextView dobHeader;

    @NonNull
    public final ZTextInputField genderField;

    @NonNull
    public final RadioButton genderFemale;

    @NonNull
    public final RadioButton genderMale;

    @NonNull
    public final RadioButton genderOther;

    @NonNull
    public final RadioGroup genderRadioGroup;

    /**
     * Nested header binding; the subclass runs its pending bindings whenever this binding rebinds.
     */
    @NonNull
    public final BaseCommonHeaderBinding headerBinding;

    /**
     * Binding of the included profile details layout, tracked by the subclass as its second
     * observable field alongside the header.
     */
    @NonNull
    public final BaseProfileBinding userDetailsBinding;

    @NonNull
    public final ProgressBar saveLoader;

    @NonNull
    public final ZButton saveProfileButton;

    /**
     * The int argument is the number of observable fields ViewDataBinding tracks;
     * UserDetailsBinding passes 2, one for each nested binding.
     */
    public BaseUserDetailsBinding(Object obj, View view, int i, RelativeLayout relativeLayout, ZTextInputField zTextInputField, ZTextView zTextView, ZTextView zTextView2, ZTextInputField zTextInputField2, RadioButton radioButton, ZTextView zTextView3, RadioButton radioButton2, RadioButton radioButton3, RadioGroup radioGroup, BaseCommonHeaderBinding baseCommonHeaderBinding, BaseProfileBinding baseProfileBinding, ProgressBar progressBar, ZButton zButton, NitroZSeparator nitroZSeparator) {
        super(obj, view, i);
        this.dobField = zTextInputField;
        this.dobHeader = zTextView2;
        this.genderField = zTextInputField2;
        this.genderFemale = radioButton;
        this.genderMale = radioButton2;
        this.genderOther = radioButton3;
        this.genderRadioGroup = radioGroup;
        this.headerBinding = baseCommonHeaderBinding;
        this.userDetailsBinding = baseProfileBinding;
        this.saveLoader = progressBar;
        this.saveProfileButton = zButton;
    }
}
