/*
 * Declares the picker cell's bound item and its image and check views, which PhotoSelectBinding
 * fills from its bindings array. The constructor forwards the component, root and local field
 * count to ViewDataBinding, and setPhotoItem is left to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.mediapicker2.PhotoItem;

import com.elnenor.uikit.atom.ZIconFontTextView;

public abstract class PhotoSelectBindingBase extends ViewDataBinding {
    public static final int NO_FLAGS;
    public PhotoItem photoItem;
    public final ImageView imageView;
    public final ZIconFontTextView checkIcon;

    static {
        NO_FLAGS = 0;
    }

    public PhotoSelectBindingBase(Object bindingComponent, View root
, int localFieldCount, ImageView imageView
, ZIconFontTextView checkIcon) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.checkIcon = checkIcon;
    }
    public abstract void setPhotoItem(PhotoItem photoItem);
}
