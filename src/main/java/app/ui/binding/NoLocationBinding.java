/*
 * Abstract data-binding base for an empty-location layout. Its constructor accepts a group, an
 * image view and two text views, but it keeps none of them as fields. bind attaches to an already
 * inflated view through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.imageViews.ZImageView;

public abstract class NoLocationBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public NoLocationBinding(Object obj, View view, int i, Group group, ZImageView zImageView, ZTextView zTextView, ZTextView zTextView2) {
        super(obj, view, i);
    }

    public static NoLocationBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
