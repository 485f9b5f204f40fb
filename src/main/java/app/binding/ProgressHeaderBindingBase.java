/*
 * Base binding for the progress header. It forwards only the binding component, root and local
 * field count to ViewDataBinding; the four view arguments are accepted but not stored in fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.atom.ZProgressBar;
import com.elnenor.uikit.atom.ZTag;
import com.elnenor.uikit.atom.ZTextView;

public abstract class ProgressHeaderBindingBase extends ViewDataBinding {
    public ProgressHeaderBindingBase(Object bindingComponent, View root
, int localFieldCount, ZIconFontTextView backArrow
, ZTag tag, ZProgressBar progress, ZTextView title) {
        super(bindingComponent, root, localFieldCount);
    }
}
