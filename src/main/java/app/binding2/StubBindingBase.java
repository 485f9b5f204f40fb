package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.o_2;

/**
 * Base for bindings whose layout holds a ViewStub.
 */
public abstract class StubBindingBase extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Wraps the ViewStub found at index 1. It is final, so it is assigned once in the constructor.
     */
    public final o_2 stubHolder;

    public StubBindingBase(Object bindingComponent, View root, int localFieldCount, o_2 stubHolder) {
        super(bindingComponent, root, localFieldCount);
        this.stubHolder = stubHolder;
    }
}
