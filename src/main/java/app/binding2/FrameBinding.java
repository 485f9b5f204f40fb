package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.elnenor.fitsosports.R;

import app.binding.BaseFrameBinding;

/**
 * Binding for a bare FrameLayout with no tagged children.
 */
public class FrameBinding extends BaseFrameBinding {
    public long dirtyFlags;

    public FrameBinding(androidx.databinding.f_2 bindingComponent, View root) {
        // There is no id table, so one slot holds only the root frame at index 0.
        super(bindingComponent, root, 0, (FrameLayout) ViewDataBinding.U0(bindingComponent, root, 1, null, null)[0], 1);
        // Every bit is set here until Q0 overwrites the flags with 1.
        this.dirtyFlags = -1;
        ((FrameLayout) this.container).setTag(null);
        root.setTag(R.id.dataBinding, this);
        Q0();
    }

    @Override
    public boolean V0(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void H0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void Q0() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        Y0();
    }

    @Override
    public boolean O0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
