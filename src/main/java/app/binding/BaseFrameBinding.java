/*
 * Abstract binding that holds one view, either a button or a frame container, chosen by which
 * constructor a subclass calls.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.elnenor.uikit.atom.ZButton;

public abstract class BaseFrameBinding extends ViewDataBinding {
  // Holds the button or the container, depending on the constructor used.
  public final Object boundView;

  public BaseFrameBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ZButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boundView = button;
  }

  public BaseFrameBinding(
      Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, int foo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boundView = container;
  }
}
