/*
 * Abstract binding for an error-state layout that forwards the component, root and field count to
 * ViewDataBinding and keeps no view fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.elnenor.uikit.atom.ZButton;
import com.elnenor.uikit.atom.ZTextView;

public abstract class BaseErrorStateBinding extends ViewDataBinding {

  /**
   * The five view arguments are accepted but not stored in this class.
   */
  public BaseErrorStateBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ZButton btnChange,
      ZButton btnRetry,
      AppCompatImageView ivFail,
      ZTextView tvFailSubtitle,
      ZTextView tvFailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
