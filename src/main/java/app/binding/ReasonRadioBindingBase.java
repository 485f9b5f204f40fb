/*
 * Holds a reason row's radio button for callers and passes the binding component, root and local
 * field count up to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

public abstract class ReasonRadioBindingBase extends ViewDataBinding {
    public final RadioButton reasonButton;
    public ReasonRadioBindingBase(Object bindingComponent, View root
, int localFieldCount, RadioButton reasonButton) {
        super(bindingComponent, root, localFieldCount);
        this.reasonButton = reasonButton;
    }
}
