/*
 * Declares the selected-photo row's bound item and its caption, edit, delete and image views,
 * which MediaItemBinding passes in from its bindings array. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding. setMediaItem is left to the subclass,
 * which registers and marks the item.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.mediapicker2.PhotoRowItem;

import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.atom.ZTextView;

public abstract class MediaItemBindingBase extends ViewDataBinding {
    public static final int NO_FLAGS;
    public PhotoRowItem mediaItem;
    public final ZTextView captionView;
    public final ZTextView editView;
    public final ZIconFontTextView deleteIcon;
    public final ImageView photoImage;

    static {
        NO_FLAGS = 0;
    }

    public MediaItemBindingBase(Object bindingComponent, View root
, int localFieldCount, ZTextView captionView
, ZTextView editView, ZIconFontTextView deleteIcon, ImageView photoImage) {
        super(bindingComponent, root, localFieldCount);
        this.captionView = captionView;
        this.editView = editView;
        this.deleteIcon = deleteIcon;
        this.photoImage = photoImage;
    }
    public abstract void setMediaItem(PhotoRowItem mediaItem);
}
