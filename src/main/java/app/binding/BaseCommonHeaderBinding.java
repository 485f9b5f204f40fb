/*
 * Abstract binding for the shared header layout: a subclass picks the inflated views out of the
 * layout and hands them to the constructor, which keeps the close icon and title text as fields
 * for callers to configure.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.atom.ZTextView;

public abstract class BaseCommonHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ZIconFontTextView closeIcon;

    @NonNull
    public final ZTextView titleText;

    /**
     * The int argument goes to ViewDataBinding as the count of observable fields the subclass
     * tracks; CommonHeaderBinding passes 0.
     */
    public BaseCommonHeaderBinding(Object obj, View view, int i, ZIconFontTextView zIconFontTextView, Guideline guideline, Guideline guideline2, ZTextView zTextView) {
        super(obj, view, i);
        this.closeIcon = zIconFontTextView;
        this.titleText = zTextView;
    }
}
