/*
 * Declares the title and subtitle views and the PageHeaderState variable shared with the concrete
 * text item binding, which supplies setItem.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnenor.uikit.atom.ZTextView;
import ba.PageHeaderState;

public abstract class TextItemBindingBase extends ViewDataBinding {

    public static final int defaultId;
    static {
        defaultId = 0;
    }

    @NonNull
    public final ZTextView subtitleView;
    @NonNull
    public final ZTextView titleView;
    // variables
    @Nullable
    public PageHeaderState mItem;


    public TextItemBindingBase(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ZTextView subtitleView
        , @NonNull ZTextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * TextItemBinding implements this by registering the item, storing it in mItem, setting a
     * dirty bit and requesting a rebind.
     */
    public abstract void setItem(@Nullable PageHeaderState Item);
}
