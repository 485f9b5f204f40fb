/*
 * Holds the album row's bound variable and its title, count and cover views for AlbumItemBinding,
 * which supplies them from its mapped bindings array. The constructor accepts the holder frame but
 * does not keep it. setAlbumItem is left to the subclass, which registers the item and marks it
 * dirty.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.mediapicker2.AlbumItem;

import com.elnenor.uikit.nitro.NitroTextView;

public abstract class AlbumItemBindingBase extends ViewDataBinding {
    public static final int NO_FLAGS;
    public AlbumItem albumItem;
    public final NitroTextView titleView;
    public final NitroTextView countView;
    public final ImageView coverImage;

    static {
        NO_FLAGS = 0;
    }

    public AlbumItemBindingBase(Object bindingComponent, View root
, int localFieldCount, NitroTextView titleView
, NitroTextView countView, ImageView coverImage, FrameLayout imageViewHolder) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.countView = countView;
        this.coverImage = coverImage;
    }
    public abstract void setAlbumItem(AlbumItem albumItem);
}
