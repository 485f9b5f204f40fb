/*
 * Abstract binding base that keeps a ViewStubProxy for a layout whose content is inflated later
 * from a ViewStub.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class StubBindingBase extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Final, so the proxy stays fixed for the whole life of the binding.
     */
    public final ViewStubProxy stubHolder;

    public StubBindingBase(Object bindingComponent, View root, int localFieldCount, ViewStubProxy stubHolder) {
        super(bindingComponent, root, localFieldCount);
        this.stubHolder = stubHolder;
    }
}
