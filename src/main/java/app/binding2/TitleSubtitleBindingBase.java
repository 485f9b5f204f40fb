/*
 * Abstract base for the title and subtitle binding; its constructor hands the root view to
 * ViewDataBinding and keeps the given LinearLayout as the public root field.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elnenor.uikit.atom.ZTextView;

public abstract class TitleSubtitleBindingBase extends ViewDataBinding {
    public final LinearLayout root;

    public TitleSubtitleBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout root2, ZTextView title, ZTextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.root = root2;
    }
}
