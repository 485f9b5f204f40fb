/*
 * Abstract binding that keeps one view from its constructor arguments, typed as Object, so each
 * subclass casts it back to what it passed.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.elnenor.uikit.atom.ZRoundedImageView;
import com.elnenor.uikit.atom.ZSeparator;
import com.elnenor.uikit.atom.ZTextView;

public abstract class BaseContextualItemBinding extends ViewDataBinding {
  // Holds the separator or the image container, depending on the constructor used.
  public final Object boundView;

  /**
   * The contextualItem text view is dropped and only the separator is kept.
   */
  public BaseContextualItemBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ZTextView contextualItem,
      ZSeparator contextualItemSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boundView = contextualItemSeparator;
  }

  /**
   * Keeps the container and drops productIcon, so a caller must cast boundView to FrameLayout.
   */
  public BaseContextualItemBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ZRoundedImageView productIcon,
      FrameLayout productImageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boundView = productImageContainer;
  }
}
