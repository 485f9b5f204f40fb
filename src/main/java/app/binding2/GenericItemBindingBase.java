/*
 * Holds the view references shared by the generic item binding and passes the binding component,
 * root and local field count on to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.imageViews.ZImageView;

public abstract class GenericItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    public final TitleSubtitleBindingBase includedItemBinding;


    /**
     * Receives every mapped view of the layout, but only the included binding and the root
     * ConstraintLayout are kept as fields; the other views are accepted without being stored.
     * localFieldCount sets how many observables the base class can register.
     */
    public GenericItemBindingBase(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TitleSubtitleBindingBase includedItemBinding
        , @NonNull View leftAction
        , @NonNull ZImageView leftActionImageView
        , @NonNull ConstraintLayout rootLayout
        , @NonNull ZImageView locationDashedUnderline
        , @NonNull LinearLayout locationInnerContainer
        , @NonNull ZTextView locationSubtitle
        , @NonNull ZTextView locationTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.includedItemBinding = includedItemBinding;
        this.rootLayout = rootLayout;
    }
}
